/*
 * Checks with the default config that the main tab's open campaigns section holds exactly one top
 * picks block. Its carousel must list SKU0 to SKU9 in order and end on a see-all card.
 */
package de.fenrorel.lounge.solnomex.ui

import app.campaign.CarouselArticleUiModel
import app.campaign.SeeAllArticleUiModel
import app.campaign.TopPicksBlockUiModel
import app.di3.TestLoungeApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabTopPicksTest : CategoryTabCase() {

    /** The main tab shows the service's top picks as a carousel that ends on a see-all card. */
    @Test
    fun mainTabShowsTheTopPicks() {
        // single fails if the section has no top picks block or more than one.
        val picks = awaitModel { true }.openCampaignsSection.filterIsInstance<TopPicksBlockUiModel>().single()
        val articles = picks.carouselItems.filterIsInstance<CarouselArticleUiModel>().map { it.catalogArticleUiModel.sku }
        // (0 until 10) builds SKU0 to SKU9. The see-all card is filtered out before the
        // comparison.
        assertEquals((0 until 10).map { "SKU$it" }, articles)
        // Comparing the exact class means a subclass of the see-all model would not pass.
        assertEquals(SeeAllArticleUiModel::class.java, picks.carouselItems.last()::class.java)
    }
}
