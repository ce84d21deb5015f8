/*
 * Renders one of five composable screen bodies, chosen by the integer kind fixed at construction,
 * from three untyped slots (content, callback, state) that each branch casts to the types it
 * needs. Every branch follows the same sequence: an optional skip check on the changed bits, then
 * remembered objects rebuilt only when their inputs report a change, then the layout or widget
 * calls that consume them. Kind 0 builds a choice form, 1 a list, 2 a box wrapping a child lambda,
 * 3 an optional toolbar icon, and every other value a two-column grid.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import kotlinx.collections.immutable.ImmutableList
import app.grid.GridEventEffect
import app.layout.ListItemsContent
import app.list.ListScreenModel
import app.lounge.actions.MultiActionFunction
import app.queue.LocalTaskQueue
import app.semantics.SemanticsHelper
import app.dordalix.ui.SemanticsSetter
import app.textfield.StateSetterAction
import app.toolbar.ToolbarIconContent
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppThemeState
import app.ui.theme.LocalLuxTypography
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon
import compose.sheet.internal.V1_2
import J.z_2
import K.x_2
import O0.M_2
import R0.U_2
import app.functions.O_2
import tortemex.com.google.protobuf.N2_2
import search.ui.CarouselIdleWait
import search.ui.GridItemsContent
import y0.I_2

/**
 * Composable content lambda; [kind] selects which of the screen bodies is rendered.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(val content: Any?, val callback: Any?, val state: Any?, val kind: Int) : Function2<m_2, Int, Unit> {
    /**
     * Fixes kind 4, which no when branch names, so it reaches the else branch; content must be the
     * grid items, state the grid state and callback the item click handler, and the arguments are
     * reordered because the primary constructor takes callback before state.
     */
    constructor(content: ImmutableList<*>, state: x_2, callback: Function1<*, *>) : this(content, callback, state, 4)
    /**
     * Fixes kind 2, the box branch: content is the modifier to extend, state is handed to the
     * StateSetterAction built there, and callback is the child lambda invoked inside the box.
     */
    constructor(content: r0.q_2, state: W_2<*>, callback: o0.c_2) : this(content, callback, state, 2)

    /**
     * Dispatches on kind on every call; changed carries bits from the caller, and its low two bits
     * decide whether a branch may skip, as in the checks below.
     */
    override fun invoke(composer: m_2, changed: Int) {
        val modifierCompanion = r0.n_2.b
        // Sentinel compared by identity with the value read back from K(); when it matches,
        // nothing has been stored yet, so a fresh object is built and handed to f0.
        val empty: S_2 = androidx.compose.runtime.l_2.a
        when (kind) {
            0 -> {
                // Skipping is possible only when the low two bits equal 2 (for example changed =
                // 6, since 6 and 3 = 2); only then is z() consulted, and if it returns true Q() is
                // called and the branch emits nothing.
                if ((changed and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return
                    }
                }
                // Kind 0: a scrollable, padded column holding a title, subtitle, hint, one row per
                // option and a submit button.
                val scrollModifier = a2.M(modifierCompanion, a2.L(composer), true)
                val horizontalPadding = SpacingTokens.contentPadding
                val verticalPadding = SpacingTokens.sectionPadding
                val paddedModifier = androidx.compose.foundation.layout.d_2.x(scrollModifier, horizontalPadding, verticalPadding)
                val measurePolicy: w_2 = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.m,
                        composer, 0)
                val composerImpl = composer as r_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap: k0_2 = composerImpl.l()
                val materializedModifier = r0.a_2.c(composer, paddedModifier)
                val nodeConstructor: Q0.i_2 = Q0.j.b
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(Q0.j.f, composer, measurePolicy)
                androidx.compose.runtime.b_2.x(Q0.j.e, composer, localMap)
                val setCompositeKeyHash: Q0.h_2 = Q0.j.g
                // The key hash is written when S is set or when the value read back from K()
                // differs from the current hash, so an unchanged hash costs no write on later
                // passes.
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(Q0.j.d, composer, materializedModifier)

                // Title, subtitle and hint text are looked up from fixed resource ids through
                // I0.d_2.N on every pass.
                val title = I0.d_2.N(composer, 2131951912)
                val titleStyle: O_2 = composerImpl.j(LocalLuxTypography).title
                val titleModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.ui.focus.a_2.b(modifierCompanion, content as w0.s_2), true, null)
                composerImpl.V(1849434622)
                var titleSemantics = composerImpl.K()
                // SemanticsHelper(7) has no changing inputs, so it is built once and the same
                // instance is reused on every later pass.
                if (titleSemantics === empty) {
                    titleSemantics = SemanticsHelper(7)
                    composerImpl.f0(titleSemantics)
                }
                composerImpl.p(false)
                V1_2.a(title, Y0.m_2.b(titleModifier, false, titleSemantics as SemanticsHelper), 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532)

                val subtitle = I0.d_2.N(composer, 2131951911)
                val bodyStyle: O_2 = composerImpl.j(LocalLuxTypography).body
                V1_2.a(subtitle, androidx.compose.foundation.layout.d_2.A(modifierCompanion, 0.0F, horizontalPadding, 0.0F, 0.0F, 13),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65532)

                val hint = I0.d_2.N(composer, 2131951909)
                val typography = composerImpl.j(LocalLuxTypography)
                composerImpl.V(-1010137206)
                // The hint reuses the body style with a single override taken from e1.t_2.h, so it
                // follows any change to the theme's body style.
                val hintStyle = O_2.a(typography.body, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
                composerImpl.p(false)
                V1_2.a(hint, androidx.compose.foundation.layout.d_2.A(modifierCompanion, 0.0F, verticalPadding, 0.0F,
                        SpacingTokens.itemSpacing, 5), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        65532)

                // One selectable row per option; the current choice lives in the state.
                composerImpl.V(-1164526589)
                // state must hold the current choice; the same object is read here and captured by
                // every option's action and by the submit action.
                val selection: U0_2<*> = state as W_2<*>
                // One row per entry of SelectableOption.entries, in the enum's declaration order.
                for (option in SelectableOption.entries) {
                    val label = I0.d_2.N(composer, option.labelRes)
                    // Exactly one row is marked selected when the value equals an option, and none
                    // while the value is null.
                    val selected = selection.value == option
                    composerImpl.V(-1633490746)
                    // The select action is rebuilt only when f reports that this option changed,
                    // so each row keeps an action bound to its own option and the shared
                    // selection.
                    val optionChanged = composerImpl.f(option)
                    var onSelect = composerImpl.K()
                    if (optionChanged || onSelect === empty) {
                        onSelect = MultiActionFunction(option, 1, selection)
                        composerImpl.f0(onSelect)
                    }
                    composerImpl.p(false)
                    z1_2.g(label, onSelect as MultiActionFunction, selected, null, false, composer, 0, 56)
                }
                composerImpl.p(false)

                // The submit button stays disabled until some option has been chosen, that is
                // while the selection value is null.
                val enabled = selection.value != null
                val buttonModifier = androidx.compose.foundation.layout.d_2.A(o0_2.c(modifierCompanion, 1.0F), 0.0F,
                        SpacingTokens.contentPadding, 0.0F, 0.0F, 13)
                composerImpl.V(-1633490746)
                val onSubmit = callback as Function1<*, *>
                val submitChanged = composerImpl.f(onSubmit)
                var submitAction = composerImpl.K()
                if (submitChanged || submitAction === empty) {
                    // The submit action captures both the callback and the selection, so it is
                    // recreated whenever the callback instance changes while still reusing the
                    // same selection.
                    submitAction = MultiActionFunction(onSubmit, 2, selection)
                    composerImpl.f0(submitAction)
                }
                composerImpl.p(false)
                J4.g_2.c(submitAction as MultiActionFunction, buttonModifier, enabled, null, ScreenContentDefaults.buttonContent,
                        composer, 196608, 20)
                // p(true) is called only after every child of the column has been emitted, in the
                // same position branch 2 uses after its child.
                composerImpl.p(true)
                return
            }
            1 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return
                    }
                }
                val composerImpl = composer as r_2
                // Kind 1: callback holds the list state and state holds the event handler, the
                // reverse of what their names suggest.
                val taskQueue = composerImpl.j(LocalTaskQueue)
                val context = composerImpl.j(U_2.b) as Context
                composerImpl.V(-1746271574)
                // The non-short-circuit or makes every comparison call run on every pass, so the
                // calls happen in the same order whatever the earlier results were.
                val contextChanged = composerImpl.h(context) or composerImpl.f(taskQueue)
                val listState = callback as z_2
                val effectChanged = contextChanged or composerImpl.f(listState)
                var eventEffect = composerImpl.K()
                if (effectChanged || eventEffect === empty) {
                    // CarouselIdleWait is rebuilt when the context, the task queue or the list
                    // state changes; its last argument is always null here.
                    eventEffect = CarouselIdleWait(context, taskQueue, listState, null)
                    composerImpl.f0(eventEffect)
                }
                composerImpl.p(false)
                val model = content as ListScreenModel
                // The model and the effect object are handed together to b_2.b before the list
                // itself is laid out.
                com.google.common.util.concurrent.b_2.b(model, eventEffect as CarouselIdleWait, composerImpl, 0)
                val contentPadding: g0_2 = androidx.compose.foundation.layout.d_2.d(2, SpacingTokens.contentPadding)
                val topArrangement: androidx.compose.foundation.layout.c_2 = androidx.compose.foundation.layout.k.a
                val itemArrangement: androidx.compose.foundation.layout.i_2 = androidx.compose.foundation.layout.k.g(SpacingTokens.itemSpacing)
                val listModifier = androidx.compose.foundation.layout.d_2.A(o0_2.c(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F,
                        SpacingTokens.bottomPadding, 7)
                composerImpl.V(-1633490746)
                val modelChanged = composerImpl.f(model)
                val onEvent = state as Function2<*, *, *>
                val contentChanged = modelChanged or composerImpl.f(onEvent)
                var listContent = composerImpl.K()
                if (contentChanged || listContent === empty) {
                    // The list body is rebuilt only when the model or the handler changes, so
                    // passes with the same pair reuse the stored instance.
                    listContent = ListItemsContent(model, 10, onEvent)
                    composerImpl.f0(listContent)
                }
                composerImpl.p(false)
                J4.g_2.j(listModifier, callback as z_2, contentPadding, itemArrangement, null, null, false, null,
                        listContent as ListItemsContent, composerImpl, 0, 488)
                return
            }
            2 -> {
                // Kind 2 uses a combined check: shouldCompose is false only when the low two bits
                // equal 2, and the low bit is passed alongside it to N; when N returns false, Q()
                // is called instead of building the box.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    var sizeSetter = composerImpl.K()
                    if (sizeSetter === empty) {
                        // No change check guards this object, so it is built once with the first
                        // state object seen and keeps referring to it even if a later pass
                        // supplies a different one.
                        sizeSetter = StateSetterAction(state as W_2<*>, 6)
                        composerImpl.f0(sizeSetter)
                    }
                    val boxModifier = androidx.compose.ui.layout.a_2.d(content as r0.q_2, sizeSetter as StateSetterAction)
                    val measurePolicy: M_2 = androidx.compose.foundation.layout.o_2.d(r0.c_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap: k0_2 = composerImpl.l()
                    val materializedModifier = r0.a_2.c(composerImpl, boxModifier)
                    val nodeConstructor: Q0.i_2 = Q0.j.b
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
                    val setCompositeKeyHash: Q0.h_2 = Q0.j.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materializedModifier)
                    (callback as o0.c_2).invoke(composerImpl, 0)
                    // p(true) runs only after the child lambda has been invoked with a changed
                    // value of 0, so the child's output sits inside this box.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return
                    }
                }
                // Kind 3: a null icon produces no output at all, although the skip check above
                // still runs first.
                val icon = content as ToolbarNavigationIcon?
                if (icon != null) {
                    val description = I0.d_2.N(composer, icon.contentDescriptionRes)
                    val composerImpl = composer as r_2
                    composerImpl.V(5004770)
                    // The semantics object is rebuilt only when the resolved description string
                    // differs from the previous pass.
                    val descriptionChanged = composerImpl.f(description)
                    var semantics = composerImpl.K()
                    if (descriptionChanged || semantics === empty) {
                        semantics = SemanticsSetter(description, 23)
                        composerImpl.f0(semantics)
                    }
                    composerImpl.p(false)
                    val iconModifier = Y0.m_2.b(modifierCompanion, false, semantics as SemanticsSetter)
                    // state must be a String here; it is passed with the icon into the content
                    // lambda created under the fixed key -294689619.
                    val iconContent = o0.h_2.d(-294689619, ToolbarIconContent(icon, 4, state as String), composerImpl)
                    // callback must be a no-argument function and is passed as the click action,
                    // together with the modifier carrying the description.
                    e0.U0_2.c(callback as Function0<Unit>, iconModifier, false, null, iconContent, composerImpl, 196608, 28)
                }
                return
            }
            else -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return
                    }
                }
                val composerImpl = composer as r_2
                // Any kind other than 0 to 3 lands here, including 4 from the first secondary
                // constructor.
                val taskQueue = composerImpl.j(LocalTaskQueue)
                composerImpl.V(-1633490746)
                val queueChanged = composerImpl.f(taskQueue)
                val gridState = state as x_2
                val effectChanged = queueChanged or composerImpl.f(gridState)
                var eventEffect = composerImpl.K()
                if (effectChanged || eventEffect === empty) {
                    // The grid effect is rebuilt when either the task queue from the composition
                    // local or the grid state from the state slot changes.
                    eventEffect = GridEventEffect(taskQueue, gridState, null)
                    composerImpl.f0(eventEffect)
                }
                composerImpl.p(false)
                val campaigns = content as ImmutableList<*>
                com.google.common.util.concurrent.b_2.b(campaigns, eventEffect as GridEventEffect, composerImpl, 0)
                // The grid always has two fixed columns.
                val columns = K.a_2(2)
                val gridModifier = androidx.compose.foundation.a_2.b(o0_2.c,
                        G4.l_2.E(composerImpl.j(LocalAppThemeState), composerImpl), I_2.a)
                composerImpl.V(-1633490746)
                val campaignsChanged = composerImpl.f(campaigns)
                val onItemClick = callback as Function1<*, *>
                val contentChanged = campaignsChanged or composerImpl.f(onItemClick)
                var gridContent = composerImpl.K()
                if (contentChanged || gridContent === empty) {
                    // The grid body is rebuilt only when the campaign list or the click handler
                    // changes; the third argument is always 1.
                    gridContent = GridItemsContent(campaigns, onItemClick, 1)
                    composerImpl.f0(gridContent)
                }
                composerImpl.p(false)
                // The same state slot passed to the effect is passed to the grid, so both work on
                // one grid state instance.
                I0.d_2.f(columns, gridModifier, state as x_2, null, null, null, null, false, null,
                        gridContent as GridItemsContent, composerImpl, 0, 1016)
                return
            }
        }
    }
}
