/*
 * Pairs a deferred Single source with a SingleSubject built over it at construction, plus a
 * dedicated lock object.
 */
package app.lifecycle;

import app.rx.SingleDefer;
import app.rx.SingleSubject;

public final class ObserverHolder
{
    public final SingleDefer source;
    public final Object lock;
    public SingleSubject observer;

    public ObserverHolder(SingleDefer source)
    {
        super();
        this.source = source;
        lock = new Object();
        observer = new SingleSubject(source);
    }
}
