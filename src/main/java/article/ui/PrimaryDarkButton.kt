/*
 * Defines a composable content lambda, run with an m0_2 receiver, that shows one Button2.
 */
package article.ui

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composable
import app.security.UiHelpers
import compose.sheet.internal.Button2
import de.fenrorel.lounge.R

/**
 * The button label is looked up through UiHelpers.getStringRes each time the lambda runs.
 */
internal val PrimaryDarkButton: @Composable m0_2.() -> Unit = {
    Button2(text = UiHelpers.getStringRes(R.string.article_carousel_see_all_items))
}
