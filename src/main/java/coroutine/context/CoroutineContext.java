/*
 * Context contract with lookup and removal keyed by a CoroutineExceptionHandler, plus folding over
 * elements and combining two contexts.
 */
package coroutine.context;

import functions.Function2;

public interface CoroutineContext
{
    Object fold(final Object initial, final Function2 operation);
    
    CoroutineContextElement2 get(final CoroutineExceptionHandler key);
    
    CoroutineContext minusKey(final CoroutineExceptionHandler key);
    
    CoroutineContext plus(final CoroutineContext context);
}
