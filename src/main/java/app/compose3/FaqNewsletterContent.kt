/*
 * Draws a blue FAQ and newsletter section. A scrolling area with a large bubble image takes the
 * space left above a fixed text block, and that block shows a header and a paragraph in which the
 * FAQ and newsletter phrases act as links. Each link calls its own listener built from one of the
 * two fragment actions, and both links share the white underlined style.
 */
package app.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.categorytab.SolnoMexFragmentAction
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppColors as LocalLuxColors
import app.ui.theme.LocalAppTypography as LocalLuxTypography
import app.compose3.ActionCallback as LinkClickListener
import de.fenrorel.lounge.R

/**
 * Used by both links so they stand apart from the primary-coloured body text around them.
 */
val defaultStyle = TextLinkStyles(
    style = SpanStyle(color = Color.White, textDecoration = TextDecoration.Underline)
)

/** The section's background: a mid blue on which both the white links and the primary text read. */
val FaqBackgroundColor = Color(0xFF5B7C99)

@Composable
fun FaqNewsletterSection(
    solnoMexFragmentAction: SolnoMexFragmentAction,
    solnoMexFragmentAction2: SolnoMexFragmentAction,
    composeState: Modifier = Modifier
) {
    // The caller's modifier comes first, so its size and placement limits apply before the
    // full-size fill and the background.
    Column(modifier = composeState.fillMaxSize().background(FaqBackgroundColor, RectangleShape)) {
        // Weight 1 gives this box all the height the text column leaves unused, and the scroll
        // keeps the 300 dp image reachable when that height is smaller.
        Box(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // The image box sits at the top right of the area, while FillHeight scales the picture
            // to the box height and TopStart keeps its left edge, so any extra width is cut off on
            // the right.
            Image(
                painter = painterResource(R.drawable.lounge_professional_bubble),
                contentDescription = null,
                modifier = Modifier.size(300.dp).align(Alignment.TopEnd),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillHeight
            )
        }
        Column {
            Text(
                text = stringResource(R.string.faq_header),
                modifier = Modifier.padding(top = SpacingTokens.sectionTop).padding(horizontal = 8.dp),
                style = LocalLuxTypography.current.header.copy(color = LocalLuxColors.current.textPrimary)
            )
            // The FAQ and newsletter phrases inside the full text become clickable links.
            val linkedText = buildAnnotatedString {
                // The link ranges assume each phrase occurs in the full text; indexOf finds only
                // the first occurrence, so for "Read our FAQ or join the newsletter" and the
                // phrase "FAQ" the link runs from 9 up to 12.
                val fullText = stringResource(R.string.faq_link_text)
                val faqText = stringResource(R.string.faq_headline)
                val faqStart = fullText.indexOf(faqText)
                val newsletterText = stringResource(R.string.newsletter_link_text)
                val newsletterStart = fullText.indexOf(newsletterText)
                append(fullText)
                // Remembering the listener per action keeps the same instance across
                // recompositions while that action stays unchanged.
                val faqListener = remember(solnoMexFragmentAction) {
                    LinkClickListener(0, solnoMexFragmentAction)
                }
                // The end index is exclusive, so the start plus the phrase length covers exactly
                // the phrase.
                addLink(
                    LinkAnnotation.Clickable("faq", defaultStyle, faqListener),
                    faqStart,
                    faqText.length + faqStart
                )
                val newsletterListener = remember(solnoMexFragmentAction2) {
                    LinkClickListener(1, solnoMexFragmentAction2)
                }
                addLink(
                    LinkAnnotation.Clickable("newsletter", defaultStyle, newsletterListener),
                    newsletterStart,
                    newsletterText.length + newsletterStart
                )
            }
            // linkedText is rebuilt on every recomposition, but the listeners inside it stay the
            // remembered instances.
            Text(
                text = linkedText,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                style = LocalLuxTypography.current.body.copy(color = LocalLuxColors.current.textPrimary)
            )
        }
    }
}
