package successpage

/** The subscription success page's state: loading, the message that ends the page, its rows and the error shown. */
data class SubscriptionSuccessUiState(
    val isLoading: Boolean,
    val message: String?,
    val items: List<Any>?,
    val error: String?,
)
