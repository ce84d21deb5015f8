/*
 * Renders one list item through one of three composables, chosen by variant. It first casts the
 * untyped item, position, composer and change flags to each branch's expected types. If an
 * argument does not match its branch, the cast throws ClassCastException.
 */
package app.ui.content

import Ti.h_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import kotlin.jvm.internal.i_2
import r0.n_2

/** Composable item content; [variant] selects which of the three item kinds is rendered. */
class SwitchableComposable : h_2 {
    val variant: Int
    val target: Any?
    val callback: Function<*>

    /**
     * A variant of 0 or 1 selects those branches, and any other value falls to the third branch.
     */
    constructor(variant: Int, callback: Ti.c_2, target: Any?) {
        this.variant = variant
        this.target = target
        this.callback = callback
    }

    /**
     * Objects built this way always take the variant 0 branch.
     */
    constructor(target: Nd.d_2, callback: Ti.c_2) {
        variant = 0
        this.target = target
        this.callback = callback as i_2
    }

    override fun h(item: Any?, owner: Any?, position: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val entry = item as Pd.b_2
                val index = (position as Number).toInt()
                val itemComposer = composer as m_2
                val changedFlags = (changed as Number).toInt()
                val modifier = n_2.b
                // Moves the caller's change bits into the slots expected by the item composable.
                // For example, changed 14 shifts to 0x70, and 0x70 or 0x6000 gives 0x6070, since
                // 0x1c00 masks nothing here.
                val shiftedFlags = changedFlags shl 3
                I0.d_2.D(
                    target as Nd.d_2,
                    entry,
                    callback as Ti.c_2,
                    index,
                    modifier,
                    itemComposer,
                    (shiftedFlags and 0x70) or 0x6000 or (shiftedFlags and 0x1c00)
                )
                return Unit
            }
            1 -> {
                val entry = item as Ua.k
                val itemComposer = composer as m_2
                (target as C9.h_2).i(entry.a, callback as Pa.g_2, itemComposer, 0)
                return Unit
            }
            else -> {
                val entry = item as nb.m_2
                val itemComposer = composer as r_2
                val changedFlags = (changed as Number).toInt()

                // Remembers the first action, recreated when the entry or the target changes.
                itemComposer.V(-1633490746)
                // Only bits 1 to 3 are kept for the entry. For example, 0 xor 6 is 6, which is
                // above 4, so h(entry) decides. For 4, the xor gives 2, but changed and 6 equals
                // 4, so the entry counts as changed. For 2, both tests fail without calling h.
                val entryFlags = changedFlags and 0xe
                val entryState = entryFlags xor 6
                val entryChanged = entryState > 4 && itemComposer.h(entry) || (changedFlags and 6) == 4
                val firstHandler = target as app.catalog2.E_2
                // Because or does not short-circuit, f is called on the handler even when the
                // entry already counts as changed.
                val firstInvalid = entryChanged or itemComposer.f(firstHandler)
                var firstValue = itemComposer.K()
                val empty = l_2.a
                // A new value from ef.n_2 is stored with f0 when the inputs are invalid or when K
                // returned l_2.a. Otherwise the value from K is reused.
                if (firstInvalid || firstValue == empty) {
                    firstValue = ef.n_2(entry, firstHandler)
                    itemComposer.f0(firstValue)
                }
                val firstAction = firstValue as Ti.a_2
                itemComposer.p(false)

                // Remembers the second action, recreated when the callback or the entry changes.
                itemComposer.V(-1633490746)
                val secondHandler = callback as app.catalog2.E_2
                // As above, f is always evaluated on the callback handler, before the entry test.
                val secondInvalid = itemComposer.f(secondHandler) or
                    (entryState > 4 && itemComposer.h(entry) || (changedFlags and 6) == 4)
                var secondValue = itemComposer.K()
                if (secondInvalid || secondValue == empty) {
                    secondValue = Vc.g_2(secondHandler, 12, entry)
                    itemComposer.f0(secondValue)
                }
                val secondAction = secondValue as Ti.a_2
                itemComposer.p(false)

                // The masked entry flags are passed on as the change flags.
                G4.l_2.a(entry, firstAction, secondAction, null, itemComposer, entryFlags)
                return Unit
            }
        }
    }
}
