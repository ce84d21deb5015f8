// Stand-in for an obfuscated library type: a coroutine scope (kotlinx.coroutines' CoroutineScope).
package kj;

public interface C_2 extends kotlinx.coroutines.CoroutineScope {
}
