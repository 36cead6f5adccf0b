package bft.chaostricksmod.ServerSide;

import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's main entrypoint, named in fabric.mod.json and called once by Fabric Loader.
 */
public class ModEntrypoint implements ModInitializer {
    @Override
    public void onInitialize() {
        Weight.register();
        SharedUtility.registerPayloadS2C();
    }
}
