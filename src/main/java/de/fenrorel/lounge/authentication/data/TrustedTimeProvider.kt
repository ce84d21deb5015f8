/*
 * Supplies the current time from the Play Services TrustedTime client. Client creation starts on
 * the IO dispatcher as soon as the provider is built, and each call awaits that one shared client.
 */
package de.fenrorel.lounge.authentication.data

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.time.TrustedTime
import com.google.android.gms.time.TrustedTimeClient
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runInterruptible

class TrustedTimeProvider(
    context: Context,
    dispatchers: DispatcherProvider
) {
  private val clientDeferred: Deferred<TrustedTimeClient> = CoroutineScope(dispatchers.io).async {
    // Blocks on the client creation task, so it runs interruptibly
    runInterruptible {
      Tasks.await(TrustedTime.createClient(context))
    }
  }

  /**
   * Any failure, including failed client creation, yields null instead of an exception.
   */
  suspend fun computeCurrentUnixEpochMillis(): Long? = runCatching {
    clientDeferred.await().computeCurrentUnixEpochMillis()
  }.getOrNull()
}
