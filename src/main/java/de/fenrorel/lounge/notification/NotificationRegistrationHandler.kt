/*
 * Declares push registration as a session cleanup task, so disposing the session unregisters the
 * device.
 */
package de.fenrorel.lounge.notification

import de.fenrorel.lounge.core.SessionCleanupTask
import io.reactivex.Completable

typealias AdvertisingId = String

interface NotificationRegistrationHandler : SessionCleanupTask {
    fun register(forceRegister: Boolean = false)
    fun unregister(): Completable

    override fun dispose(): Completable = unregister()
}
