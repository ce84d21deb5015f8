/*
 * Builds the solnomex component, taking its shared dependencies from the core component passed in
 * at construction.
 */
package de.fenrorel.lounge.solnomex.di

import de.fenrorel.lounge.di.ComponentBuilder
import de.fenrorel.lounge.di.CoreComponent

class SolnoMexComponentBuilder(
    private val coreComponent: CoreComponent
) : ComponentBuilder<SolnoMexComponent> {

    override fun buildComponent(): SolnoMexComponent {
        return DaggerSolnoMexComponent.builder()
            .coreComponent(coreComponent)
            .build()
    }
}
