/*
 * Contract for objects that expose a single parameterless reset call.
 */
package de.fenrorel.lounge.ui

interface Resettable {
    fun reset()
}
