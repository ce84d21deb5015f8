/*
 * Builds the web view component on top of an existing CoreComponent, so its bindings come from
 * that shared core graph.
 */
package de.fenrorel.lounge.webview.di

import de.fenrorel.lounge.di.ComponentBuilder
import de.fenrorel.lounge.di.CoreComponent

class WebViewComponentBuilder(private val coreComponent: CoreComponent) : ComponentBuilder<WebViewComponent> {

    /**
     * Each call creates a new component instance.
     */
    override fun buildComponent(): WebViewComponent {
        return DaggerWebViewComponent.builder()
            .coreComponent(coreComponent)
            .build()
    }
}
