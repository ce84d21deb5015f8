package pdp.listeners

import androidx.lifecycle.viewModelScope
import app.parcel.sizes.ArticleRecommendationsUiModel
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel

/**
 * showLoading runs before the launch, so the loading state is set before the request starts.
 */
internal suspend fun PdpArticleRecoCarouselViewModel.loadArticleRecoCarousel(
  arguments: ArticleRecommendationsUiModel
) {
  showLoading()
  launchSafely(viewModelScope, LoadArticleRecos(this, arguments))
}
