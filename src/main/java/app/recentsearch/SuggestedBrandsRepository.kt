/*
 * Supplies the suggested-brands carousel. When the feature flag allows it, brands are fetched from
 * the data source, converted, grouped and given a title, and the result is cached for each search
 * constraint.
 */
package app.recentsearch

import de.fenrorel.lounge.search.config.SearchConfig
import de.fenrorel.lounge.search.data.SuggestedBrandsDataSource
import de.fenrorel.lounge.search.data.converter.SuggestedBrandsConverter
import app.cache.CacheManager
import app.cache.TimedCachingPolicy
import app.featureconfig.FeatureConfigService
import factories.GroupFactory
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import app.search.ui.SuggestedBrandsCarouselUiModel

class SuggestedBrandsRepository(
    private val dataSource: SuggestedBrandsDataSource,
    private val cache: CacheManager,
    private val resourceProvider: ResourceText,
    private val featureConfigService: FeatureConfigService,
    private val converter: SuggestedBrandsConverter
) {
    suspend fun getSuggestedBrands(searchConstraint: String): SuggestedBrandsCarouselUiModel? {
        // With the feature disabled there is no cache or data-source access, and the method
        // returns null.
        return if (featureConfigService.loadFeatureConfig(SearchConfig).isSuggestedBrandsEnabled) {
            // The key embeds the constraint's hash, so different constraints keep separate timed
            // entries. A result with an empty brand list is returned as null.
            cache.getOrFetch(
                key = "BRANDS_CAROUSEL_KEY_${searchConstraint.hashCode()}",
                fetcher = { loadBrands(searchConstraint) },
                cachingPolicy = TimedCachingPolicy()
            ).takeIf { brands -> brands.brands.isNotEmpty() }
        } else null
    }

    /**
     * Used only as the cache fetcher above. The title comes from string resources and the
     * converted brands are grouped.
     */
    private suspend fun loadBrands(searchConstraint: String): SuggestedBrandsCarouselUiModel {
        val suggestedBrands = dataSource.getSuggestedBrands(searchConstraint)
        val brands = converter.convert(suggestedBrands)
        return SuggestedBrandsCarouselUiModel(
            title = resourceProvider.getString(R.string.search_suggested_brands_carousel_title),
            brands = GroupFactory.create(brands)
        )
    }
}
