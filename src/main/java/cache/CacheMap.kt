package cache

import abtesting.assignment.AbTestController
import app.json5.JsonResult
import de.fenrorel.lounge.authentication.config.UaeM2Experiment
import de.fenrorel.lounge.authentication.config.UaeM2Variant

/**
 * The sign-on graph's holder, built by kind: over the A/B test controller it loads this device's variant of the
 * unified account experience experiment (LoginHandler, the terms screen, the sign-on screen's experiments);
 * kind 28 holds the auth method storage that LoginHandler writes.
 */
class CacheMap(val kind: Int, val storage: Any?) {

    constructor(featureConfig: AbTestController) : this(0, featureConfig)

    suspend fun load(): Any = invoke()

    suspend operator fun invoke(): JsonResult =
        JsonResult((storage as AbTestController).resolveValue<UaeM2Variant>(UaeM2Experiment))
}
