package app.categorytab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.foreground.SystemForegroundService
import callbacks.InitListener
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import deferred.DeferredHost
import app.bridge2.DelegatingHandler
import helpers.AppHelpers
import listener.ValueListener
import pager.PageSelector
import search.SearchPanelView
import updates.UpdateReceiver

/**
 * Runs one of several deferred actions on [target], chosen by [kind] and applied with [value].
 */
internal class DeferredActionRunnable : Runnable {
    /**
     * Picks the branch in run(). Each constructor pairs it with the target type that branch casts
     * to.
     */
    val kind: Int
    /**
     * Writable after construction; kind 7 starts it at -1.
     */
    var value: Int
    val target: Any

    // kind=0: scrolls the fragment's list to [value]
    internal constructor(view: View, fragment: CategoryTabFragment, value: Int) : this(
        kind = 0,
        value = value,
        target = fragment,
    )

    // kind=2: passes [value] to the pager
    internal constructor(value: Int, pager: PageSelector) : this(
        kind = 2,
        value = value,
        target = pager,
    )

    // kind=4: notifies a copy of the callbacks; [value] == 1 means initialized
    internal constructor(list: List<InitListener>?, value: Int, e: Throwable?) {
        kind = 4
        AppHelpers.checkNotNull("initCallbacks cannot be null", list)
        // The copy means callbacks added to or removed from the caller's list later do not change
        // who this run notifies.
        target = ArrayList(list!!)
        this.value = value
    }

    // kind=7: value starts unset (-1)
    internal constructor(host: DeferredHost) : this(
        kind = 7,
        value = -1,
        target = host,
    )

    /**
     * Kind and target must agree, or run() throws ClassCastException.
     */
    internal constructor(value: Int, kind: Int, target: Any) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    override fun run() {
        // Kinds outside 0..7 fall through to run8, which expects an UpdateReceiver target.
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            else -> run8()
        }
    }

    // Tablets scroll straight to the position, otherwise the item is aligned to the top
    internal fun run0() {
        val fragment = target as CategoryTabFragment
        if (fragment.deviceConfigProvider.isTablet) {
            fragment.recyclerView.scrollToPosition(value)
        } else {
            val lm = fragment.recyclerView.layoutManager
            // On phones, other layout managers are left unscrolled.
            if (lm is LinearLayoutManager) {
                lm.scrollToPositionWithOffset(value, 0)
            }
        }
    }

    internal fun run1() {
        // A null delegate is skipped. A delegate that is not a ValueListener throws.
        val handler = (target as DelegatingHandler).delegate as ValueListener?
        handler?.onValue(value)
    }

    internal fun run2() {
        (target as PageSelector).onSelected(value)
    }

    internal fun run3() {
        (target as com.google.android.material.datepicker.k).h.n0(value)
    }

    internal fun run4() {
        @Suppress("UNCHECKED_CAST")
        val callbacks = target as ArrayList<InitListener>
        // Any value other than 1 reports failure to every callback.
        if (value != 1) {
            for (cb in callbacks) cb.onInitFailed()
        } else {
            for (cb in callbacks) cb.onInitialized()
        }
    }

    internal fun run5() {
        (target as SystemForegroundService).e.cancel(value)
    }

    internal fun run6() {
        (target as SearchPanelView).updatePosition(value)
    }

    internal fun run7() {
        val host = target as DeferredHost
        // This is still -1 if nothing set value after construction.
        host.receiver.dispatch(value, 4)
    }

    internal fun run8() {
        (target as UpdateReceiver).onUpdate(value)
    }
}
