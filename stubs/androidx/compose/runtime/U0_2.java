// Stand-in for an obfuscated Compose runtime interface: a readable state value.
package androidx.compose.runtime;

public interface U0_2<T> {
    T getValue();
}
