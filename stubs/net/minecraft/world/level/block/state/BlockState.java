// Stand-in for the game (Minecraft): the state of a block in one cell.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final boolean air;
    private final boolean blocksMotion;
    private final FluidState fluidState;

    public BlockState(boolean air, boolean blocksMotion, FluidState fluidState) {
        this.air = air;
        this.blocksMotion = blocksMotion;
        this.fluidState = fluidState;
    }

    public boolean isAir() {
        return air;
    }

    public boolean blocksMotion() {
        return blocksMotion;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
