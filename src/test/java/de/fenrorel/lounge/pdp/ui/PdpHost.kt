package de.fenrorel.lounge.pdp.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import app.config.ConfigService
import app.di3.ComponentRegistry
import app.di3.appGraph
import app.di3.signIn
import app.product.info.AuthEventHandler
import app.ui.base.BaseHiltFragment
import dagger.hilt.internal.GeneratedComponentManager
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pdp.listeners.PdpFavouriteOwner
import pdp.listeners.PdpNavigationParams

/**
 * What the product page's jobs need of the home shell (HomeActivity never idles under Robolectric: its feed animates
 * for ever): an activity with the app's activity component that shows the screen handed to it.
 */
class PdpHost : AppCompatActivity(), GeneratedComponentManager<Any>, PdpFavouriteOwner {
    private val component by lazy { ComponentRegistry(appGraph()).activityComponentBuilder().activity(this).build() }

    override fun generatedComponent(): Any = component

    override fun onDataReceived(p: BaseHiltFragment, c: FragmentTransaction.() -> Unit) {
        supportFragmentManager.beginTransaction().apply(c).replace(android.R.id.content, p).commit()
    }

    companion object {
        /** Signed in, with the shop's config loaded, opens the article's page as the catalog does and waits until it shows it or an error. */
        fun open(sku: String): PdpFragment {
            val graph = appGraph()
            graph.signIn()
            graph.createAppSettingsRepository().saveCountryCode(17, "DE")
            runBlocking { (graph.configService.get() as ConfigService).load(true) }
            val host = Robolectric.buildActivity(PdpHost::class.java).setup().get()
            AuthEventHandler(graph.watchdog.get() as Watchdog)
                .openPdp(host, PdpNavigationParams(sku = sku, campaignId = "open-1", articleSource = ArticleSource.CATALOG))
            settle { host.supportFragmentManager.fragments.filterIsInstance<PdpFragment>().any { it.presenter.viewState.viewModel != null || it.binding.errorView.isVisible } }
            return host.supportFragmentManager.fragments.filterIsInstance<PdpFragment>().single()
        }

        /** Runs the main looper while the loads run on their threads, until done holds (at most 20 s). */
        fun settle(done: () -> Boolean) {
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(50)
            }
        }
    }
}
