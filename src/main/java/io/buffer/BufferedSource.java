/*
 * Source that is also a ReadableByteChannel and adds reads, searches, skips and matching against a
 * SegmentList of options on top of its Buffer2.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public
interface BufferedSource extends Source2, ReadableByteChannel {
    Buffer2 getBuffer();

    String readString(Charset charset);

    RealBufferedSource peek();

    /**
     * This is the only method here that declares a checked exception, EOFException.
     */
    byte[] readByteArray() throws EOFException;

    long readAll(Buffer2 sink);

    long findByteString(ByteString bytes);

    InputStream inputStream();

    void skip(long byteCount);

    int select(SegmentList options);

    boolean request(long byteCount);

    boolean rangeEquals(ByteString bytes);

    long indexOfByteString(ByteString bytes);
}
