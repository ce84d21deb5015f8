/*
 * Gives access to the core component and builds feature components on request.
 */
package de.fenrorel.lounge.di

interface CoreComponentProvider {

    val coreComponent: CoreComponent

    fun <T> getComponent(componentClass: Class<T>, componentBuilder: ComponentBuilder<T>): T
}
