/*
 * Sink that is also a WritableByteChannel and exposes its Buffer2. Each write method returns a
 * BufferedSink, so calls can be chained.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

public
interface BufferedSink extends Sink, WritableByteChannel {
    Buffer2 getBuffer();

    BufferedSink writeUtf8(String string);

    BufferedSink writeString(String string, int beginIndex, int endIndex);

    BufferedSink writeBytes(byte[] source);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeLongValue(long v);

    BufferedSink writeByte(int b);

    @Override
    void flush();

    BufferedSink writeAt(int pos, byte[] source);
}
