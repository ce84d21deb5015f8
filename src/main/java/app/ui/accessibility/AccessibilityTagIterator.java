/*
 * Abstract base for several helpers that reuse the same four fields with different meanings. It
 * serves as an iterator over an EventParamsBuilder, where the fields hold the position, the
 * expected modification count and the last returned index. It also reads shorts from a ByteBuffer,
 * where the fields hold a base offset and a bound. Finally, it sets view tags, where the fields
 * hold a tag key, a minimum SDK level, a required Class and accessibility flags. A subclass must
 * put the type its methods cast to into target, or a ClassCastException follows.
 */
package app.ui.accessibility;

import android.os.Build;
import android.view.View;

import components.ComponentHost;

import app.view.tree.AccessibilityDelegateCompat;
import app.view.tree.AccessibilityDelegateWrapper;
import androidx.core.view.ViewCompat;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class AccessibilityTagIterator {
    public int cursor;
    public int expectedModCount;

    // Backing object; its concrete type depends on which members are used.
    public Object target;
    public int lastReturned;

    public AccessibilityTagIterator() {
        if (ComponentHost.instance == null) {
            ComponentHost.instance = new ComponentHost(19);
        }
    }

    /**
     * Reads at base offset lastReturned plus index while index is below expectedModCount, and
     * returns 0 otherwise. With base 8 and bound 3, index 2 reads bytes 10 and 11, and index 3
     * returns 0.
     */
    public int readShort(int index) {
        return index < this.expectedModCount ? ((ByteBuffer) this.target).getShort(this.lastReturned + index) : 0;
    }

    public void checkForComodification() {
        // Throws if the builder changed by any route other than this object's remove, which
        // resyncs the count.
        if (((EventParamsBuilder) this.target).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptyEntries() {
        while (true) {
            int position = this.cursor;
            // Steps over slots with a negative hash and stops at the first non-negative hash or at
            // size, so cursor can end equal to size.
            if (position >= ((EventParamsBuilder) this.target).size || ((EventParamsBuilder) this.target).hashes[position] >= 0) {
                return;
            } else {
                this.cursor = position + 1;
            }
        }
    }

    public abstract Object getTagValue(View view);

    public abstract boolean isSameTag(Object obj, Object obj2);

    public void setAccessibilityTag(View view, Object obj) {
        // Here lastReturned acts as a minimum SDK level, and at or above it the subclass setter
        // handles the whole update.
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            setTagValue(view, obj);
            return;
        }
        Object obj2 = null;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            obj2 = getTagValue(view);
        } else {
            // Below that level, the current value is read from the tag at key cursor and kept only
            // if it is an instance of the Class in target; otherwise it stays null.
            Object tag = view.getTag(this.cursor);
            if (((Class) this.target).isInstance(tag)) {
                obj2 = tag;
            }
        }
        // The delegate, the tag and the flags are written only when isSameTag returns true for the
        // current and the new value.
        if (isSameTag(obj2, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompat.getAccessibilityDelegate(view);
            // Reuses the compat from an AccessibilityDelegateWrapper, wraps any other delegate,
            // and creates an empty one when none is set, so a delegate is always installed before
            // the tag is written.
            AccessibilityDelegateCompat accessibilityDelegateCompat = accessibilityDelegate == null ? null : accessibilityDelegate instanceof AccessibilityDelegateWrapper ? ((AccessibilityDelegateWrapper) accessibilityDelegate).compat : new AccessibilityDelegateCompat(accessibilityDelegate);
            if (accessibilityDelegateCompat == null) {
                accessibilityDelegateCompat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat);
            view.setTag(this.cursor, obj);
            // In this role, expectedModCount holds the accessibility flags to apply.
            ViewCompat.setAccessibilityFlags(view, this.expectedModCount);
        }
    }

    public abstract void setTagValue(View view, Object obj);

    public boolean hasNext() {
        return this.cursor < ((EventParamsBuilder) this.target).size;
    }

    public void remove() {
        checkForComodification();
        // remove resets lastReturned to -1, so a second remove before another entry is returned
        // throws here.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ((EventParamsBuilder) this.target).prepareModification();
        ((EventParamsBuilder) this.target).removeAt(this.lastReturned);
        this.lastReturned = -1;
        // Resyncing after this object's own change lets the next checkForComodification pass.
        this.expectedModCount = ((EventParamsBuilder) this.target).modCount;
    }

    /**
     * Unlike the no-argument constructor, this one leaves ComponentHost.instance untouched.
     */
    public AccessibilityTagIterator(int ignored) {
    }
}
