/*
 * Serves as a Retrofit callback that settles a future, or as a per-thread stack of active tracing
 * scopes, depending on which constructor filled `delegate`. `onResponse` and `onFailure` cast
 * `delegate` to the future. `pollLocal` casts it to the `ThreadLocal`, so each instance supports
 * only one of the two roles.
 */
package androidx.sqlite.db.framework

import calls.CallFuture as ActionCallback
import calls.RemoteCall as HttpCall
import retrofit2.Callback
import retrofit2.Response
import app.tracing.ActiveScope
import analytics.EventBuilder as Event

import retrofit2.HttpException

class d_2() :
    Callback<Any?>
{
    /** Wrapped object; its type depends on the constructor that was used. */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) : this() {
        this.delegate = delegate
    }

    /** Creates the delegate selected by the given kind code; other codes leave it null. */
    constructor(getSwipeRefreshableChildViews: Int) : this() {
        when (getSwipeRefreshableChildViews) {
            28 -> delegate = ThreadLocal<ActiveScope?>()
        }
    }

    override fun onResponse(call: HttpCall?, response: Response<Any?>) {
        // Success comes from the raw HTTP response (OkHttp treats codes 200 to 299 as successful),
        // not from whether a body is present.
        val successful = response.raw().isSuccessful
        val future = delegate as ActionCallback
        if (successful) {
            future.complete(response.body())
            return
        }
        // Non-success statuses fail the future with an `HttpException` that wraps the response, so
        // no body is delivered.
        future.completeExceptionally(HttpException(response))
    }

    /**
     * Transport or conversion failures reach the future as the thrown exception itself.
     */
    override fun onFailure(call: HttpCall?, throwable: Throwable) {
        (delegate as ActionCallback).completeExceptionally(throwable)
    }

    /** Returns the current span, first dropping finished scopes from this thread's stack. */
    fun pollLocal(): Event? {
        val spanWrapper = (delegate as ThreadLocal<ActiveScope?>).get()
            ?.span
        // Fast path: if the top span is absent or unfinished, it is returned without touching the
        // stack.
        return if (spanWrapper != null && spanWrapper.finished.get()) {
            (delegate as ThreadLocal<ActiveScope?>).let {
                var activeScope = it.get()
                // Walks `previous` links past finished scopes. For example, with stack A←B←C where
                // C and B are finished, the walk stops at A and A's span is returned.
                while (activeScope != null && activeScope.span.finished.get()) {
                    activeScope = activeScope.previous
                }
                // Writes back the trimmed stack, which may be null, so later calls on this thread
                // skip the finished scopes.
                it.set(activeScope)
                if (activeScope != null) {
                    activeScope.span
                } else {
                    null
                }
            }
        } else {
            spanWrapper
        }
    }

}
