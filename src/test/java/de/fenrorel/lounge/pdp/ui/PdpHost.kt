package de.fenrorel.lounge.pdp.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigService
import app.di3.appGraph
import app.di3.signIn
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The product page's jobs from the app's start: a product link, through the redirect, opens the home shell, which shows
 * the article's page. One test a class: Compose's main dispatcher keeps the Choreographer of the JVM's first test (each
 * test class has a JVM of its own), so in a later test the page's composables no longer recompose or run their effects.
 */
object PdpHost {
    /** Signed in, with the shop's config loaded as the splash leaves it, follows the article's link and waits until its page shows it (with its similar articles) or an error. */
    fun open(sku: String): PdpFragment {
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        // Frames only as the clock moves: the home feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zlounge://catalog/open-1/articles/$sku"))
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java, shadowOf(redirect).nextStartedActivity).setup().get()
        fun pages() = home.supportFragmentManager.fragments.filterIsInstance<PdpFragment>()
        settle { pages().any { it.presenter.viewState.viewModel != null || it.binding.errorView.isVisible } }
        val page = pages().single()
        // A shown article's last load, its similar articles, ends before the test goes on (and the backend stops).
        if (page.presenter.viewState.viewModel != null) {
            settle { ViewModelProvider(page)[SimilarArticlesCarouselViewModel::class.java].uiState.value.uiModel != null }
        }
        return page
    }

    /** Runs the main looper while the loads run on their threads, until done holds (at most 40 s). */
    fun settle(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }
}
