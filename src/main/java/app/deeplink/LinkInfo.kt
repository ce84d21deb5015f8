package app.deeplink

import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type

/**
 * Exposes where a link came from and what kind it is.
 */
interface LinkInfo {
    val source: Source

    val type: Type
}
