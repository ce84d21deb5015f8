package loyalty.catalog.domain

/**
 * The campaign discount compliance flag; callers hand it on (as plusMember) to the campaign
 * mapper's omnibus flag.
 */
internal suspend fun fetchProvider(sectionLoader: PlusSectionLoader): Boolean {
    return sectionLoader.tabRepository.getCampaignDiscountCompliance()
}
