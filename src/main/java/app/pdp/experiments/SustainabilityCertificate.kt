package app.pdp.experiments

/**
 * A sustainability certificate of an article on the product page: its logo (the light or dark
 * variant, with its size in pixels), its name, approval number, testing institute and hint.
 */
data class SustainabilityCertificate(
    val imageUrl: String?,
    val width: Int?,
    val height: Int?,
    val name: String?,
    val code: String?,
    val label: String?,
    val tooltip: String?
)
