// Stand-in for the game (Minecraft): a level that keeps its blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /** Air where no block was set. */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** Turns the cell into air; nothing is dropped here. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        return blocks.remove(pos) != null;
    }

    /** False when a cell that the box touches holds a state that blocks motion. */
    public boolean noCollision(Entity entity, AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed(
                new BlockPos(Mth.floor(box.minX()), Mth.floor(box.minY()), Mth.floor(box.minZ())),
                new BlockPos(Mth.ceil(box.maxX()) - 1, Mth.ceil(box.maxY()) - 1, Mth.ceil(box.maxZ()) - 1))) {
            if (getBlockState(pos).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Entities of the class whose position lies in the box and that pass the predicate. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entityClass.isInstance(entity) && box.contains(entity.position()) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }
}
