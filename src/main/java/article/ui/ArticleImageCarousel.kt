package article.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.compose.SpacingTokens
import app.ui.tags.PrimaryTag
import app.ui.tags.SecondaryTag
import kotlinx.collections.immutable.ImmutableList
import remoteimage.RemoteImage

/** A page of the article card's image carousel: an image of the article, or the closing see-all page. */
sealed interface ArticleCarouselItem {
    val url: String
}

data class ArticleFile(override val url: String) : ArticleCarouselItem

data class SeeAllFile(override val url: String) : ArticleCarouselItem

/** The colours of the card's price lines: the price and the lowest-price message. */
@Immutable
data class PriceColors(val price: Color, val lowestPrice: Color)

/** The card's images, one page each; a tap on a page calls onClick. The badge, when there is one, sits on the images. */
@Composable
fun ArticleImageCarousel(
    items: ImmutableList<ArticleCarouselItem>,
    state: PagerState,
    contentDescription: String?,
    badge: String?,
    onClick: () -> Unit,
    placeholder: Drawable?,
) {
    Box(Modifier.fillMaxSize()) {
        HorizontalPager(state = state, modifier = Modifier.fillMaxSize()) { page ->
            RemoteImage(items[page].url, contentDescription, Modifier.fillMaxSize().clickable(onClick = onClick), placeholder)
        }
        badge?.let { PrimaryTag(it, Modifier.align(Alignment.TopStart).padding(SpacingTokens.small)) }
    }
}

/** The article's tags in a row, read out as description. */
@Composable
fun ArticleTags(tags: List<String>, description: String) {
    Row(
        Modifier.padding(bottom = SpacingTokens.extraSmall).semantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.extraSmall),
    ) {
        tags.forEach { SecondaryTag(it, Modifier) }
    }
}
