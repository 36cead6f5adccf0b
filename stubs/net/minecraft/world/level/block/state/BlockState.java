// Stand-in for the game (Minecraft): the state of a block in one cell; id is its numeric id.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

public record BlockState(int id, boolean isAir, boolean blocksMotion, FluidState getFluidState) {
}
