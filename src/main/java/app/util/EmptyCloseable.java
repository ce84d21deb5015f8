package app.util;

import java.io.Closeable;

/**
 * Shared Closeable whose close() has no effect and can be called repeatedly.
 */
public final class EmptyCloseable implements Closeable {
    public static final EmptyCloseable instance = new EmptyCloseable();

    @Override
    public final void close() {
    }
}
