package de.fenrorel.lounge.recent.ui

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import app.events.ArticleViewedEvent
import app.subscription.SubscriptionFactory
import app.recent.list.RecentArticleUiModel
import app.uistate.ArticleListAction
import app.uistate.RemoveArticle
import backend.Backend
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class RecentArticlesViewModelTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** An article opened from a campaign of the home is listed as recently viewed; removed, the list is empty. */
    @Test
    fun anOpenedArticleIsListedUntilRemoved() {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val viewModels = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(mapOf("KEY_TAB_TAG" to "1"))).hiltViewModelMap
        // The app's first activity start subscribes the bus's listeners; the home's tab stores its open campaigns.
        Robolectric.buildActivity(Activity::class.java).setup()
        val tab = viewModels.getValue(CategoryTabViewModel::class.java).get() as CategoryTabViewModel
        tab.selectTab("1", false)
        await { tab.uiStateHolder.value.uiModel != null }

        // The product page of SKU3 (campaign open-1) was shown.
        (graph.recentViewsProvider.get() as SubscriptionFactory).subscriptionStore.onNext(
            ArticleViewedEvent("SKU3", "Jacket", "Adeno", "ad", "blue", ArticleSource.CATALOG, "Open 1", "open-1", false, null,
                null, false, false, null, null, 5999, 3999, "FEMALE", null, false)
        )
        val history = graph.createRecentArticlesRepository()
        await { history.getRecentArticles().blockingGet().isNotEmpty() }
        // The recently viewed page, as it resumes.
        val recent = viewModels.getValue(RecentArticlesViewModel::class.java).get() as RecentArticlesViewModel
        val listed = { recent.state.value.uiModel.groups.flatMap { it.articles }.filterIsInstance<RecentArticleUiModel>() }
        recent.onAction(ArticleListAction.Resume)
        await { listed().isNotEmpty() }
        assertEquals(listOf("SKU3"), listed().map { it.article.sku })
        assertEquals("open-1", listed().single().campaign?.identifier)

        recent.onAction(RemoveArticle(listed().single()))
        await { listed().isEmpty() }
        assertEquals(emptyList<Any>(), listed())
    }

    /** A tab stored with no open campaigns reads back with no campaign ids, not with one empty id. */
    @Test
    fun aTabStoredWithNoCampaignsReadsBackNoIds() {
        val database = appGraph().database.get() as LoungeDatabase
        thread { database.campaignDao().storeOpenCampaigns("9", null, emptyList()) }.join()
        assertEquals(emptyList<String>(), database.collectionDao().observeCollection("campaigns_9").blockingGet().items)
    }

    /** Runs the main looper while the loads run on their threads, until done holds (at most 20 s). */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
