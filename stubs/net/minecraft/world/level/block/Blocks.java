// Stand-in for the game (Minecraft): the blocks that the mod and its callers use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(true, false, false);
    public static final Block STONE = new Block(false, true, false);
    public static final Block FIRE = new Block(false, false, false);
    public static final Block WATER = new Block(false, false, true);
}
