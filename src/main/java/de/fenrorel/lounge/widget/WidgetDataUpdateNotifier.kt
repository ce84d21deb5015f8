package de.fenrorel.lounge.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import de.fenrorel.lounge.R
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.util.ErrorLogger

import zloungex.safeDispose

import java.util.concurrent.TimeUnit

import timber.log.Timber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class WidgetDataUpdateNotifier(
    private val context: Context,
    private val database: LoungeDatabase
) {
    private var disposable: Disposable? = null

    /**
     * distinctUntilChanged drops repeats of the same identifiers. throttleLatest then passes the
     * first change and, at the end of each 5 second window, the latest one, so the widget refreshes
     * at most once per window and still ends on current data.
     */
    fun start() {
        val campaignIdentifierStream: Flowable<List<String>> =
            database.archDatabase.campaignDao().getIdentifierStream().subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .throttleLatest(5, TimeUnit.SECONDS, true)

        disposable = campaignIdentifierStream
            .subscribe({ notifyWidget() }, { ErrorLogger.logError(it) })
    }

    fun stop() {
        disposable?.safeDispose()
    }

    /**
     * Refreshes every placed widget's stack, which leads to onDataSetChanged on their factories.
     */
    open fun notifyWidget() {
        Timber.d("Widget: trigger update")
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, WidgetProvider::class.java)
        val ids = manager.getAppWidgetIds(componentName)
        manager.notifyAppWidgetViewDataChanged(ids, R.id.widget_open_campaigns_stack_view)
    }
}
