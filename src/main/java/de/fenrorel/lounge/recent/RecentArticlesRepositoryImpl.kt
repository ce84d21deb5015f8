package de.fenrorel.lounge.recent

import articledescription.buildArticleDescription
import app.common2.SharedHelper
import app.catalog.CampaignRepository
import app.campaign.store.CampaignStore
import app.cart3.CartManager
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.util.data.TimeFactory
import app.helpers.AppRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import app.bridge.CacheWrapper
import app.evnero.RecentArticle
import app.recent.list.RecentArticleUiModel
import repository.RecentArticlesRepository
import app.resources2.ResourceText

class RecentArticlesRepositoryImpl(
    private val campaignStore: CampaignStore,
    categoryTabIdentifier: CategoryTabIdentifierImpl,
    internal val database: LoungeDatabase,
    private val cartService: CartManager,
    private val campaignRepository: CampaignRepository,
    timeFactory: TimeFactory,
    internal val loungeV2Repository: AppRepository,
    internal val loungeV3Repository: AppRepository,
    internal val articlePlusBenefitDomainConverter: ArticlePlusBenefitDomainConverterImpl,
    internal val articlePlusExtensions: SharedHelper,
    internal val resourceProvider: ResourceText,
    internal val loggingHelper: CacheWrapper,
) : RecentArticlesRepository {

    /**
     * Only the Single is kept, not its result; each blockingGet on it subscribes again.
     */
    private val cachedRecentArticles by lazy { getRecentArticles() }

    override suspend fun loadRecentArticles() {
        getRecentArticles().await()
    }

    /**
     * Returns the rows in the reverse of the order the DAO emits them.
     */
    fun getRecentArticles() =
        database.recentArticlesDao().getRecentArticlesList()
            .map { articles -> articles.reversed() }

    /**
     * The cart read cannot fail this chain: an error becomes an empty list, and firstOrError takes
     * only the current cart value.
     */
    fun getRecentArticleUiModels() =
        Single.zip(
            cartService.observeCart()
                .map { cart -> cart.articles }
                .firstOrError()
                .onErrorReturnItem(emptyList()),
            campaignStore.getCampaigns("1"),
        ) { cartArticles, campaigns -> Triple(cachedRecentArticles.blockingGet(), cartArticles, campaigns) }
            .map { (articles, _, campaigns) -> articles to campaigns }
            .map { (articles, campaigns) -> mapToUiModels(articles, RecentArticlesGroup.All, campaigns) }

    fun mapToUiModels(
        articles: List<RecentArticle>,
        group: RecentArticlesGroup,
        campaigns: List<CampaignDataModel>,
    ): List<RecentArticleUiModel> {
        return articles.map { article ->
            // A non-zero amount is formatted, otherwise the stored text is used
            val price = if (article.salePriceInCents != 0) {
                loungeV2Repository.formatPriceOrEmpty(article.salePriceInCents, loungeV3Repository)
            } else {
                article.salePrice
            }
            val originalPrice = if (article.originalPriceInCents != 0) {
                loungeV2Repository.formatPriceOrEmpty(article.originalPriceInCents, loungeV3Repository)
            } else {
                article.originalPrice
            }
            val description =
                buildArticleDescription(article.brandName, article.productTitle, price, false, originalPrice, resourceProvider)
            val benefitType = article.loyaltyBenefitType
            val benefit = benefitType?.let { loggingHelper.getBenefit(it) }
            // Null when no campaign has this article's campaign id; the first match wins.
            val campaign = campaigns.find { item -> item.identifier == article.campaignId }
            RecentArticleUiModel(
                article,
                campaign,
                group,
                price?.let { loungeV2Repository.toSpannable(it) },
                price,
                originalPrice,
                benefitType?.let { articlePlusExtensions.toPlusBenefitUiModel(it, null) },
                if (benefit != null) !benefit.isUsed else true,
                description,
            )
        }
    }
}
