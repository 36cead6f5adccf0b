// Stand-in for the game (Minecraft): entity attributes, each holding its base value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Double> JUMP_STRENGTH = new Holder<>(0.42);
}
