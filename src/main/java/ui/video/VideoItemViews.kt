/*
 * Renders a list of marketing materials as stacked cards, each with a title, an optional subtitle,
 * a description and one media item. MaterialList walks the list and draws a VideoCard for each
 * entry. VideoCard lays out the texts and hands the media to MediaItem, which picks an image or a
 * video player by the media's runtime type. The buffering and error callbacks are passed down
 * unchanged from MaterialList to the video player. isTablet reads the current configuration and
 * decides which image variant and aspect ratio are used.
 */
package ui.video

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import design.Dimensions
import images.ImageWithFallback
import kotlinx.collections.immutable.ImmutableList
import pdp.listeners.MarketingMaterialsErrorReference
import pdp.listeners.MarketingVideoStartedReference
import app.marketing.ImageMedia
import app.marketing.MarketingMaterialUiModel
import app.marketing.Transferable
import app.marketing.VideoMedia
import placeholders.nextPlaceholder
import app.ui.theme.LuxTheme.LocalLuxColors
import app.ui.theme.LuxTheme.LocalLuxTypography

internal object VideoItemViews {

    /**
     * Horizontal inset shared by the title, subtitle and description so all three texts line up.
     */
    val padding = 16.dp

    @Composable
    fun VideoCard(
        item: MarketingMaterialUiModel,
        onBufferingChanged: MarketingVideoStartedReference,
        onError: MarketingMaterialsErrorReference,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier) {
            // The title is marked as a heading in semantics, so accessibility services can move
            // between cards by their titles.
            Text(
                item.title,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding)
                    .padding(top = Dimensions.titleSpacing, bottom = Dimensions.dividerThickness)
                    .semantics { heading() },
                style = LocalLuxTypography.current.title,
            )

            // The subtitle row is only composed when the subtitle is non-null, so a null subtitle
            // leaves no gap because its bottom padding goes with it.
            item.subtitle?.let {
                Text(
                    it,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding)
                        .padding(bottom = Dimensions.textSpacing),
                    style = LocalLuxTypography.current.textSmall,
                )
            }

            Text(
                item.description,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding)
                    .padding(bottom = Dimensions.textSpacing),
                style = LocalLuxTypography.current.text,
            )

            // The media sits last, below the texts, and receives none of the card's modifier.
            MediaItem(item.media, onBufferingChanged, onError)
        }
    }

    @Composable
    fun MaterialList(
        materials: ImmutableList<MarketingMaterialUiModel>,
        onBufferingChanged: MarketingVideoStartedReference,
        onError: MarketingMaterialsErrorReference,
    ) {
        Column {
            materials.forEachIndexed { index, item ->
                VideoCard(item, onBufferingChanged, onError)

                // Dividers go only between cards. For three items, indices 0 and 1 get one and
                // index 2 (lastIndex) does not; a single item or an empty list draws none.
                if (index < materials.lastIndex) {
                    // The theme's divider value is converted to ULong because the Color
                    // constructor takes the packed colour bits.
                    HorizontalDivider(
                        thickness = Dimensions.dividerThickness,
                        color = Color(LocalLuxColors.current.divider.toULong()),
                    )
                }
            }
        }
    }

    @Composable
    fun MediaItem(
        media: Transferable,
        onBufferingChanged: MarketingVideoStartedReference,
        onError: MarketingMaterialsErrorReference,
        modifier: Modifier = Modifier,
    ) {
        when (media) {
            is ImageMedia -> {
                val tablet = isTablet()
                // Wide layouts load the landscape image and others the portrait one. The aspect
                // ratio below is chosen by the same check: 2 (twice as wide as tall) for wide
                // layouts versus 1 (square) otherwise.
                val imageUrl = if (tablet) media.imageUrlLandscape else media.imageUrlPortrait
                val placeholder = nextPlaceholder()
                val altText = media.altText
                // Crop fills the box at the chosen aspect ratio and cuts off whatever overflows
                // instead of letterboxing.
                val contentScale = ContentScale.Crop
                val aspectRatio = if (isTablet()) 2f else 1f
                ImageWithFallback(
                    imageUrl,
                    altText,
                    modifier.fillMaxWidth().aspectRatio(aspectRatio),
                    placeholder,
                    contentScale = contentScale,
                )
            }
            is VideoMedia -> {
                // The error reference is adapted through a function reference to its onError,
                // which fits VideoErrorListener because that is a fun interface.
                VideoPlayerViews.VideoPlayer(
                    media = media,
                    onBufferingChanged = onBufferingChanged,
                    onError = onError::onError,
                )
            }
        }
    }

    @Composable
    fun isTablet(): Boolean {
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape on any device counts as tablet, as does a portrait screen whose smallest width
        // exceeds 600dp. A portrait screen of exactly 600dp does not.
        return isLandscape || LocalConfiguration.current.smallestScreenWidthDp > 600
    }
}
