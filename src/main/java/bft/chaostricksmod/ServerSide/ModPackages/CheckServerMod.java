/*
 * Clientbound payload that carries a single int code under the id chaostricks:check_server_mod;
 * SharedUtility registers its type and codec for the play phase.
 */
package bft.chaostricksmod.ServerSide.ModPackages;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CheckServerMod(int code) implements CustomPacketPayload {
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath(SharedUtility.MOD_ID, "check_server_mod");
    public static final Type<CheckServerMod> ID = new Type<>(IDENTIFIER);
    /**
     * The stream holds only that int, written from code() and read back into a new record by
     * ByteBufCodecs.INT.
     */
    public static final StreamCodec<ByteBuf, CheckServerMod> CODEC = StreamCodec.composite(ByteBufCodecs.INT, CheckServerMod::code, CheckServerMod::new);

    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
