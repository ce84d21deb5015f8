/*
 * A shared three-argument function that ignores its arguments and always returns null, exposed
 * through the single INSTANCE field.
 */
package coroutines.select

import kotlin.jvm.internal.Lambda

class NullSelectFunction(arity: Int) : Lambda<Nothing?>(arity), (Any?, Any?, Any?) -> Nothing? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = NullSelectFunction(3)
    }
}
