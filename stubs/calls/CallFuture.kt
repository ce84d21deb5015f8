// Stand-in for the future a Retrofit call adapter hands out: cancelling it cancels the call.
package calls

import java.util.concurrent.CompletableFuture

class CallFuture(val call: RemoteCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
