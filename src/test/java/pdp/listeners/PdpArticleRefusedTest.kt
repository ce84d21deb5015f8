package pdp.listeners

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.di3.TestLoungeApp
import backend.Backend
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpArticleRefusedTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The shop refuses the article (503): only the error view shows, and a finger on retry, once it is served, shows the page whole. */
    @Test
    fun aRefusedArticleShowsOnlyItsErrorUntilRetryLoadsIt() {
        val served = backend.server.dispatcher
        var refused = true
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (refused && request.requestUrl!!.encodedPath.endsWith("/articles/SKU1")) MockResponse().setResponseCode(503) else served.dispatch(request)
        }
        val page = PdpHost.open("SKU1")
        val binding = page.binding
        assertEquals(listOf(true, false, false), listOf(binding.errorView, binding.pdpScrollView, binding.buttonContainer).map { it.isVisible })
        refused = false
        tap(binding.errorView.findViewById(R.id.error_retry_button))
        // The page shows whole: laid out, with its similar articles (their load ends before the backend stops).
        val carousel = ViewModelProvider(page)[SimilarArticlesCarouselViewModel::class.java]
        PdpHost.settle { carousel.uiState.value.uiModel != null && binding.pdpScrollView.height > 0 }
        assertEquals(listOf(false, true, true), listOf(binding.errorView, binding.pdpScrollView, binding.buttonContainer).map { it.isVisible })
    }
}
