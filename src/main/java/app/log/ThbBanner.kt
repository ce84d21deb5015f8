package app.log

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.campaign.ThbBlockUiModel
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import remoteimage.RemoteImage

/**
 * The top highlighted banner: its picture at the block's image ratio (centred and cropped when
 * centerImage is set, else fitted) and its call-to-action text below; a click anywhere on it
 * calls [onClick].
 */
@Composable
fun ThbBanner(block: ThbBlockUiModel, onClick: () -> Unit, modifier: Modifier) {
    val colors = LuxTheme.LocalLuxColors.current
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        val ratio = if (block.imageRatio > 0f) block.imageRatio else 1f
        RemoteImage(
            block.properties.mediaUrl ?: "",
            block.properties.media?.contentDescription,
            Modifier.fillMaxWidth().aspectRatio(ratio),
            null,
            Alignment.Center,
            if (block.centerImage) ContentScale.Crop else ContentScale.Fit
        )
        val cta = block.ctaText?.trim()
        if (!cta.isNullOrEmpty()) {
            Text(
                text = cta,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(colors.surface.toULong()))
                    .padding(SpacingTokens.medium),
                color = Color(colors.foreground.toULong()),
                style = LuxTheme.typography.button,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** The banner in the compiled form that the block renderer calls for wide screens. */
fun AppHelpers.Companion.miraVioWide(
    block: ThbBlockUiModel,
    onClick: () -> Unit,
    modifier: Modifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
) {
    val content: @Composable () -> Unit = { ThbBanner(block, onClick, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
