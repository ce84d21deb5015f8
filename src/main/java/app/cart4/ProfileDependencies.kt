package app.cart4

import dispatchers.DispatcherProvider

/**
 * The product page's article recommendations carousel's dependencies
 * (PdpArticleRecoCarouselViewModel.articleRecommendations): the dispatchers its load runs on.
 */
class ProfileDependencies(val dispatchers: DispatcherProvider)
