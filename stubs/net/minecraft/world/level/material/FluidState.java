// Stand-in for the game (Minecraft): the fluid held by a block state.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
}
