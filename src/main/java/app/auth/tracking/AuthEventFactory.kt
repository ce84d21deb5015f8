/*
 * Builds a GaEvent2 from a screen name, an optional origin element and an auth method. The object
 * is itself a three-argument function, so it can be passed wherever such a factory is expected.
 */
package app.auth.tracking

import app.customer.sync.GaEvent2
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

object AuthEventFactory : (ScreenNames, EventElement?, AuthMethod) -> GaEvent2 {

    override operator fun invoke(
        screenName: ScreenNames,
        originName: EventElement?,
        authMethod: AuthMethod
    ): GaEvent2 = GaEvent2(screenName, originName, authMethod)
}
