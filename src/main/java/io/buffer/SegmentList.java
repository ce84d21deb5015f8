/*
 * Read-only list of ByteString options backed by an array, with an int directory stored alongside
 * it. Only the segments array drives size and element access.
 */
package io.buffer;

import app.collections.ReadOnlyList;

import java.util.RandomAccess;

public final class SegmentList extends ReadOnlyList implements RandomAccess {
    public final ByteString[] segments;

    public final int[] directory;

    public SegmentList(ByteString[] segments, int[] directory) {
        super(0);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Rejecting non-ByteString elements first lets contains, indexOf and lastIndexOf answer
        // false or -1 without the superclass search.
        if (element instanceof ByteString) {
            return super.contains(element);
        } else {
            return false;
        }
    }

    @Override
    public final Object get(int i) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof ByteString) {
            return super.indexOf(element);
        } else {
            return -1;
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof ByteString) {
            return super.lastIndexOf(element);
        } else {
            return -1;
        }
    }
}
