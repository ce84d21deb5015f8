/*
 * One step of session cleanup that SessionCleaner runs.
 */
package de.fenrorel.lounge.core

import io.reactivex.Completable

interface SessionCleanupTask {
    fun dispose(): Completable
}
