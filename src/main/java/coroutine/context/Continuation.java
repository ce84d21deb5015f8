package coroutine.context;

public interface Continuation<T>
{
    CoroutineContext getContext();
    
    /**
     * Resumes with either a plain value or a Result.Failure that wraps an exception.
     */
    void resumeWith(final Object result);
}
