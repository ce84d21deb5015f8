package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di3.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import hilt.HiltContextWrapper

/**
 * Hilt base of PdpCartBadgeCustomView: injects its watchdog from the fragment component of the screen
 * the view sits in, once, when the view is created (not in layout previews).
 */
abstract class Hilt_PdpCartBadgeCustomView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), GeneratedComponentManager<Any> {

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

    /** The screen's fragment component: the fragment's inflater context (HiltContextWrapper) names the fragment. */
    override fun generatedComponent(): Any {
        var wrapper = context
        while (wrapper !is HiltContextWrapper) wrapper = (wrapper as ContextWrapper).baseContext
        return (wrapper.fragment as GeneratedComponentManager<*>).generatedComponent()!!
    }
}
