/*
 * Clientbound payload that carries one command string under the id chaostricks:send_cmd;
 * SharedUtility registers its type and codec for the play phase.
 */
package bft.chaostricksmod.ServerSide.ModPackages;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SendCmd(String cmd) implements CustomPacketPayload {
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath(SharedUtility.MOD_ID, "send_cmd");
    public static final Type<SendCmd> ID = new Type<>(IDENTIFIER);
    /**
     * The string is written as UTF-8 from cmd() and decoded straight into a new record, with no
     * other fields on the wire.
     */
    public static final StreamCodec<ByteBuf, SendCmd> CODEC = StreamCodec.composite(ByteBufCodecs.STRING_UTF8, SendCmd::cmd, SendCmd::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
