/*
 * Holds the title, description and privacy text for an explainer.
 */
package app.ui.model2

internal data class ExplainerUiModel(
    val title: String,
    val description: String,
    val privacyExplainer: String
)
