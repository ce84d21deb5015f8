/*
 * Checks that turning on the best deals flag in the served config puts a best deal carousel into
 * the main tab's open campaigns section, in the order the test backend serves it. The config is
 * reloaded before the tab is first touched, because awaitModel reads the lazily created fragment,
 * and creating it starts the home activity.
 */
package de.fenrorel.lounge.solnomex.ui

import app.campaign.ArticlesCarouselUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import backend.ConfigRoutes
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runs the test on a simulated device, with TestLoungeApp as the application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabBestDealsTest : CategoryTabCase() {

    /** With the best deals carousel turned on, the main tab shows the service's best deals, the biggest savings first. */
    @Test
    fun mainTabShowsTheBestDeals() {
        // Set this on the backend before the reload below, and before any use of the tab, so the
        // home that starts reads the flag.
        ConfigRoutes.config(backend).featureConfigs = mapOf("article_recommendations" to mapOf("best_deals_enabled" to true))
        // load(true) fetches the config again, so the flag set above takes effect.
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // single fails if no carousel, or more than one, carries the best deal block type.
        val deals = awaitModel { true }.openCampaignsSection.filterIsInstance<ArticlesCarouselUiModel>()
            .single { it.properties.blockType == SolnoMexBlockType.BEST_DEAL_CAROUSEL }
        val skus = deals.articles.filterIsInstance<CatalogArticleUiModel>().map { it.sku }
        // take(3) checks only the head of the carousel, so a longer list still passes. A list
        // shorter than three fails.
        assertEquals(listOf("SKU59", "SKU54", "SKU49"), skus.take(3))
    }
}
