/*
 * Runs every cleanup task at the same time and completes once all of them have finished, failed or
 * timed out.
 */
package de.fenrorel.lounge.core

import dagger.Lazy
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SessionCleaner(private val tasks: Lazy<Set<SessionCleanupTask>>) {

    fun run(): Completable =
        Observable
            .fromIterable(tasks.get())
            .flatMapCompletable { task ->
                task
                    .dispose()
                    .doOnError { e -> ErrorLogger.logError(RuntimeException("Error running ${task::class.java.simpleName}", e)) }
                    .timeout(2, TimeUnit.SECONDS)
                    .onErrorComplete()
            }

}
