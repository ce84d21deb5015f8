/*
 * Closing returns the shared pooled connection to its pool once its reference count reaches zero
 * and it is marked released.
 */
package app.io.source;

import io.buffer.DelegatingSource;
import io.buffer.Source2;

import java.io.IOException;

public final class RefCountedSource extends DelegatingSource {
    public boolean closed;
    public final PooledConnection connection;
    public final SourcePool pool;

    public RefCountedSource(Source2 source2, SourcePool sourcePool, PooledConnection pooledConnection) {
        super(source2);
        this.pool = sourcePool;
        this.connection = pooledConnection;
    }

    @Override
    public void close() throws IOException {
        // The delegate closes on every call; the closed flag only stops a repeat close from
        // decrementing twice.
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        SourcePool sourcePool = this.pool;
        PooledConnection pooledConnection = this.connection;
        synchronized (sourcePool) {
            int i = pooledConnection.refCount - 1;
            pooledConnection.refCount = i;
            // E.g. with count 2, the first close leaves 1 and the second reaches 0 and releases.
            if (i == 0 && pooledConnection.released) {
                sourcePool.release(pooledConnection);
            }
        }
    }
}
