/*
 * Lifecycle observer that hands the stored ContentBinding to a callback when its owner is
 * destroyed, then drops the binding. It uses fields inherited from MultiTypeHolder.
 */
package lifecycle.observers;

import binding.ContentBinding;
import app.multi.MultiTypeHolder;
import app.util.functions.Function0;
import app.util.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class LifecycleValueReleaser extends MultiTypeHolder implements DefaultLifecycleObserver {
    public LifecycleValueReleaser(Function0 holder, Function1 ref, Function1 callback) {
        super(holder, ref, callback);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Locking on fourth makes the read, the callback and the clearing one step for anyone
        // locking the same object. After the clear, a repeated onDestroy finds null and calls
        // nothing.
        synchronized (this.fourth) {
            ContentBinding binding = (ContentBinding) this.fifth;
            if (binding != null) {
                ((Function1) this.third).invoke(binding);
            }

            this.fifth = null;
        }
    }
}
