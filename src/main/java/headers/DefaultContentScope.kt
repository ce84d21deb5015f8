/*
 * Holds a header entry's content as a composable lambda. HeaderRow gets the entry's item and the
 * composer as untyped arguments, casts them and runs GlobalRetailEventHeader. The owner, position
 * and changed arguments go unused.
 */
package headers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.campaign.GlobalRetailEventTabHeaderUiModel
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import composable.ComposableLambda

/**
 * The category tab's global retail event header row (an adapter entry's content): the header's
 * title over its subtitle.
 */
object DefaultContentScope : ComposableLambda(false, 0, HeaderRow)

private object HeaderRow : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, owner: Any?, position: Any?, composer: Any?, changed: Any?): Any? {
        // The item must be a GlobalRetailEventTabHeaderUiModel, or the cast throws
        // ClassCastException.
        val content: @Composable () -> Unit = { GlobalRetailEventHeader(item as GlobalRetailEventTabHeaderUiModel) }
        // The cast lets the composable lambda run directly with the given composer, with 0 as its
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun GlobalRetailEventHeader(header: GlobalRetailEventTabHeaderUiModel) {
    // A full-width column with SpacingTokens padding on each side, m across and s above and below.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = SpacingTokens.m, vertical = SpacingTokens.s)) {
        Text(text = header.title, style = LuxTheme.LocalLuxTypography.current.titleSmall)
        Text(text = header.subtitle, style = LuxTheme.LocalLuxTypography.current.textSmall)
    }
}
