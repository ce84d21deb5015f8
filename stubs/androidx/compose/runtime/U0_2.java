// Stand-in for an obfuscated Compose runtime interface: a readable state value, also Compose's
// State, which the project's code written on the served runtime takes.
package androidx.compose.runtime;

public interface U0_2<T> extends State<T> {
    T getValue();
}
