// Stand-in for an image library's object pools: a factory makes an instance when the pool has
// none, a resetter clears an instance on release, and a poolable instance carries a flag that
// says whether it is back in the pool.
package pools

fun interface ObjectFactory {
    fun create(): Any?
}

fun interface Resetter {
    fun reset(instance: Any?)
}

interface Poolable {
    fun getVerifier(): Verifier
}

class Verifier {
    @Volatile
    var isReleased = false
}
