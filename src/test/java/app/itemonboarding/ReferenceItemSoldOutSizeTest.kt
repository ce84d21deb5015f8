package app.itemonboarding

import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class ReferenceItemSoldOutSizeTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * The sold-out size from the start (an article's link): when the size advised after the reference item is sold
     * out in the article's campaign, the onboarding says so instead of advising it, and going on closes it with that
     * failure and no size.
     */
    @Test
    fun aSoldOutAdvisedSizeEndsTheOnboardingWithItsMessage() {
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-L" to 0, "SKU1-S" to 2))
        val (_, sheet) = openReferenceItemOnboarding(backend)
        tap(sheet, "Lumara")
        tap(sheet, "L")
        tap(sheet, sheet.getString(R.string.get_recommendation))

        shown(sheet, sheet.getString(R.string.size_reco_widget_not_available_recommended_size_sold_out_status_screen_title, "L"))
        shown(sheet, sheet.getString(R.string.size_reco_widget_not_available_recommended_size_sold_out_status_screen_text))
        tap(sheet, sheet.getString(R.string.generic_cta_close))

        PdpHost.settle { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
        val result = sheet.viewModel.uiState.value.result!!
        assertEquals(RecoFailedType.SOLD_OUT_SIZE to null, result.recoFailedType to result.recommendedSize)
    }
}
