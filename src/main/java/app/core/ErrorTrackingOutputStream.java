/*
 * Wraps a FileOutputStream for a CacheEntryEditor so that close, flush and both write methods
 * never throw IOException. Each catches the exception and sets the editor's hasErrors flag, and
 * nothing here resets it to false. Callers therefore learn of failed writes only by checking that
 * flag after writing.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

// Swallows I/O failures and flags them on the owning editor instead.
public final class ErrorTrackingOutputStream
    extends FilterOutputStream {
    public final CacheEntryEditor owner;

    public ErrorTrackingOutputStream(CacheEntryEditor owner, FileOutputStream stream) {
        this.owner = owner;
        super(stream);
    }

    @Override
    public final void close() {
        try {
            this.out.close();
            return;
        } catch (IOException e) {
            this.owner.hasErrors = true;
            return;
        }
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
            return;
        } catch (IOException e) {
            this.owner.hasErrors = true;
            return;
        }
    }

    @Override
    public final void write(int value) {
        try {
            this.out.write(value);
            return;
        } catch (IOException e) {
            this.owner.hasErrors = true;
            return;
        }
    }

    /**
     * Overridden so the whole range goes to the underlying stream in one call, instead of
     * FilterOutputStream's default, which writes one byte at a time through write(int).
     */
    @Override
    public final void write(byte[] buffer, int offset, int length) {
        try {
            this.out.write(buffer, offset, length);
            return;
        } catch (IOException e) {
            this.owner.hasErrors = true;
            return;
        }
    }
}
