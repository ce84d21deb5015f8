// Stand-in for an obfuscated Compose UI interface: the receiver of a semantics block (Compose's
// SemanticsPropertyReceiver, whose i sets a property). The semantics modifiers of m_2 hand the
// served receiver on under this name.
package Y0;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface k extends SemanticsPropertyReceiver {

    /** Sets key to value. */
    default <T> void i(SemanticsPropertyKey<T> key, T value) {
        set(key, value);
    }

    /** receiver under this name. */
    static k of(SemanticsPropertyReceiver receiver) {
        if (receiver instanceof k) {
            return (k) receiver;
        }
        return new k() {
            @Override
            public <T> void set(SemanticsPropertyKey<T> key, T value) {
                receiver.set(key, value);
            }
        };
    }
}
