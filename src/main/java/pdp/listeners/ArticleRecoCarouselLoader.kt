package pdp.listeners

import androidx.lifecycle.j0_2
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
  launchSafely(j0_2.h(this), LoadArticleRecos(this, arguments))
}
