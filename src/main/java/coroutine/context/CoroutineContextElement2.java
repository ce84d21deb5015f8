/*
 * A context element that is itself a context and reports its key.
 */
package coroutine.context;

public interface CoroutineContextElement2 extends CoroutineContext
{
    CoroutineExceptionHandler getKey();
}
