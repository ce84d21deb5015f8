/*
 * Serializable holder for context elements that, when read back, turns into a single context
 * rebuilt by adding each element to EmptyContext.INSTANCE in array order.
 */
package coroutine.context;

import java.io.Serializable;

public final class SerializedCoroutineContext implements Serializable
{
    private static final long serialVersionUID = 0L;
    public final CoroutineContext[] elements;
    
    public SerializedCoroutineContext(final CoroutineContext[] elements) {
        this.elements = elements;
    }
    
    /**
     * Serialization uses the returned object in place of this holder; an empty array yields
     * EmptyContext.INSTANCE unchanged.
     */
    private final Object readResolve() {
        CoroutineContext context = EmptyContext.INSTANCE;
        final CoroutineContext[] elements = this.elements;
        for (final CoroutineContext element : elements) {
            context = context.plus(element);
        }
        return context;
    }
}
