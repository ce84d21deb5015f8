/*
 * Renders a catalog article card: an image pager ending in a see-all page, a row with a page
 * indicator and an add-to-cart button, then tags, title, price and an optional energy badge.
 * articleCard owns the pager state and the saved page index and passes them down to articleImages,
 * carouselControls and articleDetails. Stock status drives several outputs: a dimming overlay and
 * centered tag on the images, greyed text colors, and whether add-to-cart is enabled. Taps on the
 * card or on the images report the pager's current page to onClick.
 */
package article.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart.ui.AddToCartButton
import app.catalog.uimodel.CatalogArticleUiModel
import app.energylabel.ui.EnergyEfficiencyBadge
import app.reminder.ui.ReminderSummary
import app.ui.theme.LocalAppColors as LocalLuxColors
import app.ui.theme.LocalAppTypography as LocalLuxTypography
import app.ui.compose.SpacingTokens
import app.ui.pager.PagerIndicator
import app.ui.tags.PrimaryTag
import app.ui.tags.SecondaryTag
import de.fenrorel.lounge.article.data.model.StockStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.drop

@Composable
fun articleCard(
    uiModel: CatalogArticleUiModel,
    onClick: (page: Int) -> Unit,
    onAddToCartClick: () -> Unit,
    onEnergyLabelClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onSizeSelected: () -> Unit,
    onDrawerDismiss: () -> Unit = {}
) {
    // Up to five images followed by a see-all item built from the first image
    val images = remember(uiModel.sku) {
        // Keyed on sku only, so the list is rebuilt when the article changes but not when
        // mediaUrls change under the same sku. For three URLs this yields four pages: three images
        // and the see-all item. first() throws on an empty list, so at least one URL is required.
        mutableStateOf(
            (uiModel.mediaUrls.take(5).map { ArticleFile(it) } + SeeAllFile(uiModel.mediaUrls.first()))
                .toImmutableList()
        )
    }
    // Saved per sku across configuration changes and process recreation, so the pager below
    // restarts on the page the user last viewed.
    val selectedPage = rememberSaveable(uiModel.sku) { mutableIntStateOf(0) }
    // The page count lambda reads images.value, so the pager's size follows the list length.
    val articleCarouselState = rememberPagerState(initialPage = selectedPage.intValue) { images.value.size }
    val currentOnSizeSelected by rememberUpdatedState(onSizeSelected)

    // Mirrors every page change into the saved index. It is keyed on the pager state, so it
    // restarts only when a new pager state is created.
    LaunchedEffect(articleCarouselState) {
        snapshotFlow { articleCarouselState.currentPage }
            .collect { index ->
                selectedPage.intValue = index
            }
    }

    // drop(1) skips the first emission, which is the starting page, so onSizeSelected fires only
    // on an actual page change. rememberUpdatedState lets this long-running collector call the
    // newest callback without restarting.
    LaunchedEffect(articleCarouselState) {
        snapshotFlow { articleCarouselState.currentPage }
            .drop(1)
            .collect { currentOnSizeSelected() }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(articleCarouselState.currentPage) }
    ) {
        // This value sets the image height, not a width. Devices whose smallest width exceeds
        // 600dp get 320dp; others, including exactly 600, get 270dp.
        val screenWidthDp = if (LocalConfiguration.current.smallestScreenWidthDp > 600) 320.dp else 270.dp
        articleImages(
            images.value,
            uiModel,
            articleCarouselState,
            { onClick(articleCarouselState.currentPage) },
            modifier = Modifier.height(screenWidthDp).fillMaxWidth()
        )
        // The negative offset moves the controls up 6dp without changing the space they occupy, so
        // they overlap the image bottom. The details below use the same shift so the gap between
        // the rows is unchanged.
        carouselControls(
            carouselState = articleCarouselState,
            onClick = onAddToCartClick,
            stockStatus = uiModel.stockStatus,
            onDismiss = onDrawerDismiss,
            modifier = Modifier.offset(y = (-6).dp)
        )
        articleDetails(
            uiModel = uiModel,
            onEnergyLabelClicked = onEnergyLabelClicked,
            modifier = Modifier
                .offset(y = (-6).dp)
                .padding(horizontal = articleSpacing)
                .padding(bottom = 20.dp)
        )
    }
}

