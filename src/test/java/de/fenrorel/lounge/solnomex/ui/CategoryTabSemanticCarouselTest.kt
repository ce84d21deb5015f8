/*
 * Checks that the semantic articles carousel flag puts a semantic carousel at the top of the main
 * tab's open campaigns section. It checks the carousel's title, topic id and article count, and
 * its first articles, as the test backend serves them. As in the other config tests, the flag is
 * set and reloaded before the tab is first used.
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabSemanticCarouselTest : CategoryTabCase() {

    /** With the semantic carousel turned on, the main tab opens on the service's theme, its articles and their count. */
    @Test
    fun mainTabShowsTheSemanticCarousel() {
        // This must come before the first use of the tab, whose lazy fragment starts the home.
        ConfigRoutes.config(backend).featureConfigs = mapOf("article_recommendations" to mapOf("semantic_articles_carousel_enabled" to true))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // awaitModel { true } takes the first model the tab publishes. The cast after first()
        // fails unless the carousel leads the section.
        val carousel = awaitModel { true }.openCampaignsSection.first() as ArticlesCarouselUiModel
        assertEquals(SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL, carousel.properties.blockType)
        // The three values are compared as one list, so a failure shows all of them at once.
        assertEquals(listOf("In blue", "blue", 16), listOf(carousel.title, carousel.carouselTopicId, carousel.articlesCount))
        assertEquals(listOf("SKU2", "SKU3", "SKU10"), carousel.articles.filterIsInstance<CatalogArticleUiModel>().take(3).map { it.sku })
    }
}
