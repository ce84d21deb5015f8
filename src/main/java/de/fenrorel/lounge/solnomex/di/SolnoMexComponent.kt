/*
 * Injection entry points for the solnomex fragments, the category toolbar, the reco item view
 * holder and the preliminary cart dialog; each overload fills the passed object's fields, so call
 * it before those fields are used.
 */
package de.fenrorel.lounge.solnomex.di

import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.RecoItemViewHolder
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartDialog

interface SolnoMexComponent {

    fun inject(fragment: SolnoMexFragment)
    fun inject(fragment: CategoryTabFragment)
    fun inject(fragment: CategoryTabToolbarFragment)
    fun inject(viewHolder: RecoItemViewHolder)
    fun inject(dialog: PreliminaryCartDialog)
}
