/*
 * Holds an immutable, serializable pair of strings, a key and a value, both set at construction.
 */
package app.model;

import java.io.Serializable;

public final class StringPair implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
