// Stand-in for an obfuscated foundation-layout class: the box layout. d gives the measure policy
// of a box; the composer stand-in r_2 records it on the layout node that it is set on, so that a
// run can tell a box, column or row (see u_2, k0_2) and their alignment apart;
// composition.StandInContent lays the node out as the served Box, Column or Row of the policy.
package androidx.compose.foundation.layout

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object o_2 {
    /** How a layout node arranges its children: kind is Box, Column or Row. */
    class Policy(
        @JvmField val kind: String,
        @JvmField val arrangement: Any?,
        @JvmField val alignment: Any?,
    ) : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
            throw UnsupportedOperationException("The composer stand-in measures nothing")

        override fun equals(other: Any?): Boolean =
            other is Policy && other.kind == kind && other.arrangement == arrangement && other.alignment == alignment

        override fun hashCode(): Int = (kind.hashCode() * 31 + arrangement.hashCode()) * 31 + alignment.hashCode()

        override fun toString(): String = "$kind($arrangement, $alignment)"
    }

    /** The measure policy of a box that aligns its children by alignment. */
    @JvmStatic
    fun d(alignment: Any?, propagateMinConstraints: Boolean): Policy = Policy("Box", null, alignment)

    /** An empty box with modifier. */
    @JvmStatic
    fun a(modifier: Modifier, composer: m_2, changed: Int) {
        (composer as r_2).emit("Box").props["modifier"] = modifier
    }
}
