package de.fenrorel.lounge.cart.data

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import app.events.ArticleViewedEvent
import app.subscription.SubscriptionFactory
import app.config2.ConfigoRepository
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import backend.ConfigRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An article that left the cart while its campaign is open is counted by the worker, which posts the expired-articles notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ExpiredArticlesNotificationWorkerTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theWorkerPostsTheNotificationForAnAvailableArticleThatLeftTheCart() {
        val graph = appGraph().apply { signIn() }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (graph.configService.get() as app.config.ConfigService).load(true) }
        // The notification's experiment is on for this user (its default is off).
        ConfigRoutes.config(backend).abTests = mapOf("expired_article_retrieval_v2" to mapOf("name" to "Expired articles", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "off", "variant_b_assignment" to "on", "forced_assignment" to "on"))
        kotlinx.coroutines.runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // The app's first activity start subscribes the bus's listeners; the home's tab stores its open campaigns.
        Robolectric.buildActivity(Activity::class.java).setup()
        val viewModels = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle(mapOf("KEY_TAB_TAG" to "1"))).hiltViewModelMap
        val tab = viewModels.getValue(CategoryTabViewModel::class.java).get() as CategoryTabViewModel
        tab.selectTab("1", false)
        await { tab.uiStateHolder.value.uiModel != null }
        // The product page of SKU0 (campaign open-1) was shown.
        (graph.recentViewsProvider.get() as SubscriptionFactory).subscriptionStore.onNext(
            ArticleViewedEvent("SKU0", "Shirt 0", "Adeno", "ad", "blue", ArticleSource.CATALOG, "Summer shoes", "open-1", false, null,
                StockStatus.AVAILABLE, false, false, null, null, 5999, 3999, "FEMALE", null, false)
        )
        val history = graph.createRecentArticlesRepository()
        await { history.getRecentArticles().blockingGet().isNotEmpty() }

        // SKU0 and SKU1 are reserved and the cart loads; then SKU0 leaves the cart while SKU1 stays.
        val cart = CartRoutes.cart(backend)
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU0-S" to 3, "SKU1-S" to 3))
        cart.units.putAll(mapOf("SKU0-S" to 1, "SKU1-S" to 1))
        cart.reserve()
        graph.createCartUseCase().reloadCart().blockingGet()
        await { history.getRecentArticles().blockingGet().single().wasInCart == true }
        cart.units.remove("SKU0-S")
        graph.createCartUseCase().reloadCart().blockingGet()

        // WorkManager builds the worker through LoungeApp's worker map and runs it.
        val context = RuntimeEnvironment.getApplication()
        val request = OneTimeWorkRequestBuilder<ExpiredArticlesNotificationWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        await { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification("expired_articles_notification", 1)
        assertEquals(context.getString(R.string.notification_expired_articles_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.resources.getQuantityString(R.plurals.notification_expired_articles_message, 1).format(1),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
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
