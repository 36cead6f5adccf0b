/*
 * Clears the blocks in a 3x3 layer above an entity when the block overhead stops movement. It also
 * tests whether a fluid state holds any fluid, a check that CreeperUtility uses for its
 * air-or-liquid tests.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

abstract public class BlockUtility {
    public static void ClearUpMovingWay(Entity entity) {
        Level world = entity.level();
        ArrayList<BlockPos> blockToCheckList = new ArrayList<>(9);
        // The layer sits two blocks above the block containing the entity; if its centre block
        // does not block motion, the method returns before checking any neighbour.
        BlockPos basePos = new BlockPos(MathUtility.convertVec3To3i(entity.position())).offset(0,2,0);
        if (!world.getBlockState(basePos).blocksMotion()) {
            return;
        }
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                blockToCheckList.add(basePos.offset(dx,0,dz));
            }
        }
        for (BlockPos pos : blockToCheckList) {
            // Air and fluid cells are skipped first, then states that do not block motion or whose
            // raw state id is 7 or 49; every remaining cell is destroyed with drops.
            if (CreeperUtility.isValidBlockForSpawnCreeper(world, pos)) {
                continue;
            }
            BlockState state = world.getBlockState(pos);
            if (!state.blocksMotion() || Block.getId(state) == 7 || Block.getId(state) == 49) {
                continue;
            }
            world.destroyBlock(pos, true);
        }
    }

    /**
     * Any non-empty fluid state counts, so a waterlogged block is treated as liquid too.
     */
    public static boolean isLiquid(FluidState fluidState) {
        return !fluidState.isEmpty();
    }
}
