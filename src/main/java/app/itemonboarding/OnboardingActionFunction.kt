package app.itemonboarding

/**
 * caseId picks the branch in invoke; each branch casts receiver to its own type, so a receiver of
 * the wrong type throws ClassCastException.
 */
public class OnboardingActionFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val caseId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (caseId) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
