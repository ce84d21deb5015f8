/*
 * Hosts an animated banner in a classic Android View. Both properties are Compose state, so
 * setting either one redraws Content. Nothing is drawn until item is set.
 */
package de.fenrorel.lounge.solnomex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.campaign.UspBarUiModel
import app.compose3.AnimatedBanner
import theme.AppTheme

internal class UspBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs) {

    /**
     * Starts true and is passed to AnimatedBanner on each recomposition.
     */
    var expanded: Boolean by mutableStateOf(true)
    var item: UspBarUiModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // A null item leaves the view empty, and expanded alone changes nothing until an item is
        // set.
        item?.let {
            AppTheme(false) {
                AnimatedBanner(it, expanded)
            }
        }
    }
}
