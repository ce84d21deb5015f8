/*
 * Builds a GaEvent from a screen name, an optional element name and an auth method. The object is
 * itself a three-argument function, so it can be passed wherever such a factory is expected.
 */
package app.auth.tracking

import app.customer.sync.GaEvent
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

object ScreenEventFactory : (ScreenNames, EventElement?, AuthMethod) -> GaEvent {
    override operator fun invoke(
        screenName: ScreenNames,
        elementName: EventElement?,
        authMethod: AuthMethod
    ): GaEvent = GaEvent(screenName, elementName, authMethod)
}
