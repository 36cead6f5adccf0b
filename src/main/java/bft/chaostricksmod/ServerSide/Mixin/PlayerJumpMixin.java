/*
 * Overrides a living entity's jump power while a player has the Weight effect, halving the value
 * built from the jump-strength attribute and the block jump factor. The injection runs at the end
 * of getJumpPower and, being cancellable, can replace its result; it does so only when the
 * player's level is client-side, so server-side calls and non-players keep the computed value.
 */
package bft.chaostricksmod.ServerSide.Mixin;

import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class PlayerJumpMixin extends Entity {
    /**
     * Exists only so the class can extend Entity, which gives access to members such as
     * getBlockJumpFactor.
     */
    public PlayerJumpMixin(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Inject(
            method = "getJumpPower()F",
            at = @At(value = "TAIL"),
            cancellable = true)
    private void onGetJumpVelocity(CallbackInfoReturnable<Float> info) {
        // The cast through Object turns the mixin's this into the LivingEntity it is applied to.
        LivingEntity entity = (LivingEntity) (Object) this;
        if (entity instanceof Player player) {
            if (!player.level().isClientSide()) {
                return;
            }
            try {
                if (player.hasEffect(Weight.instance.GetHolder())) {
                    // Example: jump strength 0.42 and block factor 1 give 0.21, and on a block
                    // with factor 0.5 the result drops to 0.105.
                    info.setReturnValue((float) player.getAttributeValue(Attributes.JUMP_STRENGTH) * 0.5f * this.getBlockJumpFactor());
                }
            } catch (Exception e) {
                // On failure the already computed jump power is left as the return value.
                SharedUtility.logger.error("ChaosTricks onGetJumpVelocity error: ", e);
            }
        }
    }
}
