/*
 * Wraps a RandomAccessFile and counts the streams opened on it. openReference and newSource
 * register a stream under the lock. close marks the handle closed and closes the file at once only
 * if no stream is registered. flush and size refuse to run once the handle is closed. The lock
 * guards the closed flag and the count, while file calls run synchronized on the handle itself.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {

    public final RandomAccessFile file;

    public final ReentrantLock lock;

    public boolean closed;

    /**
     * Raised by openReference and newSource; close reads it to decide whether the file can be
     * closed immediately.
     */
    public int openStreamCount;

    public final boolean readWrite;

    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.lock = new ReentrantLock();
        this.file = file;
    }

    public static FileHandleReference openReference(FileHandle fileHandle) {
        // Only writable handles can hand out a reference; a read-only handle fails before taking
        // the lock.
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        fileHandle.lock.lock();

        try {
            if (!fileHandle.closed) {
                fileHandle.openStreamCount++;
            } else {
                throw new IllegalStateException("closed");
            }
        } finally {
            fileHandle.lock.unlock();
        }

        return new FileHandleReference(fileHandle);
    }

    @Override
    public final void close() throws IOException {
        this.lock.lock();

        int openStreamCount;
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            openStreamCount = this.openStreamCount;
        } finally {
            this.lock.unlock();
        }

        // If streams are still registered, the handle is marked closed but the file stays open,
        // and any further open fails.
        if (openStreamCount == 0) {
            synchronized (this) {
                this.file.close();
            }
        }
    }

    public final void flush() throws IOException {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }

        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }

        synchronized (this) {
            // Forces written data out to the storage device through the file descriptor.
            this.file.getFD().sync();
        }
    }

    public final long size() throws IOException {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }

        synchronized (this) {
            return this.file.length();
        }
    }

    public final FileHandleSource newSource(long position) {
        this.lock.lock();

        try {
            if (!this.closed) {
                this.openStreamCount++;
            } else {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }

        return new FileHandleSource(this, position);
    }
}
