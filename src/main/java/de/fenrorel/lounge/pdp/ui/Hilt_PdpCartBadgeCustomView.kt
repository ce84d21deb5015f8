package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di3.AppComponent
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of PdpCartBadgeCustomView: injects its watchdog from the fragment component of the screen
 * the view sits in, once, when the view is created (not in layout previews).
 */
abstract class Hilt_PdpCartBadgeCustomView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), GeneratedComponentManager<Any> {

    private var componentManager: ViewComponentManager? = null

    private var injected = false

    init {
        if (!isInEditMode) inject()
    }

    fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent() as AppComponent
        (this as PdpCartBadgeCustomView).watchdog = component.module.watchdogProvider.get()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) componentManager = ViewComponentManager(this, true)
        return componentManager!!.generatedComponent()
    }
}
