// Stand-in for an obfuscated library type: a coroutine continuation (Kotlin's Continuation).
package Ki;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
