/*
 * View contract for suggested-filter results: article list, progress state and error callback.
 */
package de.fenrorel.lounge.pdp.ui

import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel

interface SuggestedFilterView {
    fun setArticles(suggestions: List<PdpRecoItemViewModel>)
    fun enableProgress()
    fun onError()
}
