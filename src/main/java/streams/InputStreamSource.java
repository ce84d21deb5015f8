/*
 * Adapts a byte source for reads into Buffer segments, in one of two kinds fixed by the
 * constructor used. Kind 1 reads from an InputStream, checks its ResourceLoader before each read
 * and copies bytes straight into the buffer's tail segment. Kind 0 wraps another InputStreamSource
 * and brackets each read and close with the Quantizer's enter and exit. In that kind, an
 * IOException raised while timedOut() is true is replaced by newTimeoutException. The two fields
 * swap meaning by kind, and every method switches on kind before casting them.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;

import timeouts.Quantizer;

public final class InputStreamSource implements Source {
    /**
     * In kind 0, streamOrTimeout holds the Quantizer and timeoutOrSource the wrapped source. In
     * kind 1, streamOrTimeout holds the InputStream and timeoutOrSource the ResourceLoader.
     */
    public final int kind;
    public final Object streamOrTimeout;
    public final Object timeoutOrSource;

    /**
     * Selects kind 1, the direct InputStream reader.
     */
    public InputStreamSource(ResourceLoader timeout, InputStream inputStream) {
        this.kind = 1;
        this.timeoutOrSource = timeout;
        this.streamOrTimeout = inputStream;
    }

    @Override
    public final ResourceLoader timeout() {
        switch (kind) {
            case 0:
                return (Quantizer) this.streamOrTimeout;
            default:
                return (ResourceLoader) this.timeoutOrSource;
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0: {
                    Quantizer timeout = (Quantizer) this.streamOrTimeout;
                    // enter must come before the delegate call. On any throwable, exit is called
                    // with false before rethrowing; after success it is called with true.
                    timeout.enter();
                    try {
                        try {
                            // Lets the IOException catch below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((InputStreamSource) this.timeoutOrSource).close();
                        } catch (IOException thrown) {
                            // The original IOException is kept as the cause when it is converted.
                            if (timeout.timedOut()) {
                                throw timeout.newTimeoutException(thrown);
                            }
                            throw thrown;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return;
                }
                default:
                    ((InputStream) this.streamOrTimeout).close();
                    return;
            }
        } catch (Throwable failure) {
            // Every throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(failure);
        }
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    Quantizer timeout = (Quantizer) this.streamOrTimeout;
                    timeout.enter();
                    long bytesRead;
                    try {
                        try {
                            // Lets the IOException catch below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            // The result from the wrapped source, including -1, is passed through
                            // as it is.
                            bytesRead = ((InputStreamSource) this.timeoutOrSource).read(buffer, byteCount);
                        } catch (IOException thrown) {
                            if (timeout.timedOut()) {
                                throw timeout.newTimeoutException(thrown);
                            }
                            throw thrown;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return bytesRead;
                }
                default:
                    try {
                        if (byteCount == 0L) {
                            // A zero count returns before the deadline check and leaves the buffer
                            // untouched.
                            return 0L;
                        }
                        ((ResourceLoader) this.timeoutOrSource).throwIfReached();
                        // Asks for a tail segment with room for at least one byte, and maxToCopy
                        // is the smaller of byteCount and its free space. For example, a limit of
                        // 3000 leaves 5192 bytes.
                        Segment tail = buffer.writableSegment(1);
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        // Bytes land in the tail's array starting at its current limit.
                        int bytesRead = ((InputStream) this.streamOrTimeout).read(tail.data, tail.limit, maxToCopy);
                        if (bytesRead != -1) {
                            tail.limit += bytesRead;
                            buffer.size += bytesRead;
                            return (long) bytesRead;
                        }
                        // A return of -1 from the stream means end of stream. The buffer's limit
                        // and size stay as they were, and -1 is passed on.
                        return -1L;
                    } catch (AssertionError e) {
                        // Only an AssertionError that has a cause and a message containing
                        // "getsockname failed" becomes an IOException. All others propagate as
                        // they are.
                        if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.source(" + (InputStreamSource) this.timeoutOrSource + ")";
            default:
                return "source(" + (InputStream) this.streamOrTimeout + ")";
        }

    }

    /**
     * Selects kind 0, which times every call on the wrapped source with the given Quantizer.
     */
    public InputStreamSource(Quantizer timeout, InputStreamSource source) {
        this.kind = 0;
        this.streamOrTimeout = timeout;
        this.timeoutOrSource = source;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
