/*
 * Holds the values and callbacks for one onboarding bottom sheet and exposes them as a composable
 * column lambda. The column stacks a header, a divider and a full-size box. In the box, the item
 * content, an optional loading indicator and an optional info button are drawn in that order, each
 * on top of the last. Nothing is computed here: each callback is passed on unchanged to the
 * header, the item content or the info button.
 */
package app.itemonboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.LoadingIndicator
import app.itemcard.OnboardingItemContent
import app.ui.compose.SpacingTokens
import app.ui.button.InfoButton
import app.ui.divider.SheetDivider
import app.ui.support.BottomSheetHeader
import com.google.android.gms.internal.measurement.a2

internal class ModalBottomSheetContent(
    val onDismiss: () -> Unit,
    val title: String,
    val itemModel: UiItemModel?,
    val showCloseButton: Boolean,
    val showInfo: Boolean,
    val onInfoClick: () -> Unit,
    val sku: String,
    val campaignId: String,
    val onItemClick: (UiItemModel) -> Unit,
    val onSizeSelected: (PdpSizeToSelect, UiItemModel) -> Unit,
    val onRetry: () -> Unit,
    val sizeLabel: (UiSize?) -> String,
    val footer: () -> String,
    val bottomContent: (UiItemModel) -> PdpBottomContentModel
) {

    // Content of the modal bottom sheet
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            // In the shown content, onDismiss is used only by the header.
            BottomSheetHeader(onDismiss, title)
            SheetDivider(modifier = Modifier.padding(top = SpacingTokens.headerSpacing))
            // The box fills the remaining space, so its children overlay one another rather than
            // stack.
            Box(Modifier.fillMaxSize()) {
                // When itemModel is null, no item content is drawn, but the header, the divider
                // and the overlays below still appear.
                itemModel?.let { item ->
                    OnboardingItemContent(
                        item,
                        sku,
                        campaignId,
                        onItemClick,
                        onSizeSelected,
                        onRetry,
                        sizeLabel,
                        footer,
                        bottomContent
                    )
                }
                // The indicator is drawn after the item content in the same box. So when
                // showCloseButton is true, the full-size indicator covers that content.
                if (showCloseButton) {
                    LoadingIndicator(Modifier.fillMaxSize())
                }
                if (showInfo) {
                    // The info button comes last, so it sits above both the item content and the
                    // indicator.
                    InfoButton(
                        stringResource(2131952699),
                        onInfoClick,
                        a2.M(Modifier, a2.L(), true)
                    )
                }
            }
        }
    }
}
