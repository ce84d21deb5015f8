/*
 * Declares one inject method for each product detail class that needs dependencies: the activity,
 * several fragments, two custom views and a view holder. Each class calls the overload that
 * matches its own type to have its fields filled.
 */
package de.fenrorel.lounge.pdp.di

import de.fenrorel.lounge.pdp.colorselector.ColorSelectionFragment
import de.fenrorel.lounge.pdp.fullscreen.FullScreenImageFragment
import de.fenrorel.lounge.pdp.sizeselector.SizePickerFragment
import de.fenrorel.lounge.pdp.ui.PdpActivity
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import de.fenrorel.lounge.pdp.ui.PdpRecoCustomView
import de.fenrorel.lounge.pdp.ui.SuggestedFilterCustomView
import de.fenrorel.lounge.pdp.ui.adapter.PdpImageFragment
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpSuggestionItemViewHolder

interface PdpComponent {
    fun inject(activity: PdpActivity)
    fun inject(fragment: PdpImageFragment)
    fun inject(fragment: SizePickerFragment)
    fun inject(fragment: ColorSelectionFragment)
    /**
     * The parameter name is capitalised like its type, but only the type selects the overload.
     */
    fun inject(PdpMediaFragment: PdpMediaFragment)
    fun inject(pdpRecoCustomView: PdpRecoCustomView)
    fun inject(viewHolder: PdpSuggestionItemViewHolder)
    fun inject(suggestedFilterCustomView: SuggestedFilterCustomView)
    fun inject(fullScreenImageFragment: FullScreenImageFragment)
}
