/*
 * Tracks the measured size of a scrolling container and works out how far the content must move so
 * that a target's bounds fit along one orientation. onMeasured stores each new size and, when that
 * size shrinks while the target already fitted, marks a snap as pending. computeSnapOffset and
 * decayOffset pass the target's edge, its extent and the current size to a decay spec. The spec is
 * flingDecay if set, otherwise the composition-local one. launchAnimation starts the snap
 * coroutine in the node's scope. Sizes and offsets are packed into Longs with x or width in the
 * high 32 bits.
 */
package app.compose2

import androidx.compose.foundation.gestures.Orientation
import coroutines.Launcher
import diagnostics.InternalErrors
import geometry.Bounds
import kotlinx.coroutines.CoroutineStart
import layout.LayoutHandle
import node.BoundsAwareNode
import node.LayoutAwareNode
import node.NodeUtils
import scroll.FlingDecaySpec
import sizing.SizeUtils
import app.rx.BaseNode
import unit.PackedSize
import kotlin.math.abs

class ScrollFlingNode(
    var orientation: Orientation,
    val scrollState: ScrollStateHolder,
    var enabled: Boolean,
    var flingDecay: FlingDecaySpec?
) : BaseNode(), LayoutAwareNode, BoundsAwareNode {
    /**
     * findTargetBounds returns null while this is null or detached.
     */
    var layoutCoordinates: LayoutHandle? = null
    /**
     * When true, onMeasured skips its shrink check, and decayOffset may fall back to
     * findTargetBounds.
     */
    var snapToAnchor = false
    var pendingSnap = false
    /**
     * It is only read in this class: onMeasured skips its check, and launchAnimation reports an
     * error, while it is true.
     */
    var animationRunning = false
    /**
     * decayOffset scans this from the back, and every entry must be an AnchorRequest.
     */
    val anchors = AnchorQueue(0)
    /**
     * Holds the last size given to onMeasured, with width in the high bits and height in the low
     * bits. A value of 0 makes decayOffset return 0.
     */
    var velocity: Long = 0

    override val isSwipeEnabled: Boolean
        get() = false

    /**
     * Only the axis of the orientation is compared. For example, a vertical height going from 800
     * to 600 compares as negative, while a width change is ignored.
     */
    override fun onMeasured(w: Long) {
        val previous = velocity
        velocity = w
        val comparison = when (orientation) {
            Orientation.Vertical -> (w and 0xFFFFFFFFL).toInt().compareTo((previous and 0xFFFFFFFFL).toInt())
            Orientation.Horizontal -> (w shr 32).toInt().compareTo((previous shr 32).toInt())
        }
        // The size shrank along the axis while the target needed no offset for the previous size
        if (comparison < 0 && !animationRunning && !snapToAnchor) {
            val bounds = findTargetBounds()
            // The offset is checked against the previous size: if the target needed no offset
            // before the shrink, a snap is flagged for later instead of being started here.
            if (bounds != null && isWithinTolerance(previous, bounds)) {
                pendingSnap = true
            }
        }
    }

    fun findTargetBounds(): Bounds? {
        if (!isAttached) return null
        return NodeUtils.requireCoordinator(this).localBoundsOf(layoutCoordinates?.takeIf { it.isAttached } ?: return null, false)
    }

    fun isWithinTolerance(flingVelocity: Long, bounds: Bounds): Boolean {
        val snapOffset = computeSnapOffset(flingVelocity, bounds)
        // Both axes must be within half a pixel; the axis that is not scrolled is always 0.
        return abs(Float.fromBits((snapOffset shr 32).toInt())) <= 0.5f &&
            abs(Float.fromBits((snapOffset and 0xFFFFFFFFL).toInt())) <= 0.5f
    }

    fun computeSnapOffset(flingVelocity: Long, bounds: Bounds): Long {
        val size = SizeUtils.toSize(flingVelocity)
        // Each axis reads its own half of the converted size, and only the axis matching the
        // orientation gets a real offset.
        val verticalOffset = if (orientation == Orientation.Vertical) {
            // A non-null flingDecay takes precedence over the spec from SnapLocals.
            val decay = flingDecay ?: NodeUtils.currentValueOf(this, SnapLocals.localDecaySpec) as DecaySpec
            decay.calculateOffset(bounds.top, bounds.bottom - bounds.top, Float.fromBits((size and 0xFFFFFFFFL).toInt()))
        } else 0f
        val horizontalOffset = if (orientation == Orientation.Horizontal) {
            val decay = flingDecay ?: NodeUtils.currentValueOf(this, SnapLocals.localDecaySpec) as DecaySpec
            decay.calculateOffset(bounds.left, bounds.right - bounds.left, Float.fromBits((size shr 32).toInt()))
        } else 0f
        // x in the high 32 bits, y in the low 32 bits
        return (horizontalOffset.toRawBits().toLong() shl 32) or (verticalOffset.toRawBits().toLong() and 0xFFFFFFFF)
    }

    fun launchAnimation() {
        val decay = flingDecay ?: NodeUtils.currentValueOf(this, SnapLocals.localDecaySpec) as DecaySpec
        // The error is only reported; a second animation is still launched.
        if (animationRunning) {
            InternalErrors.report("launchAnimation called when previous animation was running")
        }
        // A fresh SnapAnimationState is made on every launch, using SnapDefaults.animationSpec.
        val channel = SnapAnimationState(SnapDefaults.animationSpec)
        Launcher.launch(
            nodeScope(),
            null,
            CoroutineStart.UNDISPATCHED,
            SnapAnimationBlock(this, channel, decay, null),
            1
        )
    }

    companion object {
        @JvmStatic
        fun decayOffset(node: ScrollFlingNode, decay: DecaySpec): Float {
            if (PackedSize.isEqual(node.velocity, 0L)) return 0.0f
            val sorted = node.anchors.items
            var index = sorted.size - 1
            val content = sorted.content
            var candidate: Bounds? = null
            // Scans from the last request down, stopping at the first bounds larger than the current size along the axis
            if (index < content.size) {
                while (index >= 0) {
                    val bounds = (content[index] as AnchorRequest).boundsProvider.invoke() as Bounds?
                    if (bounds != null) {
                        val boundsSize = bounds.size
                        val current = SizeUtils.toSize(node.velocity)
                        val comparison = when (node.orientation) {
                            Orientation.Vertical -> java.lang.Float.compare(
                                Float.fromBits((boundsSize and 0xFFFFFFFFL).toInt()),
                                Float.fromBits((current and 0xFFFFFFFFL).toInt())
                            )
                            Orientation.Horizontal -> java.lang.Float.compare(
                                Float.fromBits((boundsSize shr 32).toInt()),
                                Float.fromBits((current shr 32).toInt())
                            )
                        }
                        // Worked example with a current height of 100 and request heights of 50,
                        // 80, 200, 60 and 40, scanned from the back. The 40 becomes the candidate,
                        // then the 60 replaces it, and the 200 stops the scan, so 60 wins. If the
                        // last request is already too big, it is used anyway.
                        if (comparison > 0) {
                            if (candidate == null) {
                                candidate = bounds
                            }
                            break
                        }
                        candidate = bounds
                    }
                    index--
                }
            }
            val target = candidate
                ?: if (node.snapToAnchor) node.findTargetBounds() else null
            if (target == null) return 0.0f
            val offset = SizeUtils.toSize(node.velocity)
            return when (node.orientation) {
                Orientation.Vertical -> decay.calculateOffset(
                    target.top,
                    target.bottom - target.top,
                    Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                )
                Orientation.Horizontal -> decay.calculateOffset(
                    target.left,
                    target.right - target.left,
                    Float.fromBits((offset shr 32).toInt())
                )
            }
        }
    }
}
