/*
 * Size advice variant with an optional message and a recommended offset.
 */
package app.ui.model2

import de.fenrorel.lounge.article.ui.model.RecommendedOffset

internal data class FlagSizeAdvice(
    val message: String?,
    val recommendedOffset: RecommendedOffset?
) : SizeAdvice()
