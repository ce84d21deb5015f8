/*
 * Supplies the current wall-clock time in milliseconds, read fresh on each access.
 */
package de.fenrorel.lounge.data

class TimeFactory {

    val timeInMillis: Long
        get() = System.currentTimeMillis()
}
