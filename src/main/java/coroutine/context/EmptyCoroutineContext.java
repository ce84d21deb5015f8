/*
 * Exposes one shared instance, created once during class initialization.
 */
package coroutine.context;

public final class EmptyCoroutineContext implements CoroutineExceptionHandler {
    public static final EmptyCoroutineContext INSTANCE;
    
    static {
        INSTANCE = new EmptyCoroutineContext();
    }
}
