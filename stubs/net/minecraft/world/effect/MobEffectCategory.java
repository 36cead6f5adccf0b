// Stand-in for the game (Minecraft): whether an effect helps or harms.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    HARMFUL
}
