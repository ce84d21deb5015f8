/*
 * Serves the rows of a collection app widget from a list of campaigns. onDataSetChanged replaces
 * the list with a blocking repository load, and getCount, getItemId and getViewAt all read that
 * shared list. Dependencies come lazily from a Hilt entry point on first access. getViewAt fills a
 * row with the campaign name, blocks while the image is fetched, and attaches a fill-in intent for
 * a catalog deeplink.
 */
package app.widget

import android.app.Application
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import de.fenrorel.lounge.links.Source
import app.deeplink.LinkResolver
import app.image.DrawableResponse
import app.image.FailureResponse
import app.image.ImageRequests
import androidx.core.graphics.drawable.toBitmap
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.solnomex.data.SolnoMexRepository
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import zloungex.getIntent
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class WidgetRemoteViewsFactory(val application: Application) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Resolved on first access, so building the factory does not touch the dependency graph.
     */
    val injector: WidgetEntryPoint by lazy {
        EntryPointAccessors.fromApplication(application.applicationContext, WidgetEntryPoint::class.java)
    }
    val solnoMexRepository: SolnoMexRepository by lazy { injector.solnoMexRepository() }
    val deeplinkBuilderFactory: LinkResolver by lazy { injector.deeplinkBuilderFactory() }
    val watchdog: Watchdog by lazy { injector.watchdog() }
    /**
     * Starts empty, so the widget shows no rows until the first load succeeds; a failed load keeps
     * the previous list.
     */
    var campaigns: List<CampaignDataModel> = emptyList()

    override fun getCount() = campaigns.size

    override fun getItemId(position: Int): Long {
        val campaignId = campaigns.getOrNull(position)?.identifier
        // The id is the hash of the campaign identifier, and falls back to the position when the
        // position is out of range or the identifier is null; with 3 campaigns, position 5 gives
        // id 5.
        return (campaignId?.hashCode() ?: position).toLong()
    }

    override fun getLoadingView(): RemoteViews = RemoteViews(application.packageName, 2131558781)

    override fun getViewAt(position: Int): RemoteViews {
        // A position past the end of the current list gets the loading layout instead of an index
        // exception.
        if (position >= campaigns.size) {
            return getLoadingView()
        }
        val views = RemoteViews(application.packageName, 2131558782)
        val campaign = campaigns[position]
        views.setTextViewText(2131363335, campaign.name)
        val imageUrl = campaign.defaultImage
        if (imageUrl != null) {
            // runBlocking holds the calling thread until the image request finishes, so the row
            // comes back with its bitmap already set.
            val result = runBlocking(EmptyCoroutineContext) {
                (application as LoungeApp).featureFlags.fetchImage(ImageRequests.imageRequestOf(imageUrl))
            }
            // Failures are only reported; the image view is left unset. Other response types are
            // ignored.
            when (result) {
                is DrawableResponse -> views.setImageViewBitmap(2131363338, result.drawable.toBitmap())
                is FailureResponse -> watchdog.error(
                    "Failed to download image: " + result.request.data,
                    result.throwable
                )
            }
        }
        val deeplinkBuilder = deeplinkBuilderFactory.createSourceLink(Source.Widget)
        val campaignId = campaign.identifier
        // Builds a widget-sourced link with authority catalog and the campaign id as path segment.
        val uri = deeplinkBuilder.uriBuilder().authority("catalog").appendPath(campaignId).build()
        // A fill-in intent is merged into the pending intent template set on the collection view,
        // so each row opens its own campaign.
        views.setOnClickFillInIntent(2131363340, uri.getIntent())
        return views
    }

    override fun getViewTypeCount() = 3

    /**
     * Row identity relies on getItemId above.
     */
    override fun hasStableIds() = true

    override fun onCreate() = Unit

    override fun onDataSetChanged() {
        Timber.d("Widget: onDataSetChanged")
        val error = runCatching {
            // blockingGet waits at most 7 seconds; on timeout the error can arrive directly or as
            // the cause of another exception.
            campaigns = solnoMexRepository.loadCampaigns().timeout(7L, TimeUnit.SECONDS).blockingGet()
            Timber.d("Widget: updating list with %s items", campaigns.size)
        }.exceptionOrNull()
        if (error != null) {
            // Both timeout forms are reported as one fresh TimeoutException with a fixed message;
            // any other error is reported as it is.
            if (error is TimeoutException || error.cause is TimeoutException) {
                watchdog.error(TimeoutException("Timeout updating widget view"))
            } else {
                watchdog.error(error)
            }
        }
    }

    override fun onDestroy() = Unit
}
