// Stand-in for the game (Minecraft): the built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();
}
