package app.tracking3

import de.fenrorel.lounge.tracking.ga.CreativeName
import de.fenrorel.lounge.tracking.ga.EventContext

/** The creative of the same name as the list context; null without a context or such a creative. */
fun EventContext?.toCreativeName(): CreativeName? =
    this?.let { context -> CreativeName.values().firstOrNull { it.name == context.name } }
