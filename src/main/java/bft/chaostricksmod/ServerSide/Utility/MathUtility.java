/*
 * Grid helpers that list positions at integer offsets around a base block, either mirrored on
 * every axis or only upward. The rest move a block corner to its horizontal centre, convert
 * vectors to block coordinates and build a cube around an entity. Positions start from the block
 * containing the base point, and the radii are rounded up with Mth.ceil.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MathUtility {
    public static List<Vec3> getPositionsFromRange(Vec3 basePosition, double minRadiusX, double maxRadiusX, double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ) {
        int xMin = Mth.ceil(minRadiusX);
        int xMax = Mth.ceil(maxRadiusX);
        int yMin = Mth.ceil(minRadiusY);
        int yMax = Mth.ceil(maxRadiusY);
        int zMin = Mth.ceil(minRadiusZ);
        int zMax = Mth.ceil(maxRadiusZ);

        Vec3i baseIntPosition = convertVec3To3i(basePosition);

        List<Vec3> targetPos = new ArrayList<>(xMax * 2 * yMax * 2 * zMax * 2);
        for (int x = -xMax; x <= xMax; ++x) {
            for (int y = -yMax; y <= yMax; ++y) {
                for (int z = -zMax; z <= zMax; ++z) {
                    // A position is kept only when every axis offset lies at or beyond its minimum
                    // on either side. Min 1 and max 2 on all axes keeps x, y and z from
                    // {-2,-1,1,2}, which is 64 positions, while min 0 keeps the whole 5x5x5 box of
                    // 125.
                    if ((x <= -xMin || x >= xMin) && (y <= -yMin || y >= yMin) && (z <= -zMin || z >= zMin)) {
                        targetPos.add(new Vec3(baseIntPosition.getX() + x, baseIntPosition.getY() + y, baseIntPosition.getZ() + z));
                    }
                }
            }
        }

        return targetPos;
    }

    public static List<Vec3> getPositionsFromRangeAtTop(Vec3 basePosition, double minRadiusX, double maxRadiusX, double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ) {
        int xMin = Mth.ceil(minRadiusX);
        int xMax = Mth.ceil(maxRadiusX);
        int yMin = Mth.ceil(minRadiusY);
        int yMax = Mth.ceil(maxRadiusY);
        int zMin = Mth.ceil(minRadiusZ);
        int zMax = Mth.ceil(maxRadiusZ);

        Vec3i baseIntPosition = convertVec3To3i(basePosition);

        List<Vec3> targetPos = new ArrayList<>(xMax * 2 * yMax * zMax * 2);
        for (int x = -xMax; x <= xMax; ++x) {
            // Height is neither mirrored nor filtered: y runs from yMin up to yMax above the base.
            // So min (1,0,1) and max (2,3,2) give 4 x values, 4 heights and 4 z values, 64
            // positions.
            for (int y = yMin; y <= yMax; ++y) {
                for (int z = -zMax; z <= zMax; ++z) {
                    if ((x <= -xMin || x >= xMin) && (z <= -zMin || z >= zMin)) {
                        targetPos.add(new Vec3(baseIntPosition.getX() + x, baseIntPosition.getY() + y, baseIntPosition.getZ() + z));
                    }
                }
            }
        }

        return targetPos;
    }

    /**
     * Adds half a block on x and z only, so a block corner moves to the block's horizontal centre
     * at the same height.
     */
    public static Vec3 getCenterAtBlock(Vec3 pos) {
        return pos.add(0.5, 0, 0.5);
    }

    /**
     * Each coordinate is floored, so (-0.5, 64.9, 3.2) becomes (-1, 64, 3).
     */
    public static Vec3i convertVec3To3i(Vec3 v){
        return BlockPos.containing(v);
    }

    /**
     * The box is a cube of side 2*radius centred on the entity's position.
     */
    public static AABB getArea(Entity entity, float radius) {
        return new AABB(
                entity.getX() - radius,
                entity.getY() - radius,
                entity.getZ() - radius,
                entity.getX() + radius,
                entity.getY() + radius,
                entity.getZ() + radius
        );
    }
}
