package bft.chaostricksmod.ServerSide.Utility;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MathUtilityTest {
    @Test
    void positionGridsBlockCentreFlooringAndArea() {
        Vec3 base = new Vec3(10.7, 64.2, -3.5);
        List<Vec3> all = MathUtility.getPositionsFromRange(base, 1, 2, 1, 2, 1, 2);
        assertEquals(64, all.size());
        assertTrue(all.stream().noneMatch(p -> p.x == 10 || p.y == 64 || p.z == -4));
        List<Vec3> top = MathUtility.getPositionsFromRangeAtTop(base, 1, 2, 1, 2, 1, 2);
        assertEquals(32, top.size());
        assertTrue(top.stream().allMatch(p -> p.y >= 65));
        assertEquals(3.5, MathUtility.getCenterAtBlock(new Vec3(1, 2, 3)).z);
        assertEquals(-1, MathUtility.convertVec3To3i(new Vec3(-0.5, 0.5, 1.9)).getX());
        Entity entity = new Entity(new EntityType<>(), null);
        entity.teleportTo(1, 2, 3);
        AABB area = MathUtility.getArea(entity, 2);
        assertEquals(List.of(-1.0, 5.0), List.of(area.minX(), area.maxZ()));
    }

    @Test
    void randomRangeIsInclusiveAndPointsLieBetweenTheSurfaces() {
        RandomSource rand = RandomSource.create();
        assertEquals(5, RandomUtility.getFromRangeInclusive(rand, 5, 3));
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 200; ++i) {
            seen.add(RandomUtility.getFromRangeInclusive(rand, 2, 4));
            Vec3 p = RandomUtility.getRandomPointAtEllipsoid(rand, 1, 2, 1, 2, 1, 2);
            double distance = Math.sqrt(p.x * p.x + p.y * p.y + p.z * p.z);
            assertTrue(distance >= 0.999 && distance < 2.001, "distance " + distance);
            assertEquals(0, RandomUtility.getRandomPointAtEllipsoid(rand, 2, 6, 0, 0, 2, 6).y);
        }
        assertEquals(Set.of(2, 3, 4), seen);
    }
}
