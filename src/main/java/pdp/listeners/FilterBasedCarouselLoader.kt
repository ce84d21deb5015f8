package pdp.listeners

import androidx.lifecycle.viewModelScope
import app.parcel.sizes.FilterBasedRecommendationsUiModel
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel

/**
 * showLoading runs before the launch, so the loading state is set before the filter-based
 * request starts.
 */
internal suspend fun PdpFilterBasedCarouselViewModel.loadFilterBasedCarousel(
  arguments: FilterBasedRecommendationsUiModel
) {
  showLoading()
  launchSafely(viewModelScope, LoadFilterBasedRecos(this, arguments))
}
