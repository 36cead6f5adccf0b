// Stand-in for the game (Minecraft): an entity with attributes and effects that can jump.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final Set<Holder<MobEffect>> effects = new HashSet<>();

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** The attribute's base value; nothing modifies it here. */
    public double getAttributeValue(Holder<Double> attribute) {
        return attribute.value();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.contains(effect);
    }

    public boolean addEffect(Holder<MobEffect> effect) {
        return effects.add(effect);
    }

    protected float getJumpPower() {
        return (float) getAttributeValue(Attributes.JUMP_STRENGTH) * getBlockJumpFactor();
    }

    /** Sets the upward motion to the jump power. */
    public void jumpFromGround() {
        deltaMovement = new Vec3(deltaMovement.x, getJumpPower(), deltaMovement.z);
    }
}