@Composable
private fun articleDetails(
    uiModel: CatalogArticleUiModel,
    onEnergyLabelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Tags
        if (uiModel.tags.isNotEmpty()) {
            ArticleTags(uiModel.tags, uiModel.tagsDescription.orEmpty())
        }

        // Title and stock/promotion
        if (uiModel.showPromotion) {
            // The promotion line is shown only when showPromotion is set; a null text renders as
            // an empty line.
            Text(
                text = uiModel.promotionText.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalLuxTypography.current.caption.copy(color = stockStatusColor(uiModel.stockStatus))
            )
        }
        Text(
            text = uiModel.title.orEmpty(),
            modifier = Modifier.padding(top = 2.dp).fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalLuxTypography.current.body.copy(color = stockStatusColor(uiModel.stockStatus))
        )

        // Price
        val priceText = uiModel.price.orEmpty()
        val lowestPriceText = uiModel.lowestPriceMessage.orEmpty()
        // Sold-out articles use the disabled color for both price texts; every other status,
        // including null, uses the accent color.
        val guaranteeTextColor = when (uiModel.stockStatus) {
            StockStatus.SOLD_OUT -> LocalLuxColors.current.textDisabled
            else -> LocalLuxColors.current.textAccent
        }
        ReminderSummary(
            price = priceText,
            lowestPriceText = lowestPriceText,
            originalPrice = uiModel.oldPrice,
            saleTags = null,
            colors = PriceColors(guaranteeTextColor, guaranteeTextColor)
        )

        // Energy Efficiency Badge
        val energyEfficiencyBadgeUiModel = uiModel.energyEfficiencyBadgeUiModel
        // The badge is drawn only when the model exists and has either a rating or a label URL to
        // show.
        if (energyEfficiencyBadgeUiModel != null &&
            (energyEfficiencyBadgeUiModel.rating != null || energyEfficiencyBadgeUiModel.labelUrl != null)
        ) {
            EnergyEfficiencyBadge(
                energyEfficiencyBadgeUiModel = energyEfficiencyBadgeUiModel,
                onClick = onEnergyLabelClicked,
                modifier = Modifier.padding(top = SpacingTokens.medium)
            )
        }
    }
}

@Composable
fun articleImages(
    articleGroup: ImmutableList<ArticleCarouselItem>,
    uiModel: CatalogArticleUiModel,
    articleCarouselState: PagerState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        ArticleImageCarousel(articleGroup, articleCarouselState, uiModel.name, uiModel.badge, onClick, null)
        // Dims the images of sold-out articles
        if (uiModel.stockStatus == StockStatus.SOLD_OUT) {
            // Box draws its children in order, so this 40% tint covers the carousel and the stock
            // label drawn after it stays on top.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(LocalLuxColors.current.background.copy(alpha = 0.4f), RectangleShape)
            )
        }
        stockStatusLabel(
            stockStatus = uiModel.stockStatus,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun carouselControls(
    carouselState: PagerState,
    onClick: () -> Unit,
    stockStatus: StockStatus?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentOnDismiss by rememberUpdatedState(onDismiss)

    Box(modifier = modifier.fillMaxWidth()) {
        PagerIndicator(
            carouselState,
            Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            3
        )

        // The button appears only when the pager has pages. It is enabled only for AVAILABLE, so
        // LIMITED, SOLD_OUT and null all disable it.
        if (carouselState.pageCount > 0) {
            AddToCartButton(
                onClick = onClick,
                enabled = stockStatus == StockStatus.AVAILABLE,
                modifier = Modifier
                    .padding(end = 6.dp, bottom = 2.dp)
                    .align(Alignment.CenterEnd)
            )

            // Keyed on Unit, this runs once each time this branch enters composition and invokes
            // the latest onDismiss.
            LaunchedEffect(Unit) {
                currentOnDismiss()
            }
        }
    }
}

@Composable
private fun stockStatusLabel(
    stockStatus: StockStatus?,
    modifier: Modifier = Modifier
) {
    // LIMITED gets a secondary tag and SOLD_OUT a primary tag; any other status or null draws
    // nothing.
    when (stockStatus) {
        StockStatus.LIMITED -> SecondaryTag(stringResource(2131952565), modifier)
        StockStatus.SOLD_OUT -> PrimaryTag(stringResource(2131952616), modifier)
        else -> Unit
    }
}

@Composable
private fun stockStatusColor(stockStatus: StockStatus?): Color = when (stockStatus) {
    StockStatus.SOLD_OUT -> LocalLuxColors.current.textDisabled
    else -> LocalLuxColors.current.textPrimary
}

/**
 * Horizontal inset for the details block under the images.
 */
private val articleSpacing = 12.dp
