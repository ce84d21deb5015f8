/*
 * Extends SearchView with a configurable debounce on query delivery, select-all on focus and
 * Shift+Tab focus movement. The debounce length comes from the query_debounce styled attribute and
 * defaults to 0, which turns debouncing off. With a positive value, setSearchQueryListener
 * subscribes the listener to a chain fed by querysubject. Queries are debounced on RxConfig's
 * debounce scheduler, moved to its observe scheduler and then delivered on the main thread. Those
 * subscriptions live in disposables until the view is detached, while the plain text listener is
 * installed in every case.
 */
package de.fenrorel.lounge.lux

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import checks.Preconditions
import io.reactivex.disposables.CompositeDisposable
import app.campaign2.CampaignUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import java.util.concurrent.TimeUnit
import app.scheduling.RxSchedulers
import operators.BufferedFlow
import operators.DebounceFlow
import operators.ScheduledFlow
import scheduling.RxConfig
import search.QueryTextListener
import streams.FlowableStream
import subjects.QuerySubject
import subscribers.CallbackSubscriber
import androidx.appcompat.widget.SearchView

/**
 * Search view that debounces the input: when a debounce time (in milliseconds) greater than 0 is set
 * in the styled attributes, the search query listener is only called once the user has stopped typing
 * for that time.
 *
 * In addition it provides a callback for focus changes of the search text field.
 */
public class DebounceSearchView(
    context: Context, attrs: AttributeSet?
) : SearchView(context, attrs) {

    /**
     * Holds the debounced query subscriptions. clear disposes them but keeps the container usable,
     * so a view that is attached again can subscribe anew.
     */
    private val disposables = CompositeDisposable()

    internal val querysubject: QuerySubject = QuerySubject()
    /**
     * LATEST keeps only the newest pending query when downstream can't keep up, so stale text is
     * dropped rather than queued.
     */
    private val queryFlowable = querysubject.toFlowable(BackpressureStrategy.LATEST)
    internal val debounceMillis: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LuxListItem, 0, 0)
        // A missing attribute gives DEFAULT_DEBOUNCE (0). Zero or negative values leave queries
        // undebounced.
        debounceMillis = array.getInteger(R.styleable.LuxListItem_query_debounce, DEFAULT_DEBOUNCE)
        array.recycle()

        findViewById<EditText>(R.id.search_src_text).apply {
            // Selecting the whole text on focus lets the user overwrite the previous query just by
            // typing.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    (view as EditText).setSelection(0, text.length)
                }
            }
        }

        background = CampaignUtils.getDrawable(context, R.drawable.lux_actionview_searchview_background)
    }

    private val searchClearButton: View get() = findViewById(R.id.search_close_btn)

    private val searchEditText: EditText get() = findViewById(R.id.search_src_text)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Only the key-down of Shift+Tab is handled. The left target is tried first, then the
            // one above, and the event is consumed only if one of them took focus.
            if (event.keyCode == KeyEvent.KEYCODE_TAB && event.isShiftPressed) {
                // Shift + Tab: move the focus to the left, or upwards if that fails
                if (focusSearch(FOCUS_LEFT)?.requestFocus() == true) {
                    return true
                } else if (focusSearch(FOCUS_UP)?.requestFocus() == true) {
                    return true
                }
                return super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing the debounced subscriptions here stops deliveries to the listener once the
        // view has left the window.
        disposables.clear()
    }

    public fun setOnClearListener(listener: () -> Unit) {
        searchClearButton.setOnClickListener { listener() }
    }

    public fun setOnFocusListener(listener: (Boolean) -> Unit) {
        // A view keeps one focus listener, so this replaces the select-all listener installed in
        // init.
        searchEditText.setOnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    public fun setSearchQueryListener(listener: (String) -> Unit) {
        val debounce = debounceMillis
        // Example: with query_debounce 300, four pushes into querysubject each within 300 ms of
        // the last give one listener call with the latest text, 300 ms after the final push.
        if (debounce > 0) {
            val unit = TimeUnit.MILLISECONDS
            val debounceScheduler = RxConfig.debounceScheduler
            Preconditions.requireNonNull("unit is null", unit)
            Preconditions.requireNonNull("scheduler is null", debounceScheduler)
            val debounced = DebounceFlow(queryFlowable, debounce.toLong(), debounceScheduler)

            val observeScheduler = RxConfig.observeScheduler
            Preconditions.requireNonNull("scheduler is null", observeScheduler)
            val scheduled = ScheduledFlow(debounced, observeScheduler)

            val mainThread = RxSchedulers.mainThread()
            val bufferSize = FlowableStream.BUFFER_SIZE
            Preconditions.verifyPositive(bufferSize, "bufferSize")
            // BufferedFlow hands delivery to the main thread with a buffer of
            // FlowableStream.BUFFER_SIZE, which is checked to be positive first.
            val observed = BufferedFlow(scheduled, mainThread, bufferSize)

            // RequestMax asks upstream for an unbounded number of items, so the subscriber never
            // limits delivery by request count.
            val onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE
            Preconditions.requireNonNull("onSubscribe is null", onSubscribe)
            val subscriber = CallbackSubscriber(
                { query: String -> listener(query) },
                Preconditions.ON_ERROR_MISSING,
                onSubscribe
            )
            observed.subscribe(subscriber)
            // Each call with a positive debounce adds another subscription. Earlier ones stay
            // active until the view is detached.
            disposables.add(subscriber)
        }

        // QueryTextListener is given both this view and the raw listener, and it is installed
        // whether or not debouncing is on.
        setOnQueryTextListener(QueryTextListener(this, listener))
    }

    private companion object {
        const val DEFAULT_DEBOUNCE = 0
    }
}
