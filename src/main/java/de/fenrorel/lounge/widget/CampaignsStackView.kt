/*
 * Supplies the rows of a home screen widget's stacked campaign list. onCreate injects the data
 * source, runtime config and link service, so it must run before any other callback reads those
 * lateinit fields. onDataSetChanged subscribes to the widget campaigns and keeps the latest list
 * in itemsList, which getCount, getViewAt and getItemId then read. Each row shows discount text
 * and a campaign image, and carries a click fill-in intent that opens that campaign's catalog.
 */
package de.fenrorel.lounge.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import de.fenrorel.lounge.core.R.string.discount_prefix
import de.fenrorel.lounge.data.AlwaysAcceptingValidator
import de.fenrorel.lounge.data.room.campaign.CampaignDataModel
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.solnomex.CampaignsDataSource
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.util.ErrorLogger

import zloungex.getIntent
import zloungex.safeDispose

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import timber.log.Timber

import io.reactivex.disposables.Disposable

class CampaignsStackView(
    private val context: Context,
    private val intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    private var disposable: Disposable? = null
    /**
     * Starts empty, so the widget has zero rows until the first list arrives.
     */
    private var itemsList = emptyList<CampaignDataModel>()

    @Inject lateinit var campaignsDataSource: CampaignsDataSource
    @Inject lateinit var appRuntimeConfig: AppRuntimeConfig
    @Inject lateinit var linkService: LinkService

    override fun onCreate() {
        // The cast throws ClassCastException unless the application implements
        // CoreComponentProvider.
        val componentProvider = context.applicationContext as CoreComponentProvider

        DaggerWidgetComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun onDataSetChanged() {
        Timber.d("Widget: onDataSetChanged")
        // The request fails with TimeoutException after 10 seconds; handleError then logs it.
        disposable = campaignsDataSource.getWidgetCampaigns(AlwaysAcceptingValidator())
            .timeout(10, TimeUnit.SECONDS)
            .subscribe(
                { list ->
                    Timber.d("Widget: updating list with %s items", list.size)
                    itemsList = list
                },
                { throwable -> handleError(throwable) }
            )
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is TimeoutException -> ErrorLogger.logError(TimeoutException("Timeout updating widget view"))
            else -> ErrorLogger.logError(throwable)
        }
    }

    override fun onDestroy() {
        disposable?.safeDispose()
        disposable = null
    }

    /**
     * No image path means no rows at all, even if campaigns are loaded.
     */
    override fun getCount(): Int = if (getEventImagePath() != null) itemsList.size else 0

    override fun getViewAt(position: Int): RemoteViews {
        // A position at or past the current count gets the loading layout, so a stale index never
        // reaches itemsList.
        if (position >= this.count) {
            return this.loadingView
        }

        val rv = RemoteViews(context.packageName, R.layout.widget_open_campaign_item_layout)
        val item = itemsList[position]

        // A null prefix gives an empty string, so the text is just discountValue.
        val discountPrefix = item.discountPrefix?.let {
            context.getString(discount_prefix).format(it)
        } ?: ""
        rv.setTextViewText(
            R.id.widget_campaign_item_discount_text_view,
            discountPrefix + item.discountValue
        )

        try {
            val url = getEventImagePath()
            if (url != null) {
                // get() blocks until the image loads; any failure is swallowed and the row keeps
                // no image.
                val bitmap = ImageRequest.create(url + item.defaultImage).get()
                rv.setImageViewBitmap(R.id.widget_open_campaign_item_image_view, bitmap)
            }
        } catch (ignored: Throwable) {
            // do nothing
        }

        val fillItemIntent = linkService.nativeBuilder(Source.Widget)
            .catalog(item.identifier)
            .getIntent()
        rv.setOnClickFillInIntent(R.id.widget_stack_item, fillItemIntent)

        return rv
    }

    /**
     * The runtime config wins; otherwise the scheme-specific part of the intent's data URI is
     * used, and an empty one counts as null.
     */
    private fun getEventImagePath(): String? =
        appRuntimeConfig.eventImagePath
            ?: intent.data?.schemeSpecificPart?.takeIf { it.isNotEmpty() }

    override fun getLoadingView(): RemoteViews =
        RemoteViews(context.getPackageName(), R.layout.widget_loading_view)

    override fun getViewTypeCount(): Int = 3

    /**
     * Past the list end the position itself is the id, e.g. position 7 with 5 items gives 7.
     */
    override fun getItemId(position: Int): Long = (itemsList.getOrNull(position)?.identifier?.hashCode()
            ?: position).toLong()

    override fun hasStableIds(): Boolean = true
}
