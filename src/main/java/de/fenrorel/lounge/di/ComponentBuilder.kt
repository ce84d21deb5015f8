/*
 * Creates a component of type T when buildComponent is called.
 */
package de.fenrorel.lounge.di

interface ComponentBuilder<out T> {
    fun buildComponent(): T
}
