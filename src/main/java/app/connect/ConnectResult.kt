/*
 * Value holder pairing an ExchangeResult with an optional follow-up Exchange and an optional
 * failure, compared and hashed by all three fields.
 */
package app.connect

class ConnectResult(
    val plan: ExchangeResult,
    val nextPlan: Exchange? = null,
    val throwable: Throwable? = null,
) {
    override fun equals(other: Any?):
            Boolean = this === other ||
            other is ConnectResult &&
            plan == other.plan &&
            nextPlan == other.nextPlan &&
            throwable == other.throwable

    /**
     * Combines fields as 31*(31*plan + nextPlan) + throwable, with null fields adding 0, matching
     * equals.
     */
    override fun hashCode():
            Int = 31 * (
            31 * plan.hashCode() +
                    (nextPlan?.hashCode() ?: 0)
            ) + (throwable?.hashCode() ?: 0)

    override fun toString():
            String = "ConnectResult(plan=$plan, nextPlan=$nextPlan, throwable=$throwable)"
}
