package io.buffer;

import java.io.Closeable;

/**
 * Byte origin, the counterpart of Sink, with its own timeout.
 */
public interface Source2 extends Closeable {
    /**
     * Reads bytes from the source to {@code sink}.
     */
    long read(Buffer2 sink, long byteCount);

    Timeout getTimeout();
}
