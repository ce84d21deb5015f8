package app.consent

import androidx.lifecycle.LifecycleOwner
import lifecycle.observers.LifecycleValueReleaser

// Kind 1 of ConsentObserver.onChanged (a view's lifecycle owner gets the releaser of a value held
// for that view's life), which nothing constructs and whose LifecycleValueReleaser is out of the
// build. It returns to onChanged once a caller constructs that kind.
internal fun ConsentObserver.onLifecycleOwnerChanged(value: Any?) {
                (value as LifecycleOwner?)?.let {
                    it.lifecycle?.addObserver(this.target as LifecycleValueReleaser)
                }
}
