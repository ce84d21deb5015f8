// Stand-in for the parts of the served ConstraintLayout composable (constraintlayout-compose) that
// the library keeps internal, under the names that the project's inlined copies of it give them:
// the measurer, made with the screen density, the scope that the content creates its references in
// (each pass starts again from reset), and the constraint set that the scope describes, marked dirty
// when the content's helpers change. Nothing is measured: the composer stand-in r_2 lays nothing out.
package constraints

import androidx.compose.ui.unit.Density

class ConstraintMeasurer(@JvmField val density: Density)

/** A child's reference in the layout: id is its creation order in the pass. */
class LayoutRef(@JvmField val id: Any)

class ConstraintScope {
    private var nextId = 0

    /** Forgets the references of the last pass: the content creates them again in each pass. */
    fun reset() {
        nextId = 0
    }

    fun createRef(): LayoutRef = LayoutRef(nextId++)
}

class InlineConstraintSet(@JvmField val scope: ConstraintScope) {
    /** Whether the set must be applied again before the next measure pass. */
    @JvmField
    var knownDirty: Boolean = true
}
