package app.ui.model

/**
 * Three text parts plus a flag; no accessor here enforces non-null strings.
 */
interface TextContent {
    val sum: String?

    val discount: String?

    val loyaltyPoints: String?

    val isCheckoutButtonEnabled: Boolean
}
