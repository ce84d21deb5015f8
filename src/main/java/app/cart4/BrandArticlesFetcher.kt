package app.cart4

import dispatchers.DispatcherProvider

/**
 * The product page's brand recommendations carousel's dependencies
 * (PdpBrandRecoCarouselViewModel.brandRecommendations): the dispatchers its load runs on.
 */
class BrandArticlesFetcher(val dispatchers: DispatcherProvider)
