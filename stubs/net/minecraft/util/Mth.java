// Stand-in for the game (Minecraft): math helpers.
package net.minecraft.util;

/**
 * Sine and cosine here are computed exactly through Math, unlike the game, whose Mth.sin and
 * Mth.cos read a lookup table.
 */
public class Mth {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }
}
