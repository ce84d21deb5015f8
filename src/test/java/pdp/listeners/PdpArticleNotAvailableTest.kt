package pdp.listeners

import app.di3.TestLoungeApp
import backend.Backend
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PdpArticleNotAvailableTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** An article the shop doesn't hold: the page says it isn't available. */
    @Test
    fun anArticleTheShopDoesNotHoldIsShownAsNotAvailable() {
        val page = PdpHost.open("SKU999")
        assertEquals(page.getString(R.string.pdp_article_not_available_error_message), page.binding.errorView.text)
        assertEquals(null, page.presenter.viewState.viewModel)
    }
}
