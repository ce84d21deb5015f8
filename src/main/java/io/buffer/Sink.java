/*
 * Closeable, flushable destination that accepts a byte count from a Buffer2 and exposes its
 * Timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

public
interface Sink extends Closeable, Flushable {
    void write(Buffer2 source, long byteCount);

    @Override
    void flush();

    Timeout getTimeout();

    @Override
    void close();
}
