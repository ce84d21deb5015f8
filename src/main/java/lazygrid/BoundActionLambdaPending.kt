package lazygrid

import androidx.compose.foundation.lazy.layout.W_2
import app.compose4.LazyItemsSource
import app.image.ImageTarget
import app.image.ImageTargetImpl
import app.semantics.setContentDescription
import articlecard.ui.ProductImageViewHolder
import com.google.android.gms.measurement.internal.B_2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.image.ImageDownloadPriority
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Kinds of lazygrid.BoundActionLambda that no file constructs (only 4, the chip toggle, is built: the
// authentication SwitchLambda's chipactions.ChipClickAction(index, 4, onChipSelected) is this class;
// the (boundCount, Collection) constructor, kind 5, has no caller). Their branches are Compose lazy
// layout and semantics callbacks that the decompiler merged in; they return to BoundActionLambda once
// a caller builds their kind.
class BoundActionLambdaPending(
    private val boundCount: Int,
    private val kind: Int,
    private val captured: Any,
) : Function1<Any, Any> {

    /**
     * Fixes kind 5, so invoke inserts the collection into the argument list at index boundCount.
     */
    constructor(boundCount: Int, captured: Collection<*>) : this(boundCount, 5, captured)

    override fun invoke(invocationArg: Any): Any {
        val result = when (kind) {
            0 -> {
                val pre = invocationArg as W_2
                val measurer = captured as LazyLayoutMeasurer
                val state = measurer.scrollPosition
                // Enters and leaves the current snapshot without read observation
                val snapshot = B_2.e()
                val readObserver = snapshot?.readObserver()
                B_2.l(snapshot, B_2.h(snapshot), readObserver)
                var count = pre.a
                // A count of -1 is treated as 2.
                if (count == -1) count = 2
                // Calls pre.a with consecutive indices from boundCount. For example, boundCount 10
                // and count 2 give 10 and 11.
                for (offset in 0 until count) {
                    pre.a(boundCount + offset)
                }
                Unit
            }
            1 -> {
                val pre = invocationArg as W_2
                val src = captured as LazyItemsSource
                val state = src.scrollPosition
                val snapshot = B_2.e()
                val readObserver = snapshot?.readObserver()
                B_2.l(snapshot, B_2.h(snapshot), readObserver)
                var count = pre.a
                if (count == -1) count = 2
                for (offset in 0 until count) {
                    pre.a(boundCount + offset)
                }
                Unit
            }
            2 -> {
                val target = invocationArg as ImageTarget
                val holder = captured as ProductImageViewHolder
                target.setHeight(holder.imageSize)
                // Only position 0 loads at high priority.
                val priority = if (boundCount == 0) ImageDownloadPriority.HIGH else ImageDownloadPriority.LOW
                // setHeight has already run when this cast fails for any other ImageTarget.
                val implTarget = target as ImageTargetImpl
                implTarget.priority = priority
                val context = holder.itemView.context
                implTarget.placeholder = context.getDrawable(R.drawable.campaign_card_product_placeholder)
                Unit
            }
            3 -> {
                val rec = invocationArg as SemanticsPropertyReceiver
                val format = captured as String
                // boundCount is passed as a String, so the format needs %s. "%s items" with 3
                // gives "3 items", while %d throws.
                val formatted = String.format(format, boundCount.toString())
                setContentDescription(rec, formatted)
                Unit
            }
            else -> {
                val list = invocationArg as MutableList<Any?>
                // An index above the list size or below 0 throws IndexOutOfBoundsException. This
                // branch returns addAll's Boolean instead of Unit.
                list.addAll(boundCount, captured as Collection<Any?>)
            }
        }
        return result
    }
}
