package pdp.listeners

import androidx.lifecycle.viewModelScope
import app.parcel.sizes.BrandRecommendationsUiModel
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel

/**
 * showLoading runs before the launch, so the loading state is set before the request starts.
 */
internal suspend fun PdpBrandRecoCarouselViewModel.loadBrandRecoCarousel(
  arguments: BrandRecommendationsUiModel
) {
  showLoading()
  launchSafely(viewModelScope, LoadBrandRecos(this, arguments))
}
