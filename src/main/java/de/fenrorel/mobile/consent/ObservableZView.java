/*
 * A ZView that keeps listeners in an insertion-ordered set, so attaching the same listener twice
 * stores it only once. getListeners returns a new set, so listeners can attach or detach while a
 * caller iterates over the returned one.
 */
package de.fenrorel.mobile.consent;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ObservableZView<ListenerType> extends ZView {

    private final Set<ListenerType> _listeners;

    public ObservableZView() {
        this._listeners = new LinkedHashSet();
    }

    public final void attachListener(ListenerType listener) {
        this._listeners.add(listener);
    }

    public final void detachListener(ListenerType listener) {
        this._listeners.remove(listener);
    }

    public final Set<ListenerType> getListeners() {
        return CollectionsKt.toSet(this._listeners);
    }
}
