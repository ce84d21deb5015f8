package loyalty.catalog.domain

/**
 * Callers use the returned Boolean as the plus-member flag.
 */
internal suspend fun fetchProvider(sectionLoader: PlusSectionLoader): Boolean {
    return sectionLoader.tabRepository.fetchCampaignDiscountCompliance2()
}
