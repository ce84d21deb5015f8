package coroutine.context;

/**
 * The key under which a coroutine context stores and looks up an element (get and minusKey take
 * it); it declares no members.
 */
public interface CoroutineExceptionHandler {
}
