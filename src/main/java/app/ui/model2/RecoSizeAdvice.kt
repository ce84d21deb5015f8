/*
 * Size recommendation holding a message, kind, optional explainer and simple SKU.
 */
package app.ui.model2

internal data class RecoSizeAdvice(
    val message: String?,
    val kind: String?,
    val explainer: ExplainerUiModel?,
    val simpleSku: String?
) : SizeAdvice()
