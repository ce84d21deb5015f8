/*
 * Reads a boolean Apptimize experiment variable lazily inside a Single, logging any failure and
 * emitting the caller's default value instead.
 */
package de.fenrorel.lounge.tracking.tool

import com.apptimize.ApptimizeVar
import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Single

class ApptimizeTestController : AbTestController {

    override fun getBoolean(name: String, defaultValue: Boolean): Single<Boolean> =
        Single.fromCallable {
            ApptimizeVar.createBoolean(name, defaultValue).value() as Boolean
        }.doOnError { ErrorLogger.logAnyError(it) }
            .onErrorReturnItem(defaultValue)
}
