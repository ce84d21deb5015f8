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
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.helpers.SharedHelpers
import app.recent.RecentArticleGroup
import app.recent.RecentArticlesTransform
import common.CartArticlesQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import app.bridge.CacheWrapper
import app.evnero.RecentArticle
import app.evnero.RecentArticleStore
import app.recent.list.RecentArticleUiModel
import repository.RecentArticlesRepository
import app.resources2.ResourceText

class RecentArticlesRepositoryImpl(
    internal val campaignStore: CampaignStore,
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
     * The store of the recent_articles table (its queries and inserts), built on first use over
     * [database].
     */
    internal val remoteConfig: Lazy<RecentArticleStore> = lazy { RecentArticleStore(database) }

    /**
     * Only the Single is kept, not its result; each blockingGet on it subscribes again.
     */
    private val cachedRecentArticles by lazy { getRecentArticles() }

    override suspend fun loadRecentArticles() {
        getRecentArticles().await()
    }

    /**
     * Deletes the entries seen before the last three days, the window that the list loads
     * (trackRecent's DeleteRecentArticles, run before each reload of the page).
     */
    fun clearHistory(): Completable = Completable.fromAction {
        performBlocking(database, false, true) { connection ->
            connection.prepare("DELETE FROM recent_articles WHERE time_seen < ?").use {
                it.bindLong(1, System.currentTimeMillis() - 259200000L)
                it.step()
            }
        }
    }

    /**
     * The expired-cart group: the stored rows that were in the cart, of the open campaigns, minus
     * the articles in the cart now (RecentArticlesTransform kind 0 builds the group). Both IN lists
     * get one placeholder per element; the campaign ids are bound first, the cart SKUs after them.
     */
    fun observeArticles(): Single<RecentArticleGroup> =
        campaignStore.observeCampaigns("1").flatMap { campaigns ->
            val cartSkus = cartService.cartDetails?.campaigns?.flatMap { it.items }?.map { it.configSku }.orEmpty()
            val campaignIds = campaigns.map { it.identifier }
            val store = remoteConfig.value
            val builder = StringBuilder()
            builder.append("\n        SELECT * FROM recent_articles\n        WHERE was_in_cart=1\n        AND campaign_id IN (")
            val size = campaignIds.size
            SharedHelpers.appendPlaceholders(size, builder)
            builder.append(")")
            builder.append("\n")
            builder.append("        AND sku NOT IN (")
            // An empty cart list writes no placeholders into NOT IN.
            SharedHelpers.appendPlaceholders(cartSkus.size, builder)
            val sql = builder.append(")").append("\n").append("        ").toString()
            val query = CartArticlesQuery(sql, campaignIds, size, cartSkus, store)
            // Runs the query on the database's query context without its job, as Room's Rx queries do.
            rxSingle(database.getQueryContext().minusKey(Job)) { performSuspending(database, true, false, query) }
                .map { RecentArticlesTransform(this, campaigns, 0)(it) as RecentArticleGroup }
        }

    /**
     * Returns the rows in the reverse of the order the store emits them (the recent_articles
     * store of [remoteConfig]; the database's older DAO reads the old table).
     */
    fun getRecentArticles() =
        remoteConfig.value.getRecentArticlesList()
            .map { articles -> articles.reversed() }

    /**
     * The cart read cannot fail this chain: an error becomes an empty list, and firstOrError takes
     * only the current cart value.
     */
    fun getRecentArticleUiModels() =
        Single.zip(
            cartService.observeCart()
                .map { cart -> cart.campaigns.flatMap { it.items } }
                .firstOrError()
                .onErrorReturnItem(emptyList()),
            campaignStore.observeCampaigns("1"),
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
            val benefit = benefitType?.let { loggingHelper.resolveBenefit(it) }
            // Null when no campaign has this article's campaign id; the first match wins.
            val campaign = campaigns.find { item -> item.identifier == article.campaignId }
            RecentArticleUiModel(
                article,
                campaign,
                group,
                price?.let { loungeV2Repository.formatSalePrice(it) },
                price,
                originalPrice,
                benefitType?.let { articlePlusExtensions.buildLoyaltyBenefit(it, null) },
                if (benefit != null) !benefit.flag else true,
                description,
            )
        }
    }
}
