/*
 * Declares one method that returns a caller frame, so frames can be walked as a chain.
 */
package coroutines2;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
