package app.widget

import de.fenrorel.lounge.widget.WidgetProvider

/**
 * The injector through which WidgetProvider reaches the app component (as ShareBroadcastReceiver
 * does); AppComponent2 implements it and sets the provider's fields.
 */
interface WidgetComponent {
    fun injectWidgetProvider(provider: WidgetProvider)
}
