/*
 * Lays out a full-size tinted screen where two string-resource texts scroll inside the space left
 * above a primary button. The outer column splits its height between a weighted scroll box and the
 * button. The button therefore stays fixed at the bottom while only the texts scroll. The click
 * callback is passed straight to the button.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.PrimaryButton
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme

/**
 * Opaque tint (alpha FF) painted behind the whole column, including the area under the button.
 */
val MiniCampaignButtonBackground = Color(0xFFF6E3D3)

/**
 * Scrollable text block on a tinted background with the call-to-action button pinned below it.
 */
@Composable
fun MiniCampaignButton(onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MiniCampaignButtonBackground),
    ) {
        // weight(1f) gives the box all the height the button does not take. verticalScroll lets
        // long text overflow without pushing the button off screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Column {
                Text(
                    text = stringResource(2131952219),
                    style = LuxTheme.typography.labelLarge.copy(color = LuxTheme.colors.textWhite),
                    modifier = Modifier
                        .padding(top = SpacingTokens.extraLarge)
                        .padding(horizontal = 8.dp),
                )
                Text(
                    text = stringResource(2131952222),
                    style = LuxTheme.typography.headlineMedium.copy(color = LuxTheme.colors.textWhite),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 8.dp),
                )
            }
        }
        // Unweighted, so the Column measures it first at its own height, and it stays pinned below
        // the scroll box. The trailing content lambda is empty.
        PrimaryButton(
            onButtonClick,
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            false,
            null,
        ) {}
    }
}
