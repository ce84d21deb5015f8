/*
 * Continuation contract whose resumeWith takes an untyped result object.
 */
package coroutine.context;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T>
{
    void resumeWith(final Object result);
}
