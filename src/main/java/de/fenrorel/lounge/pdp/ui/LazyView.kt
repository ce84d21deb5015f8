/*
 * Single-method contract whose implementers define what activate does.
 */
package de.fenrorel.lounge.pdp.ui

interface LazyView {
    fun activate()
}
