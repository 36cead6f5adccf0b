/*
 * Holds the mod id used as the namespace for payload identifiers and the shared logger. It also
 * registers both custom payloads for server-to-client play traffic.
 */
package bft.chaostricksmod.ServerSide.Utility;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedUtility {
    public static final String MOD_ID = "chaostricks";
    public static final Logger logger = LoggerFactory.getLogger(MOD_ID);

    /**
     * Both payload types and their codecs go into the clientbound play registry, since a custom
     * payload type must be registered before it can be encoded or decoded.
     */
    public static void registerPayloadS2C() {
        PayloadTypeRegistry<RegistryFriendlyByteBuf> s2c = PayloadTypeRegistry.clientboundPlay();
        s2c.register(CheckServerMod.ID, CheckServerMod.CODEC);
        s2c.register(SendCmd.ID, SendCmd.CODEC);
    }
}
