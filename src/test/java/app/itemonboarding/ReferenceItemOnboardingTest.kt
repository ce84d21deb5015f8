package app.itemonboarding

import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import composition.picture
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class ReferenceItemOnboardingTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * From the start (an article's link): with the reference-item experiment on, the sizing service's onboarding
     * prompt opens the onboarding of its key; the brand and size of an item the customer owns, picked there, give the
     * page the size advised after it.
     */
    @Test
    fun theReferenceItemOnboardingGivesThePageTheSizeOfTheItemPicked() {
        ArticleRoutes.stock(backend).units["SKU1-L"] = 2
        val (pdp, sheet) = openReferenceItemOnboarding(backend)
        assertEquals("jeans-ref", sheet.onboardingKey)
        // The sheet loads the onboarding's context: the brands of the articles prompted with its key (SKU1's), then the sizes;
        // the taps go to the rows and button that the sheet's compiled steps composed (renderOnboardingStep).
        tap(sheet, "Lumara")
        // The size step draws each of the article's sizes as a choice of its own, with room for a finger around its text,
        // none over another.
        val sizes = listOf("XS", "S", "L", "XL").map { shown(sheet, it, clickable = true).boundsInRoot }
        picture(sheet.requireView(), "reference-item-size-step")
        val finger = 32 * sheet.resources.displayMetrics.density
        sizes.forEachIndexed { i, size ->
            assertTrue("$size among $sizes", size.width >= finger && size.height >= finger && sizes.drop(i + 1).none(size::overlaps))
        }
        tap(sheet, "L")
        tap(sheet, sheet.getString(R.string.get_recommendation))

        // The reference item is stored; the sheet closes with the size, and the page loads the size advised after it.
        PdpHost.settle { !sheet.isAdded && pdp.presenter.viewState.viewModel?.recommendedSimple != null }
        assertEquals(mapOf("jeans-ref" to "L"), ArticleRoutes.sizeAdvice(backend).referenceSizes)
        assertEquals(false, sheet.isAdded)
        assertEquals("SKU1-L", pdp.presenter.viewState.viewModel?.recommendedSimple?.simpleSku)
        // The page's size advice names the advised size.
        PdpHost.settle { pdp.binding.sizeRecoText.text.endsWith(" L") }
        assertEquals("Pdp sizerec simplesize info title L", pdp.binding.sizeRecoText.text.toString())
    }

    /**
     * When the onboarding's context fails to load (a key the sizing service no longer knows), the sheet shows the
     * error, and its close button ends the flow with no size.
     */
    @Test
    fun anOnboardingWhoseContextFailsShowsTheError() {
        val (_, sheet) = openReferenceItemOnboarding(backend) { ArticleRoutes.sizeAdvice(backend).onboardingKeys.clear() }
        shown(sheet, sheet.getString(R.string.error_title))
        tap(sheet, sheet.getString(R.string.generic_cta_close))
        PdpHost.settle { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
    }
}
