/*
 * Turns a callback-based lookup into a suspend function: getConsentId stays suspended until the
 * callback given to g resumes it with it.a, or the callback given to e resumes it with the
 * received exception.
 */
package de.fenrorel.mobile.consent

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import tg.a_2

class AppSetIdProvider(
    private val applicationContext: Context
) : SharedConsentIdProvider {

    override suspend fun getConsentId(): String =
        suspendCoroutine { continuation ->
            val appSetIdInfoResponse = a_2(applicationContext).a()
            appSetIdInfoResponse.g {
                continuation.resume(it.a)
            }
            appSetIdInfoResponse.e {
                continuation.resumeWithException(it)
            }
        }
}
