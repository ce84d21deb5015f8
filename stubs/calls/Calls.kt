// Stand-in for the call-adapter names of a Retrofit build: handed on to retrofit2's Call and
// CallAdapter. ExecutorCall delivers a call's callbacks on the given executor.
package calls

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor

typealias RemoteCall = Call<Any?>
typealias ResponseAdapter = CallAdapter<Any?, Any>

class ExecutorCall(private val callbackExecutor: Executor, private val delegate: RemoteCall) : RemoteCall {
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                callbackExecutor.execute {
                    // A call cancelled meanwhile reports a failure instead of its response.
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorCall, java.io.IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorCall, t) }
            }
        })
    }

    override fun execute(): Response<Any?> = delegate.execute()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): RemoteCall = ExecutorCall(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
