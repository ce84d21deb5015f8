/*
 * Adapts a byte sink for writes from Buffer segments, with a kind chosen by the caller. Kind 0
 * wraps another OutputStreamSink and brackets each close, flush and written chunk with the
 * Quantizer's enter and exit. There, an IOException raised while timedOut() is true is replaced by
 * newTimeoutException. Any other kind writes segment by segment to an OutputStream, checks
 * throwIfReached before each segment and returns drained segments to SegmentPool. In both kinds,
 * write takes its byte count from the front of the source buffer.
 */
package streams;

import java.io.IOException;
import java.io.OutputStream;

import timeouts.Quantizer;

public final class OutputStreamSink implements Sink {
    public final Object sinkOrStream;
    public final Quantizer timeout;

    /**
     * With 0, sinkOrStream must be an OutputStreamSink; with any other value it must be an
     * OutputStream. The constructor does not check the pair, so a mismatch only shows as a
     * ClassCastException on first use.
     */
    public final int kind;

    public OutputStreamSink(Quantizer timeout, Object sinkOrStream, int kind) {
        this.kind = kind;
        this.timeout = timeout;
        this.sinkOrStream = sinkOrStream;
    }

    @Override
    public final ResourceLoader timeout() {
        // Both branches return the same Quantizer.
        switch (kind) {
            case 0: {
                return timeout;
            }
            default:
                return this.timeout;
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0: {
                    Quantizer timeout = this.timeout;
                    // enter comes before the delegate call. exit is called with false on any
                    // throwable and with true after success.
                    timeout.enter();
                    try {
                        try {
                            // Lets the IOException catch below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((OutputStreamSink) this.sinkOrStream).close();
                        } catch (IOException thrown) {
                            if (timeout.timedOut()) throw timeout.newTimeoutException(thrown);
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
                    ((OutputStream) this.sinkOrStream).close();
                    return;
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (kind) {
                case 0: {
                    Quantizer timeout = this.timeout;
                    // Flushing the wrapped sink is timed like close.
                    timeout.enter();
                    try {
                        try {
                            // Lets the IOException catch below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((OutputStreamSink) this.sinkOrStream).flush();
                        } catch (IOException thrown) {
                            if (timeout.timedOut()) throw timeout.newTimeoutException(thrown);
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
                    ((OutputStream) this.sinkOrStream).flush();
                    return;
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    // The count is checked against source.size at offset 0 before any byte moves.
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0) {
                        // Write at most about 64 KiB of whole segments per timed call.
                        long toWrite = 0L;
                        Segment head = source.head;
                        // Whole segments are summed from the head until the total reaches
                        // byteCount or 65536. With full 8192-byte segments and byteCount 100000,
                        // eight segments make 65536 and that chunk is written. The next pass is
                        // capped at the remaining 34464. Because whole segments are added, a chunk
                        // can end somewhat past 65536 when segments are partly filled.
                        while (true) {
                            if (toWrite < 65536) {
                                toWrite += head.limit - head.pos;
                                if (toWrite < byteCount) {
                                    head = head.next;
                                } else {
                                    toWrite = byteCount;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        Quantizer timeout = this.timeout;
                        timeout.enter();
                        try {
                            try {
                                // Lets the IOException catch below compile.
                                if (false) {
                                    throw (IOException) null;
                                }
                                ((OutputStreamSink) this.sinkOrStream).write(source, toWrite);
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
                        // The remaining count drops by the chunk just written before exit(true)
                        // can raise a timeout.
                        byteCount -= toWrite;
                        timeout.exit(true);
                    }

                    return;
                }
                default:
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0) {
                        // The deadline is checked before every segment, not once per call.
                        this.timeout.throwIfReached();
                        Segment segment = source.head;
                        // Copies the smaller of the remaining count and the head segment's unread
                        // bytes. With 5000 unread and byteCount 3000, 3000 are written and the
                        // segment stays at the head with pos advanced.
                        int toCopy = (int) Math.min(byteCount, segment.limit - segment.pos);
                        ((OutputStream) this.sinkOrStream).write(segment.data, segment.pos, toCopy);

                        segment.pos += toCopy;
                        byteCount -= toCopy;
                        source.size -= toCopy;

                        // A fully drained segment is unlinked, source.head becomes what pop
                        // returns and the old segment goes to SegmentPool. A partly read segment
                        // stays in place.
                        if (segment.pos == segment.limit) {
                            source.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                    }
                    return;
            }
        } catch (Throwable failure) {
            // Every throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(failure);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                return "AsyncTimeout.sink(" + ((OutputStreamSink) this.sinkOrStream) + ")";
            }
            default:
                return "sink(" + ((OutputStream) this.sinkOrStream) + ")";
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
