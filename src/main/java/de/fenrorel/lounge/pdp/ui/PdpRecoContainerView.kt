/*
 * Hosts at most one product-detail recommendation view in a vertical LinearLayout, taking its
 * tracker from the Hilt component on construction unless in edit mode. bindItem replaces the child
 * only when the config SKU changes and hands the tracker to the new PdpView. trackVisibleArticles
 * asks each PdpView child to run its own tracking later on the UI queue. The tracker must be
 * injected before bindItem is called.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import de.fenrorel.lounge.article.domain.model.ArticleSource
import app.di3.AppComponent
import app.parcel.sizes.PdpUiModel
import pdp.PdpRecoContainerViewInjector
import pdp.listeners.PdpView
import pdp.listeners.RecommendationCallback
import pdp.TrackableContainer
import app.pdp.tracking.PdpRecommendationTracker

open class PdpRecoContainerView(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet), TrackableContainer, GeneratedComponentManager<Any> {

    /**
     * Created on the first generatedComponent call and reused for every call after that.
     */
    private var componentManager: ViewComponentManager? = null
    lateinit var tracker: PdpRecommendationTracker
    lateinit var listener: RecommendationCallback

    /**
     * SKU of the item currently shown, null until the first bindItem call.
     */
    private var lastSku: String? = null

    var injected = false

    init {
        if (!isInEditMode) inject()
        orientation = VERTICAL
    }

    /**
     * post queues each child's runnable on the view's message queue, so the tracking runs after
     * this call returns rather than inside it.
     */
    override fun trackVisibleArticles() {
        children.filterIsInstance<PdpView>().forEach { pdpView ->
            pdpView.post(pdpView.trackVisibleRunnable)
        }
    }

    open fun inject() {
        // The flag turns repeat calls into no-ops.
        if (injected) return
        injected = true

        val component = generatedComponent() as PdpRecoContainerViewInjector as AppComponent
        tracker = component.createBasketManager()
    }

    fun bindItem(item: PdpUiModel, articleSource: ArticleSource, type: ArticleSource) {
        // Rebinding the same product does nothing: binding SKU A twice keeps the first view, while
        // binding B afterwards removes A's view and adds a fresh one.
        if (item.configSku == lastSku) return
        removeAllViews()

        val pdpView = PdpView(context)
        pdpView.bindPdpItem(item, tracker, articleSource, type)

        addView(pdpView)
        lastSku = item.configSku
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) componentManager = ViewComponentManager(this, true)
        return componentManager!!.generatedComponent()
    }
}
