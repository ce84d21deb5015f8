/*
 * Links a fragment's view-lifecycle LiveData to a LifecycleValueReleaser. The releaser is wrapped
 * once in a ConsentObserver; g passes that observer to the LiveData's e, and onDestroy passes the
 * same instance to h.
 */
package lifecycle.observers;

import app.consent.ConsentObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

public final class ViewLifecycleObserver implements f_2 {
    public final Fragment fragment;
    public final ConsentObserver observer;

    public ViewLifecycleObserver(LifecycleValueReleaser releaser, Fragment fragment) {
        this.fragment = fragment;
        // Built once and kept, so both callbacks pass one identical observer object.
        this.observer = new ConsentObserver(1, releaser);
    }

    @Override
    public final void g(LifecycleOwner owner) {
        this.fragment.getViewLifecycleOwnerLiveData().e(this.observer);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.fragment.getViewLifecycleOwnerLiveData().h(this.observer);
    }
}
