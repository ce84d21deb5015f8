package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import app.catalog.uimodel.ErrorDetails
import app.ui.compose.SpacingTokens
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme

/**
 * The home blocks' background colour and price footer, in the compiled form that the block
 * renderer calls them by (the composer and change flags last).
 */
object ContextUtils {
    /** The theme's background: what a block's content is drawn on. */
    @JvmStatic
    fun backgroundColor(colors: AppThemeState, composer: androidx.compose.runtime.m_2): Long = colors.background

    /**
     * The price footer's message. Its link fragment (the footer's code) is shown as a link that
     * calls [onLinkClick]; a message without that fragment is plain text.
     */
    @JvmStatic
    fun priceFooter(
        footer: ErrorDetails,
        onLinkClick: () -> Unit,
        modifier: Modifier,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val colors = LuxTheme.LocalLuxColors.current
            val message = footer.message.orEmpty()
            val fragment = footer.code
            val start = if (fragment.isNullOrEmpty()) -1 else message.indexOf(fragment)
            val text = buildAnnotatedString {
                if (start < 0) {
                    append(message)
                } else {
                    append(message.substring(0, start))
                    val link = LinkAnnotation.Clickable(
                        "price_footer_link",
                        TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
                    ) { onLinkClick() }
                    withLink(link) { append(fragment!!) }
                    append(message.substring(start + fragment!!.length))
                }
            }
            Text(
                text = text,
                modifier = modifier.fillMaxWidth().padding(horizontal = SpacingTokens.medium),
                color = Color(colors.greyStrong.toULong()),
                style = LuxTheme.typography.textSmall
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
