package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.fenrorel.lounge.lux.R

/** Edits the constraints of a FlowToolbar's content view (R.id.toolbar_content) in a ConstraintSet. */
class ConstraintEditor {
    private val set = ConstraintSet()

    fun clone(layout: ConstraintLayout) = set.clone(layout)

    /** Removes the content's constraint on [side]. */
    fun clear(side: Int) = set.clear(R.id.toolbar_content, side)

    /** Ties the content's [side] to [targetSide] of view [targetId], [margin] apart. */
    fun connect(side: Int, targetId: Int, targetSide: Int, margin: Int) =
        set.connect(R.id.toolbar_content, side, targetId, targetSide, margin)

    fun applyTo(layout: ConstraintLayout) = set.applyTo(layout)
}
