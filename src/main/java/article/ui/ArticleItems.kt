/*
 * Adds a carousel row's cards to a lazy list. Each product becomes an indexed card, and an
 * optional see-all tile can follow at the end. Every card and the tile take the smaller of the
 * fixed card width and the width held in the caller's State, which is read inside the item
 * content. A tap on a card reports the product and its position, a tap on the heart reports only
 * the product, and a tap on the tile calls onMoreClick.
 */
package article.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.catalog.uimodel.Product
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.R
import design.LuxText
import kotlinx.collections.immutable.ImmutableList
import remoteimage.RemoteImage

/*
 * The article cards of a carousel row (ArticleScreen's ArticleList), written from that call: one
 * card per article (its picture, brand and price, a wishlist button that hands the article to
 * onItemAction), and a see-all card at the end when the row has one.
 */

/** One card: a 3:4 picture over two lines of text. */
val articleCardSize = DpSize(140.dp, 240.dp)

fun LazyListScope.articleItems(
    articles: ImmutableList<Product>,
    style: ArticleCarouselUiProperties,
    itemWidth: State<Dp>,
    onArticleClick: (Product, Int) -> Unit,
    onItemAction: (Product) -> Unit,
    onMoreClick: () -> Unit,
) {
    // position is the product's index in articles and never counts the see-all tile, so the third
    // product reports 2.
    itemsIndexed(articles) { position, article ->
        ArticleCard(
            article = article,
            onAction = { onItemAction(article) },
            modifier = Modifier
                .width(minOf(articleCardSize.width, itemWidth.value))
                .clickable { onArticleClick(article, position) },
        )
    }
    // The tile depends only on style, so an empty articles list with seeAllCard set still yields
    // this one tile.
    if (style.seeAllCard) {
        item {
            // The ratio is 140/240, about 0.58, so a 140 dp wide tile is 240 dp tall, a full
            // card's height; at an item width of 120 dp it is about 206 dp tall.
            Box(
                modifier = Modifier
                    .width(minOf(articleCardSize.width, itemWidth.value))
                    .aspectRatio(articleCardSize.width / articleCardSize.height)
                    .background(Color(LuxTheme.LocalLuxColors.current.surface.toULong()))
                    .clickable(onClick = onMoreClick),
                contentAlignment = Alignment.Center,
            ) {
                // The label comes from string resources and is centred in the tile.
                LuxText(text = stringResource(R.string.article_carousel_see_all_items))
            }
        }
    }
}

/**
 * Stacks the picture, the brand and the price in one column; the caller's modifier sets the card's
 * width and its click.
 */
@Composable
private fun ArticleCard(article: Product, onAction: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier) {
        // The box is as wide as the card and 4/3 as tall, so a 140 dp card gets a picture about
        // 187 dp tall.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f)) {
            // A product without an image still gets a RemoteImage, with an empty URL; no
            // placeholder is passed, and Crop fills the 3:4 box.
            RemoteImage(
                article.getImage()?.url.orEmpty(),
                article.contentDescription,
                Modifier.fillMaxSize(),
                null,
                Alignment.Center,
                ContentScale.Crop,
            )
            // The button sits on the picture's top-right corner; the heart is filled for a
            // wishlisted product and outlined otherwise, and has no content description.
            IconButton(onClick = onAction, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(if (article.isWishlisted()) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
        }
        // A missing brand gives an empty line, so the price stays on the second line.
        LuxText(
            text = article.brandName.orEmpty(),
            modifier = Modifier.padding(top = SpacingTokens.small),
            style = LuxTheme.typography.textSmall,
        )
        // The sale price is shown when present, else the original price; with neither, the line is
        // empty.
        LuxText(
            text = (article.salePrice ?: article.originalPrice).orEmpty(),
            style = LuxTheme.typography.textSmall,
        )
    }
}
