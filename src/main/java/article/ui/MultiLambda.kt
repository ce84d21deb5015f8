package article.ui

/**
 * One Function2 shared by several unrelated lambdas; kind picks the body, and any kind without its
 * own branch falls to the last one.
 */
class MultiLambda(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {

    // Only the second argument selects the lambda; the first one is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) : this(kind, 0.toByte())

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            else -> throw NoWhenBranchMatchedException()
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
