/*
 * Renders one of two bottom-sheet bodies as a Compose content lambda that takes padding or a
 * column scope, a composer and a change bitmask. Mode 0 comes from the first constructor and shows
 * personal details as a loading view, a details view or nothing, with an optional fullscreen error
 * overlay on top. Mode 1 comes from the second constructor and builds a column node holding a
 * header, a weighted buttons row and a footer for manufacturer details. Both modes reuse the same
 * slot fields, so the runtime types of those fields depend on which constructor ran.
 */
package ui

import app.account.PersonalDetailsUiState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.a2
import tortemex.com.google.protobuf.N2_2
import manufacturer.ManufacturerDetailsSheet
import overlay.FullscreenOverlays
import personaldetails.PersonalDetailsViews
import spacing.OrderBlockSpacing
import app.catalog.uimodel.ManufacturerDetailsUiModel

class ModalSheetContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 from the personal-details constructor and 1 from the
     * manufacturer constructor.
     */
    val mode: Int
    val leadingSlot: () -> Unit
    val trailingSlot: () -> Unit
    val actionSlot: () -> Unit
    val bottomSlot: () -> Unit
    val sheetState: Any
    /**
     * Holds a () -> Unit in mode 0 and a String in mode 1, and invoke casts it back according to
     * mode; endSlot follows the same rule.
     */
    val startSlot: Any
    val endSlot: Any

    constructor(
        sheetState: PersonalDetailsUiState,
        leadingSlot: () -> Unit,
        trailingSlot: () -> Unit,
        actionSlot: () -> Unit,
        bottomSlot: () -> Unit,
        startSlot: () -> Unit,
        endSlot: () -> Unit
    ) {
        mode = 0
        this.sheetState = sheetState
        this.leadingSlot = leadingSlot
        this.trailingSlot = trailingSlot
        this.actionSlot = actionSlot
        this.bottomSlot = bottomSlot
        this.startSlot = startSlot
        this.endSlot = endSlot
    }

    constructor(
        leadingSlot: () -> Unit,
        sheetState: ManufacturerDetailsUiModel,
        startSlot: String,
        endSlot: String,
        trailingSlot: () -> Unit,
        actionSlot: () -> Unit,
        bottomSlot: () -> Unit
    ) {
        mode = 1
        this.leadingSlot = leadingSlot
        this.sheetState = sheetState
        this.startSlot = startSlot
        this.endSlot = endSlot
        this.trailingSlot = trailingSlot
        this.actionSlot = actionSlot
        this.bottomSlot = bottomSlot
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?, value2: Any?, value3: Any?): Any? {

        return when (mode) {
            0 -> {
                val innerPadding = value as PaddingValues
                val composer = value2 as Composer
                val changed = (value3 as Number).toInt()
                // When the caller left the padding bits (mask 6) unset, the composer compares
                // innerPadding itself and records 4 if it changed or 2 if it did not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                // Skips only when the padding was reported unchanged and the composer allows it.
                // Dirty 18 masks to 18 and skips, while dirty 20 (changed padding plus 16) masks
                // to 16 and recomposes.
                if ((dirty and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val state = sheetState as PersonalDetailsUiState
                val modifier = r0.n_2.b

                when {
                    // Loading takes precedence over an available uiModel because this branch is
                    // checked first.
                    state.isLoading -> {
                        // Each branch opens its own replaceable group with a distinct key, so
                        // switching branches replaces the content rather than reusing slots from
                        // another branch.
                        composer.startReplaceableGroup(1660719512)
                        PersonalDetailsViews.LoadingContent(
                            0,
                            leadingSlot,
                            composer,
                            androidx.compose.foundation.layout.d_2.v(modifier, innerPadding)
                        )
                        composer.endReplaceableGroup()
                    }
                    state.uiModel != null -> {
                        composer.startReplaceableGroup(-57179422)
                        val paddedModifier = androidx.compose.foundation.layout.d_2.v(modifier, innerPadding)
                        PersonalDetailsViews.DetailsContent(
                            state.uiModel,
                            trailingSlot,
                            actionSlot,
                            bottomSlot,
                            startSlot as () -> Unit,
                            endSlot as () -> Unit,
                            paddedModifier,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // The empty group keeps the group structure parallel to the other branches
                        // when there is neither a loading state nor data.
                        composer.startReplaceableGroup(-56693807)
                        composer.endReplaceableGroup()
                    }
                }
                // Checked after the when, so the error overlay can appear on top of any of the
                // three branches.
                if (state.isFullscreenError) {
                    FullscreenOverlays.FullscreenError(6, 0, composer, o0_2.c)
                }
                Unit
            }
            else -> {
                value as ColumnScope
                val composer = value2 as Composer
                val changed = (value3 as Number).toInt()

                // Uses the same skip rule as mode 0, but with mask 17 and no parameter check:
                // changed 16 skips when allowed, and changed 17 always recomposes.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val modifier = r0.n_2.b
                val spacing = OrderBlockSpacing.padding
                val sizedModifier = o0_2.c(
                    androidx.compose.foundation.layout.d_2.A(modifier, spacing, spacing, spacing, 0.0f, 8),
                    1.0f
                )
                val insetModifier = androidx.compose.foundation.layout.d_2.F(
                    sizedModifier,
                    androidx.compose.foundation.layout.c_2.e(composer).e
                )

                // Column layout node: measure policy, composition locals, key hash and modifier
                val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k.c,
                    r0.c_2.m,
                    composer,
                    0
                )
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = r0.a_2.c(composer, insetModifier)
                val factory = Q0.j.b
                // Starts the column node, which is created from the factory on first insertion and
                // reused on later recompositions; endNode below must close it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.x(Q0.j.f, composer, measurePolicy)
                androidx.compose.runtime.b_2.x(Q0.j.e, composer, localMap)
                val setCompositeKeyHash = Q0.j.g
                // Writes the key hash only on insertion or when the remembered value differs,
                // which avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    N2_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(Q0.j.d, composer, materializedModifier)

                ManufacturerDetailsSheet.SheetHeader(leadingSlot, composer, 0)
                val scrollModifier = a2.M(modifier, a2.L(composer), true)
                if (!(1.0f > 0.0)) {
                    I.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill false lets the scrolling buttons row take the space left
                // between the header and footer inside the column.
                val weightedModifier = scrollModifier.d(LayoutWeightElement(1.0f, false))
                ManufacturerDetailsSheet.ButtonsRow(
                    sheetState as ManufacturerDetailsUiModel,
                    startSlot as String,
                    endSlot as String,
                    trailingSlot,
                    actionSlot,
                    bottomSlot,
                    weightedModifier,
                    composer,
                    0
                )
                ManufacturerDetailsSheet.SheetFooter(leadingSlot, composer, 0)
                // Closes the node opened by startReusableNode, so the header, row and footer
                // emitted above become its children.
                composer.endNode()
                Unit
            }
        }
    }
}
