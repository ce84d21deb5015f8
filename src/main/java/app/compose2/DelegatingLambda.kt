package app.compose2


// Two-argument callback whose behaviour is selected by caseIndex.
class DelegatingLambda(
    val target: Any,
    val source: Any,
    val callback: Any,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    // The fourth argument is ignored; the fifth selects the case.
    constructor(target: Any, source: Any, callback: Any, ignoredIndex: Int, caseIndex: Int) :
        this(target, source, callback, caseIndex)

    /**
     * Each case casts the arguments to the types it expects, so a caseIndex that does not match
     * the arguments' types throws ClassCastException. Every case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
