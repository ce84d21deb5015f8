// Stands in for the app store's subscription billing, which the plus membership page's in-app
// subscribe goes through; no store is reached and nothing is bought: every plan answers unpaid.
package billing

object PlusBilling {

    /** Whether the plan was bought. */
    @Suppress("UNUSED_PARAMETER")
    fun purchase(planId: String): Boolean = false
}
