/*
 * Server-side helpers that reshape the world around an entity: scattering fire, filling a
 * sphere-clipped box with a block state, placing liquid sources per column with flowing blocks
 * around them, teleporting to a random nearby spot and finding nearby entities. Every
 * world-changing method except teleportEntity and requestTeleport returns at once on a client-side
 * level. Placements use Block.UPDATE_ALL_IMMEDIATE, and the air-or-liquid tests rely on
 * BlockUtility.isLiquid.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

abstract public class CreeperUtility {
    /**
     * Sets fire in each air cell of the inclusive box that stands on a non-air block, each with
     * probability spawnChance.
     */
    private static void makeBlocksFire(Level worldIn, BlockPos leftBottom, BlockPos rightTop, double spawnChance) {
        if (worldIn.isClientSide()) {
            return;
        }
        Iterable<BlockPos> blocks = BlockPos.betweenClosed(leftBottom, rightTop);
        for (BlockPos blockPosition : blocks) {
            BlockPos down = blockPosition.below();
            RandomSource random = RandomSource.create();
            // The roll comes before the cell checks: spawnChance 1 fires every qualifying cell,
            // while 0 still lets a roll of exactly 0.0 through.
            if (random.nextDouble() <= spawnChance && (!worldIn.getBlockState(down).isAir() && worldIn.getBlockState(blockPosition).isAir())) {
                // UPDATE_ALL_IMMEDIATE notifies neighbours, sends the change to clients and rerenders
                // at once.
                worldIn.setBlock(blockPosition, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
            }
        }
    }

    public static void makeAroundBlocksFire2D(Entity entity, int range, double spawnChance) {
        if (entity.level().isClientSide()) {
            return;
        }
        // The 2D box covers only the entity's own block layer, so range 2 checks 5x5 cells at that
        // height.
        BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        BlockPos leftBottom = position.offset(-range, 0, -range);
        BlockPos rightTop = position.offset(range, 0, range);

        makeBlocksFire(entity.level(), leftBottom, rightTop, spawnChance);
    }

    public static void makeAroundBlocksFire3D(Entity entity, int range, double spawnChance) {
        Level world = entity.level();
        if (world.isClientSide()) {
            return;
        }

        BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        // The 3D box extends range in every direction, so range 2 checks 5x5x5 = 125 cells.
        BlockPos leftBottom = position.offset(-range, -range, -range);
        BlockPos rightTop = position.offset(range, range, range);

        makeBlocksFire(world, leftBottom, rightTop, spawnChance);
    }

    public static void blockExplosionAtEntityRange(Entity entity, BlockState blockState, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAirOrWater, double spawnChance) {
        Level world = entity.level();
        if (world.isClientSide()) {
            return;
        }

        BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        // The sphere uses the largest of the three ranges as its radius. With ranges 3,1,3 the
        // squared radius is 9, so cell (2,1,2), whose squares sum to 9, is kept, while corner
        // (3,1,3), which sums to 19, is dropped.
        int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);
        radiusSq *= radiusSq;
        RandomSource random = RandomSource.create();
        for (int x = -rangeX; x <= rangeX; ++x) {
            for (int y = -rangeY; y <= rangeY; ++y) {
                for (int z = -rangeZ; z <= rangeZ; ++z) {
                    if (x * x + y * y + z * z <= radiusSq) {
                        BlockPos explodeBlockPos = position.offset(x, y, z);
                        // With the flag set, only cells that are air or hold any fluid are
                        // replaced, and solid blocks stay.
                        if (isReplaceOnlyAirOrWater) {
                            BlockState state = world.getBlockState(explodeBlockPos);
                            if (!state.isAir() && !BlockUtility.isLiquid(state.getFluidState())) {
                                continue;
                            }
                        }

                        // Each kept cell gets its own roll, so spawnChance 0.5 fills about half of
                        // them.
                        if (random.nextDouble() <= spawnChance) {
                            world.setBlock(explodeBlockPos, blockState, Block.UPDATE_ALL_IMMEDIATE);
                        }
                    }
                }
            }
        }
    }

    public static void liquidExplosionAtEntityRange(Entity entity, BlockState blockStateSource, BlockState blockStateFlowing, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAir, double spawnChance) {
        Level world = entity.level();
        if (world.isClientSide()) {
            return;
        }

        BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        List<BlockPos> sourceWater = new ArrayList<>();
        int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);
        radiusSq *= radiusSq;

        // The chance roll is skipped until the first source is chosen, so one source is always
        // placed if any cell qualifies; after that, every candidate cell rolls spawnChance.
        boolean isSourceSpawned = false;
        RandomSource random = RandomSource.create();
        for (int x = -rangeX; x <= rangeX; ++x) {
            for (int z = -rangeZ; z <= rangeZ; ++z) {
                // Each x,z column is scanned downward, from one above the entity's layer (or from
                // the layer itself when rangeY is 0) to -rangeY. The break keeps at most one
                // source per column; a failed roll moves the scan one cell lower instead of ending
                // the column.
                for (int y = (rangeY == 0 ? 0 : 1); y >= -rangeY; --y) {
                    if (x * x + y * y + z * z <= radiusSq && (!isSourceSpawned || random.nextDouble() <= spawnChance)) {
                        BlockPos explodeBlockPos = position.offset(x, y, z);
                        AABB explodeBox = new AABB(explodeBlockPos);
                        if (!isReplaceOnlyAir || world.noCollision(entity, explodeBox)) {
                            sourceWater.add(explodeBlockPos);
                            isSourceSpawned = true;
                            break;
                        }
                    }
                }
            }
        }

        // Each source adds its 27 surrounding cells, itself included, and all sources are placed
        // before any flowing block.
        List<BlockPos> flowingWater = new ArrayList<>(sourceWater.size() * 4);
        for (BlockPos sourcePos : sourceWater) {
            for (int dx = -1; dx <= 1; ++dx) {
                for (int dy = -1; dy <= 1; ++dy) {
                    for (int dz = -1; dz <= 1; ++dz) {
                        flowingWater.add(sourcePos.offset(dx, dy, dz));
                    }
                }
            }
            world.setBlock(sourcePos, blockStateSource, Block.UPDATE_ALL_IMMEDIATE);
        }

        for (BlockPos flowingPos : flowingWater) {
            // Source cells are skipped, while a cell shared by two sources is listed twice and
            // gets two rolls.
            if (!sourceWater.contains(flowingPos) && random.nextDouble() <= spawnChance) {
                AABB flowingBox = new AABB(flowingPos);
                if (!isReplaceOnlyAir || world.noCollision(entity, flowingBox)) {
                    world.setBlock(flowingPos, blockStateFlowing, Block.UPDATE_ALL_IMMEDIATE);
                }
            }
        }
    }

    /**
     * The search area is a cube of half-size radius around self, not a sphere, so radius 5 covers
     * a 10x10x10 box. It returns only instances of entityClass other than self, and if the world
     * is null it logs and returns an empty list.
     */
    public static <T extends Entity> List<T> getAllEntitiesInRadius(Class<T> entityClass, float radius, T self) {
        Level world = self.level();
        if (world == null) {
            SharedUtility.logger.error("ChaosTricks getAllEntitiesInRadius world null");
            return new ArrayList<>();
        }
        return world.getEntitiesOfClass(
                entityClass,
                MathUtility.getArea(self, radius),
                entity -> entity != self
        );
    }

    /**
     * Stopping navigation keeps a mob from following a path planned from its old position.
     */
    public static void requestTeleport(Entity entity, double x, double y, double z) {
        entity.teleportTo(x, y, z);
        if (entity instanceof Mob mob) {
            mob.getNavigation().stop();
        }
    }

    public static Vec3 teleportEntity(Entity entity, int rangeX, int rangeY, int rangeZ, int offsetX, int offsetY, int offsetZ, boolean isOnTop) {
        Level world = entity.level();
        RandomSource rand = RandomSource.create();
        // Both Y radii are 0, so the drawn point has no vertical part, and the height offset is
        // instead drawn as an integer in [offsetY, offsetY+rangeY].
        Vec3 ellipsePoint = RandomUtility.getRandomPointAtEllipsoid(rand, offsetX, offsetX + rangeX, 0, 0, offsetZ, offsetZ + rangeZ);
        int x = Mth.floor(entity.getX() + ellipsePoint.x);
        int y = Mth.floor(entity.getY() + RandomUtility.getFromRangeInclusive(rand, offsetY, offsetY + rangeY));
        int z = Mth.floor(entity.getZ() + ellipsePoint.z);

        BlockState state;
        // Because y is post-incremented, the loop ends one above the last cell it read. With
        // isOnTop, stone at 64 and air at 65 leave y at 66; without isOnTop, one read is made and
        // y ends at the start plus one.
        do {
            state = world.getBlockState(new BlockPos(x, y++, z));
        } while (isOnTop && !state.isAir() && !BlockUtility.isLiquid(state.getFluidState()));
        SharedUtility.logger.info("teleport from: x={}, y={}, z={}", entity.getX(), entity.getY(), entity.getZ());
        SharedUtility.logger.info("teleport to: x={}, y={}, z={}", x, y, z);
        // The target cell and the cells above and below it are destroyed with drops. The entity is
        // then moved to the integer corner of the target cell, which is also the position
        // returned.
        world.destroyBlock(new BlockPos(x, y, z), true);
        world.destroyBlock(new BlockPos(x, y + 1, z), true);
        world.destroyBlock(new BlockPos(x, y - 1, z), true);

        requestTeleport(entity, x, y, z);
        return new Vec3(x, y, z);
    }

    /**
     * A cell passes when it is air or holds any fluid; isValidCreeperPosition requires this of the
     * cell and the one above it, giving a two-block-high space.
     */
    public static boolean isValidBlockForSpawnCreeper(Level world, BlockPos blockPos) {
        return world.getBlockState(blockPos).isAir() || BlockUtility.isLiquid(world.getBlockState(blockPos).getFluidState());
    }

    public static boolean isValidCreeperPosition(Level world, BlockPos blockPos) {
        return isValidBlockForSpawnCreeper(world, blockPos) && isValidBlockForSpawnCreeper(world, blockPos.above());
    }
}
