package notification.permission

import android.util.Log
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import app.holder.WrappedSource
import app.network2.ApiClient
import app.reminder.ServiceProvider
import app.tracking.AttributesTracker
import com.google.android.gms.internal.measurement.a2
import io.reactivex.CompletableObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Predicate
import layout.AnchorReference

// Modes of ObserverAdapter that no file constructs, moved here unchanged: 0 (RxJava's
// completable error filter observer), 1 (constraintlayout-compose's vertical anchor: app.compose7
// ConstraintSpecs' applyAnchorConstraints calls are that library's linkTo, which it serves), 2 and 6
// (its API class, created lazily, is not named).
// They return to ObserverAdapter once a caller builds them.
abstract class ObserverAdapterPending {
    val mode: Int
    val first: Any?
    val second: Any?

    constructor(retrofitProvider: ApiClient, serviceProvider: ServiceProvider) {
        mode = 6
        this.first = serviceProvider
        // The client is created on first access of second, not at construction.
        this.second = lazy { retrofitProvider.create() }
    }

    constructor(attributesTracker: AttributesTracker, second: WrappedSource) {
        mode = 2
        this.first = attributesTracker
        this.second = second
    }

    constructor(filter: CompletableErrorFilter, downstream: CompletableObserver) {
        mode = 0
        this.second = filter
        this.first = downstream
    }

    constructor(index: Int, containerObject: CLObject) {
        mode = 1
        this.first = containerObject
        // The anchor name is resolved once here; an unknown index logs and falls back to "start".
        this.second = verticalAnchorIndexToAnchorName(index)
    }

    fun applyAnchorConstraints(
        anchor: AnchorReference,
        topMargin: Float = 0f,
        endMargin: Float = 0f,
    ) {
        // Any index not listed logs an error and falls back to "start".
        val verticalAnchor = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        // Builds [id, anchor name, top margin, end margin], e.g. ["5", "end", 8.0, 0.0], stored
        // under the name resolved in the constructor.
        val builder: CLContainer = CLArray(CharArray(0))
        builder.add(CLString.from(anchor.id.toString()))
        builder.add(CLString.from(verticalAnchor))
        builder.add(CLNumber(topMargin))
        builder.add(CLNumber(endMargin))

        (first as CLObject).put(second as String, builder)
    }

    @Suppress("UNCHECKED_CAST")
    fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                val downstream = first as CompletableObserver
                val test: Boolean
                try {
                    // If the predicate itself throws, both errors go downstream together in a
                    // CompositeException.
                    test = ((second as CompletableErrorFilter).predicate as Predicate<Throwable>).test(e)
                } catch (e1: Throwable) {
                    a2.Q(e1)
                    downstream.onError(CompositeException(e, e1))
                    return
                }
                // A matching error is swallowed and the downstream completes normally.
                if (test) {
                    downstream.onComplete()
                } else {
                    downstream.onError(e)
                }
            }
            else -> (second as SingleObserver<Any>).onError(e)
        }
    }

    companion object {
        private fun verticalAnchorIndexToAnchorName(verticalIndex: Int): String = when (verticalIndex) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }
}
