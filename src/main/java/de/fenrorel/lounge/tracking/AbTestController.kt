/*
 * Declares an asynchronous lookup of a boolean feature flag with a default.
 */
package de.fenrorel.lounge.tracking

import io.reactivex.Single

interface AbTestController {
    fun getBoolean(featureFlag: String, defaultConfigValue: Boolean): Single<Boolean>
}
