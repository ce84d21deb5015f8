package appdomain

import de.fenrorel.lounge.appdomain.model.AppDomain

/**
 * The domain used when none can be read, e.g. from a link with an unknown host.
 */
val AppDomain.Companion.DEFAULT: AppDomain
    get() = AppDomain.DE

/**
 * Throws NoSuchElementException when no domain has the given id.
 */
fun AppDomain.Companion.findById(id: Int): AppDomain = AppDomain.entries.first { it.id == id }

/**
 * Null when no domain has the given id.
 */
fun AppDomain.Companion.fromId(id: Int): AppDomain? = AppDomain.entries.find { it.id == id }
