package app.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.campaign.CampaignModel
import app.campaign.CarouselArticleUiModel
import app.campaign.SeeAllArticleUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.ui.theme.LuxTheme
import article.ui.IconTextButton
import kotlinx.collections.immutable.ImmutableList
import remoteimage.RemoteImage

/**
 * The top picks row's items: each carousel article as a mini tile (a click reports its position
 * and article), the see-all card last, as tall as the row; the see-all card reports that it was
 * shown when it first composes.
 */
fun LazyListScope.topPicksArticleItems(
    items: ImmutableList<CampaignModel>,
    onClick: (Int, CarouselArticleUiModel) -> Unit,
    onSeeAllShown: () -> Unit,
    onSeeAllClick: () -> Unit,
    itemHeight: Dp,
) {
    itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
        when (item) {
            is CarouselArticleUiModel -> MiniArticleTile(item.catalogArticleUiModel) { onClick(index, item) }
            is SeeAllArticleUiModel -> {
                LaunchedEffect(Unit) { onSeeAllShown() }
                IconTextButton(item.image ?: "", item.buttonText, onSeeAllClick, Modifier.height(itemHeight))
            }
        }
    }
}

/** A carousel article: its first image (140 x 210 dp, the mini article's default), brand and price. */
@Composable
private fun MiniArticleTile(article: CatalogArticleUiModel, onClick: () -> Unit) {
    val typography = LuxTheme.LocalLuxTypography.current
    Column(modifier = Modifier.clickable(onClick = onClick)) {
        RemoteImage(
            article.mediaUrls.firstOrNull() ?: "",
            article.contentDescription,
            Modifier.size(140.dp, 210.dp),
            null,
            Alignment.Center,
            ContentScale.Crop,
        )
        article.brandName?.let { Text(text = it, style = typography.textSmall) }
        article.salePrice?.let { Text(text = it, style = typography.textSmall) }
    }
}
