// Stand-in for an obfuscated Compose runtime class: the composition locals that are provided at
// a point of the composition.
package androidx.compose.runtime;

import java.util.HashMap;
import java.util.Map;

public class k0_2 {
    public final Map<Object, Object> values;

    public k0_2(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }

    public k0_2() {
        this.values = new HashMap<>();
    }
}
