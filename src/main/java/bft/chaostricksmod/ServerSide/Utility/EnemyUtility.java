/*
 * An entity counts as an enemy exactly when it is a Monster instance, and null gives false.
 */
package bft.chaostricksmod.ServerSide.Utility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;

abstract public class EnemyUtility {
    public static boolean isEnemy(Entity entity) {
        return entity instanceof Monster;
    }
}
