/*
 * Dagger component built on CoreComponent's bindings that fills the widget classes' @Inject
 * fields.
 */
package de.fenrorel.lounge.widget

import dagger.Component
import de.fenrorel.lounge.di.CoreComponent
import de.fenrorel.lounge.settings.ui.AddWidgetFragment

@Component(dependencies = [CoreComponent::class])
interface WidgetComponent {

    fun inject(target: AddWidgetFragment)
    fun inject(target: CampaignsStackView)
    fun inject(target: WidgetProvider)
}
