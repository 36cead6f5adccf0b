// Stand-in for the game (Minecraft): a block type with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    /** Flags for Level.setBlock: notify neighbours, update clients, rerender at once. */
    public static final int UPDATE_ALL_IMMEDIATE = 11;
    private static int count;
    private final BlockState defaultState;

    public Block(boolean air, boolean blocksMotion, boolean fluid) {
        defaultState = new BlockState(count++, air, blocksMotion, new FluidState(!fluid));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public static int getId(BlockState state) {
        return state.id();
    }
}
