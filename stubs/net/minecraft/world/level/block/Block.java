// Stand-in for the game (Minecraft): a block type with one state.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private static final List<BlockState> STATES = new ArrayList<>();
    private final BlockState defaultState;

    public Block(boolean air, boolean blocksMotion, boolean fluid) {
        defaultState = new BlockState(air, blocksMotion, new FluidState(!fluid));
        STATES.add(defaultState);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Numeric id of the state, in the order the blocks were made. */
    public static int getId(BlockState state) {
        return STATES.indexOf(state);
    }
}
