package app.categorytab

import androidx.work.impl.foreground.SystemForegroundService
import callbacks.InitListener
import deferred.DeferredHost
import app.bridge2.DelegatingHandler
import helpers.AppHelpers
import listener.ValueListener
import pager.PageSelector
import search.SearchPanelView
import updates.UpdateReceiver

// Kinds of DeferredActionRunnable that no file constructs (CategoryTabFragment builds kind 0): their
// constructors, their branches of run() (1 to 7 and the else branch, run8) and the run functions,
// moved text unchanged out of the build.
internal abstract class DeferredActionRunnablePending {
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

            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            else -> run8()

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
