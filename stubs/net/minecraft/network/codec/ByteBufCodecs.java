// Stand-in for the game (Minecraft): codecs for plain values.
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class ByteBufCodecs {
    /** A four-byte big-endian int. */
    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            return buf.readInt();
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            buf.writeInt(value);
        }
    };

    /** UTF-8 bytes after their count as a VarInt. */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buf) {
            int length = 0;
            for (int shift = 0; ; shift += 7) {
                byte part = buf.readByte();
                length |= (part & 0x7F) << shift;
                if (part >= 0) {
                    return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
                }
            }
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            int length = bytes.length;
            for (; length > 0x7F; length >>>= 7) {
                buf.writeByte(length & 0x7F | 0x80);
            }
            buf.writeByte(length);
            buf.writeBytes(bytes);
        }
    };
}
