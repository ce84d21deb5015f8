// Stand-in for an obfuscated Compose runtime class: a mutable state value. A write that its
// policy counts as a change marks every live composition for recomposition (see r_2).
package androidx.compose.runtime;

public class f0_2<T> implements W_2<T> {
    private T value;
    private final S_2 policy;

    public f0_2(T value, S_2 policy) {
        this.value = value;
        this.policy = policy == null ? S_2.d : policy;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        T old = this.value;
        this.value = value;
        if (!policy.a(old, value)) {
            r_2.invalidateAll();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
