// Stand-in for the game (Minecraft): its start, run by the Fabric Loader stand-in after the mods.
package net.minecraft.client.main;

import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;

import io.netty.buffer.ByteBufUtil;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Main {
    /** Jumps with and without Weight, then sends both payloads; args: an int and a command. */
    public static void main(String[] args) {
        Player player = new Player(new EntityType<>(), new Level(true));
        System.out.println("client jump: " + jump(player));
        player.addEffect(Weight.instance.GetHolder());
        System.out.println("client jump under Weight: " + jump(player));
        Player serverPlayer = new Player(new EntityType<>(), new Level(false));
        serverPlayer.addEffect(Weight.instance.GetHolder());
        System.out.println("server jump under Weight: " + jump(serverPlayer));

        PayloadTypeRegistry<RegistryFriendlyByteBuf> registry = PayloadTypeRegistry.clientboundPlay();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        registry.get(CheckServerMod.ID).encode(buf, new CheckServerMod(args.length > 0 ? Integer.parseInt(args[0]) : 1));
        registry.get(SendCmd.ID).encode(buf, new SendCmd(args.length > 1 ? args[1] : "/say hello"));
        System.out.println("sent: " + ByteBufUtil.hexDump(buf));
        System.out.println("read: " + registry.get(CheckServerMod.ID).decode(buf) + " " + registry.get(SendCmd.ID).decode(buf));
    }

    private static float jump(Player player) {
        player.jumpFromGround();
        return (float) player.getDeltaMovement().y;
    }
}
