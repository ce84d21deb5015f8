package membershippage

/** The membership page's state: loading, the error shown, the page's rows and a pending event. */
data class PlusMembershipUiState(
    val isLoading: Boolean,
    val error: String?,
    val items: List<Any>?,
    val event: OpenSubscriptionEvent?,
)

/** Asks the screen to open the external subscription checkout for the plan. */
data class OpenSubscriptionEvent(val planId: String)
