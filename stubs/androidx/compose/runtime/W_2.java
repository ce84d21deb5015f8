// Stand-in for an obfuscated Compose runtime interface: a state value that can also be written:
// Compose's MutableState, which the project's code written on the served runtime takes.
package androidx.compose.runtime;

public interface W_2<T> extends U0_2<T>, MutableState<T> {
    void setValue(T value);

    default T component1() {
        return getValue();
    }

    default kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
