package app.json5

import de.fenrorel.lounge.authentication.config.UaeM2Variant

/** This device's variant of the unified account experience experiment, as the sign-on code asks it. */
class JsonResult(val variant: UaeM2Variant) {
    fun isControl(): Boolean = variant == UaeM2Variant.CONTROL
}
