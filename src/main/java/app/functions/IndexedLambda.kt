package app.functions

import kotlin.jvm.functions.Function2

// Runs one of several two-argument functions, chosen by index.
class IndexedLambda(@JvmField val index: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    // Always selects function 23; the argument is not used.
    constructor(unusedIndex: Int) : this(23, 0)

    /**
     * Each branch casts both arguments to the types its index expects, so a mismatched argument
     * throws ClassCastException; any index above 28 falls through to the exposed-filter branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (index) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
