/*
 * Opens the product page for a SKU the backend does not hold. It checks that the page shows the
 * not-available message, leaves no progress view, holds no view model, and that the error view's
 * home button starts the main activity with no data.
 */
package pdp.listeners

import androidx.core.view.isVisible
import app.di3.TestLoungeApp
import backend.Backend
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpArticleNotAvailableTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** An article the shop doesn't hold: the page says it isn't available, with no spinner left over it, and a finger on home opens My Lounge. */
    @Test
    fun anArticleTheShopDoesNotHoldIsShownAsNotAvailable() {
        val page = PdpHost.open("SKU999")
        assertEquals(page.getString(R.string.pdp_article_not_available_error_message), page.binding.errorView.text)
        assertEquals(false, page.binding.progress.isVisible)
        // No article data was turned into a view model, so nothing from a page is drawn behind the
        // error.
        assertEquals(null, page.presenter.viewState.viewModel)
        tap(page.binding.errorView.findViewById(R.id.error_home_button))
        // The activity start follows the tap after the main looper runs, so the test waits for it
        // to be recorded.
        PdpHost.settle { shadowOf(page.requireActivity()).peekNextStartedActivity() != null }
        val home = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(SolnoMexActivity::class.java.name, home.component?.className)
        // No data in the intent means the main activity opens at its default screen rather than at
        // a deep link.
        assertEquals(null, home.data)
    }
}
