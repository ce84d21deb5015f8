/*
 * Carries a Bundle of attributes that the dispatcher forwards as device info.
 */
package de.fenrorel.lounge.tracking.accengage

import android.os.Bundle

data class AccengageAttributesEvent(val attributes: Bundle) : AccengageEvent()
