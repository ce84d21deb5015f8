// Stand-in for an obfuscated Compose runtime interface: a state value that can also be written.
package androidx.compose.runtime;

public interface W_2<T> extends U0_2<T> {
    void setValue(T value);
}
