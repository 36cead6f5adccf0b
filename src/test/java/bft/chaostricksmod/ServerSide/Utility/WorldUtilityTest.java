package bft.chaostricksmod.ServerSide.Utility;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class WorldUtilityTest {
    private static final BlockState AIR = Blocks.AIR.defaultBlockState();
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();
    private static final BlockState FIRE = Blocks.FIRE.defaultBlockState();
    private static final BlockState WATER = Blocks.WATER.defaultBlockState();
    private Level level = new Level(false);

    private <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.teleportTo(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    private Entity entity() {
        return spawn(new Entity(new EntityType<>(), level), 0.5, 0, 0.5);
    }

    private void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState state) {
        BlockPos.betweenClosed(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)).forEach(pos -> level.setBlock(pos, state, 3));
    }

    private int count(BlockState state) {
        int n = 0;
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-3, -3, -3), new BlockPos(3, 3, 3))) {
            n += level.getBlockState(pos) == state ? 1 : 0;
        }
        return n;
    }

    private BlockState at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void fireOnlyInAirCellsStandingOnBlocks() {
        fill(0, -1, -3, 3, -1, 3, STONE);
        CreeperUtility.makeAroundBlocksFire2D(entity(), 2, 1.0);
        assertEquals(15, count(FIRE));
        level = new Level(false);
        fill(-3, 0, -3, 3, 0, 3, STONE);
        CreeperUtility.makeAroundBlocksFire3D(entity(), 1, 1.0);
        assertEquals(9, count(FIRE));
        assertEquals(FIRE, at(1, 1, 1));
    }

    @Test
    void clientLevelIsLeftUnchanged() {
        level = new Level(true);
        Entity entity = entity();
        CreeperUtility.makeAroundBlocksFire2D(entity, 2, 1.0);
        CreeperUtility.makeAroundBlocksFire3D(entity, 2, 1.0);
        CreeperUtility.blockExplosionAtEntityRange(entity, STONE, 2, 2, 2, false, 1.0);
        CreeperUtility.liquidExplosionAtEntityRange(entity, WATER, FIRE, 2, 2, 2, false, 1.0);
        assertEquals(343, count(AIR));
    }

    @Test
    void blockExplosionFillsTheClippedSphere() {
        CreeperUtility.blockExplosionAtEntityRange(entity(), STONE, 3, 1, 3, false, 1.0);
        assertEquals(29 + 2 * 25, count(STONE));
        assertEquals(AIR, at(3, 1, 0));
        level = new Level(false);
        fill(1, 0, 0, 1, 0, 0, FIRE);
        fill(-1, 0, 0, -1, 0, 0, WATER);
        CreeperUtility.blockExplosionAtEntityRange(entity(), STONE, 1, 1, 1, true, 1.0);
        assertEquals(FIRE, at(1, 0, 0));
        assertEquals(6, count(STONE));
    }

    @Test
    void liquidExplosionPlacesOneSourcePerColumnAndNeverFlowsOverIt() {
        CreeperUtility.liquidExplosionAtEntityRange(entity(), WATER, FIRE, 1, 1, 1, false, 1.0);
        assertEquals(5, count(WATER));
        assertEquals(List.of(FIRE, WATER, FIRE), List.of(at(0, -1, 0), at(0, 1, 0), at(0, 0, 0)));
        level = new Level(false);
        fill(0, 1, 0, 0, 1, 0, STONE);
        CreeperUtility.liquidExplosionAtEntityRange(entity(), WATER, FIRE, 1, 1, 1, true, 1.0);
        assertEquals(List.of(FIRE, WATER, STONE), List.of(at(0, -1, 0), at(0, 0, 0), at(0, 1, 0)));
    }

    @Test
    void teleportOnTopClimbsBreaksThreeCellsAndStopsTheMob() {
        fill(0, 0, 0, 0, 1, 0, STONE);
        fill(0, 4, 0, 0, 4, 0, STONE);
        Mob mob = spawn(new Mob(new EntityType<>(), level), 0.5, 0, 0.5);
        assertEquals(3.0, CreeperUtility.teleportEntity(mob, 0, 0, 0, 0, 0, 0, true).y);
        assertEquals(3.0, mob.getY());
        assertEquals(List.of(STONE, AIR, AIR), List.of(at(0, 1, 0), at(0, 2, 0), at(0, 4, 0)));
        assertTrue(mob.getNavigation().isDone());
    }

    @Test
    void entitiesInRadiusExcludeSelfAndMonstersAreEnemies() {
        Monster monster = spawn(new Monster(new EntityType<>(), level), 1.5, 1, -1);
        Player player = spawn(new Player(new EntityType<>(), level), 3, 0, 0);
        assertEquals(List.of(monster), CreeperUtility.getAllEntitiesInRadius(Entity.class, 2, entity()));
        assertTrue(EnemyUtility.isEnemy(monster));
        assertFalse(EnemyUtility.isEnemy(player));
    }

    @Test
    void clearUpMovingWayBreaksTheSolidLayerTwoAbove() {
        fill(-1, 2, -1, 1, 2, 1, STONE);
        fill(1, 2, 1, 1, 2, 1, WATER);
        BlockUtility.ClearUpMovingWay(entity());
        assertEquals(0, count(STONE));
        assertEquals(WATER, at(1, 2, 1));
        fill(-1, 2, -1, 1, 2, 1, STONE);
        fill(0, 2, 0, 0, 2, 0, AIR);
        BlockUtility.ClearUpMovingWay(entity());
        assertEquals(8, count(STONE));
    }

    @Test
    void creeperNeedsTwoStackedFreeCells() {
        fill(0, 1, 0, 0, 1, 0, WATER);
        fill(0, 2, 0, 0, 2, 0, STONE);
        assertTrue(CreeperUtility.isValidCreeperPosition(level, new BlockPos(0, 0, 0)));
        assertFalse(CreeperUtility.isValidCreeperPosition(level, new BlockPos(0, 1, 0)));
    }
}
