package app.address

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh SessionRefreshTask runs under the link handler's lock (runBlocking): the app config
 * load of AppConfigRefresher. The completion slot of the compiled form is not kept.
 */
class SessionRefreshCoroutine(private val handler: AppDomainLinkHandler, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val refresh: suspend () -> Any? = { AppConfigRefresher(handler)() }
        return refresh.startCoroutineUninterceptedOrReturn(continuation)
    }
}
