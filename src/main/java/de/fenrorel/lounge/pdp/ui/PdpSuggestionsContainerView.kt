/*
 * Extends the recommendation container to show one PdpView per suggested filter of the bound
 * PdpUiModel. The rebuild happens inside trackVisibleArticles, and only when the suggestion list
 * differs from the one last shown. Each rebuild also reports a shown or not-shown screen view for
 * both the color and the category browse options. uiModel and articleSource must be set before
 * tracking is triggered, and the inherited child tracking runs after the rebuild.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.util.AttributeSet
import de.fenrorel.lounge.article.domain.model.ArticleSource
import analytics.AppComponent
import app.pdp.experiments.SuggestedFilter
import app.parcel.sizes.PdpUiModel
import pdp.PdpSuggestionsContainerViewInjector
import de.fenrorel.lounge.pdp.ui.PdpView

class PdpSuggestionsContainerView(context: Context, attributeSet: AttributeSet) :
    PdpRecoContainerView(context, attributeSet) {

    var uiModel: PdpUiModel? = null
    lateinit var articleSource: ArticleSource
    /**
     * Compared with !=, so an equal list coming from a new model causes no rebuild and no screen
     * views.
     */
    private var previousSuggestions: List<SuggestedFilter>? = null

    var suggestionsInjected = false

    init {
        if (!isInEditMode) inject()
        orientation = VERTICAL
    }

    override fun trackVisibleArticles() {
        // With no model bound nothing happens, not even the inherited child tracking.
        val pdp = uiModel ?: return
        val suggestions = pdp.suggestedFilters

        if (suggestions != previousSuggestions) {
            removeAllViews()

            for (suggestedFilter in suggestions) {
                val pdpView = PdpView(context)
                pdpView.bind(
                    suggestedFilter,
                    pdp.campaignId,
                    pdp.configSku,
                    tracker,
                    articleSource,
                    pdp.gender,
                    pdp.tabGender,
                )
                addView(pdpView)
            }
            previousSuggestions = suggestions

            // Each rebuild sends exactly two screen views, one per browse option: if the
            // suggestions hold only a PDP_COLOR_RECO entry, the color tag says shown and the
            // category tag says not shown.
            setOf(ArticleSource.PDP_COLOR_RECO, ArticleSource.PDP_CATEGORY_RECO).forEach {
                val screenTag = if (suggestions.any { item -> item.type == it }) {
                    if (it == ArticleSource.PDP_COLOR_RECO) {
                        "pdp_browseColor_shown|PDP|Browsing Option|Event - PDP - Browsing Option"
                    } else {
                        "pdp_browseCategory_shown|PDP|Browsing Option|Event - PDP - Browsing Option"
                    }
                } else {
                    if (it == ArticleSource.PDP_COLOR_RECO) {
                        "pdp_browseColor_notshown|PDP|Browsing Option|Event - PDP - Browsing Option"
                    } else {
                        "pdp_browseCategory_notshown|PDP|Browsing Option|Event - PDP - Browsing Option"
                    }
                }
                tracker.trackScreenView(screenTag)
            }
        }

        // Runs on every call, whether or not the list changed, so the children are tracked each
        // time.
        super.trackVisibleArticles()
    }

    override fun inject() {
        // Uses its own flag, so the inherited injected flag is left untouched.
        if (suggestionsInjected) return
        suggestionsInjected = true

        val component = generatedComponent() as PdpSuggestionsContainerViewInjector as AppComponent
        tracker = component.createBasketManager()
    }
}
