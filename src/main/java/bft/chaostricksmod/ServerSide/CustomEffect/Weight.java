package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful effect; a player under it jumps with half power (see Mixin/PlayerJumpMixin).
 */
public class Weight extends MobEffect {
    public static final Weight instance = new Weight();
    private Holder<MobEffect> holder;

    private Weight() {
        super(MobEffectCategory.HARMFUL, 0x4A4A4A);
    }

    /**
     * Registers the effect as MOD_ID:weight; runs once, from the mod's initializer.
     */
    public static void register() {
        instance.holder = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath(SharedUtility.MOD_ID, "weight"), instance);
    }

    /**
     * The holder given by the registration; null before it.
     */
    public Holder<MobEffect> GetHolder() {
        return holder;
    }
}
