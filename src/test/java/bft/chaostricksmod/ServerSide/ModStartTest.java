package bft.chaostricksmod.ServerSide;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Supplier;

import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Each job runs in the game that the Fabric Loader stand-in started. */
class ModStartTest {
    @SuppressWarnings("unchecked")
    private static <T> T inGame(Class<? extends Supplier<T>> job) throws Exception {
        return ((Supplier<T>) Launcher.start().loadClass(job.getName()).getConstructor().newInstance()).get();
    }

    @Test
    void startRegistersWeightAndBothPayloads() throws Exception {
        assertEquals(List.of(true, true, true), inGame(Registered.class));
    }

    @Test
    void weightHalvesTheJumpOfAClientPlayerOnly() throws Exception {
        assertEquals(List.of(0.42f, 0.21f, 0.42f, 0.42f), inGame(Jumps.class));
    }

    @Test
    void payloadsGoThroughTheRegisteredCodecs() throws Exception {
        assertEquals(List.of(4, "CheckServerMod[code=-7]", "SendCmd[cmd=/say héllo ✓]", 0), inGame(Payloads.class));
    }

    public static class Registered implements Supplier<List<Boolean>> {
        @Override
        public List<Boolean> get() {
            PayloadTypeRegistry<RegistryFriendlyByteBuf> registry = PayloadTypeRegistry.clientboundPlay();
            Object weight = BuiltInRegistries.MOB_EFFECT.get(Identifier.fromNamespaceAndPath(SharedUtility.MOD_ID, "weight"));
            return List.of(weight != null && weight == Weight.instance.GetHolder(), registry.get(CheckServerMod.ID) == CheckServerMod.CODEC, registry.get(SendCmd.ID) == SendCmd.CODEC);
        }
    }

    public static class Jumps implements Supplier<List<Float>> {
        private static float jump(LivingEntity entity) {
            entity.addEffect(Weight.instance.GetHolder());
            entity.jumpFromGround();
            return (float) entity.getDeltaMovement().y;
        }

        @Override
        public List<Float> get() {
            Player client = new Player(new EntityType<>(), new Level(true));
            client.jumpFromGround();
            return List.of((float) client.getDeltaMovement().y, jump(client), jump(new Player(new EntityType<>(), new Level(false))), jump(new Mob(new EntityType<>(), new Level(true))));
        }
    }

    public static class Payloads implements Supplier<List<Object>> {
        @Override
        public List<Object> get() {
            PayloadTypeRegistry<RegistryFriendlyByteBuf> registry = PayloadTypeRegistry.clientboundPlay();
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            registry.get(CheckServerMod.ID).encode(buf, new CheckServerMod(-7));
            int intBytes = buf.readableBytes();
            registry.get(SendCmd.ID).encode(buf, new SendCmd("/say héllo ✓"));
            return List.of(intBytes, registry.get(CheckServerMod.ID).decode(buf).toString(), registry.get(SendCmd.ID).decode(buf).toString(), buf.readableBytes());
        }
    }
}
