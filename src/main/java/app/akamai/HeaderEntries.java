package app.akamai;

import io.opentracing.propagation.TextMap;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.Iterator;

// Kind 0 wraps a header builder; other kinds wrap a list
public final class HeaderEntries implements TextMap {
    /**
     * Kind 0 expects a Request.Builder source; any other kind expects an ArrayList.
     */
    public final int kind;
    public final Object source;

    public HeaderEntries(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public HeaderEntries(Request.Builder builder) {
        this(0, builder);
    }

    @Override
    public void put(String key, String value) {
        // A null key is ignored. A null value is stored as an empty string.
        if (key != null) {
            String headerValue = value == null ? "" : value;
            ((Request.Builder) this.source).header(key, headerValue);
        }
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 cannot be iterated.
                throw new UnsupportedOperationException();
            default:
                return ((ArrayList) this.source).iterator();
        }
    }
}
