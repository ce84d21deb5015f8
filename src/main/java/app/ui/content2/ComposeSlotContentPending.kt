@file:Suppress("UNCHECKED_CAST")

package app.ui.content2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import ui.miravio.MiraVioBlockUiModel
import app.campaign.ui.MiraVioComposables
import app.checks.Preconditions
import app.compose.util.ComposableLambda
import app.compose.util.ComposableLambdaFactory
import app.compose.util2.Alignments
import app.compose.util2.ComposeState
import app.compose.util2.EmptyState
import app.compose.util2.StateMaterializer
import app.itemonboarding.DelegatedAction
import app.itemonboarding.OnboardingLambdas
import app.layout.node.NodeKinds
import app.pdp.experiments.OnboardingItem
import app.ui.buttons.ButtonComposables
import app.ui.callbacks.TaggedFunction
import app.ui.compose.ComposeLambdaHolder
import app.ui.compose.SpacingTokens
import app.ui.dimens.BlockPadding
import app.ui.rows.RowComposables
import app.ui.semantics.SemanticsModifiers
import app.ui.slot.ActionContent
import app.ui.state.StateWriter
import app.ui.text.TextComposables
import app.ui2.UiHelpers
import com.google.android.gms.internal.measurement.a2
import tortemex.com.google.protobuf.N2_2

// Kinds of ComposeSlotContent that no file constructs (ComposeUiHelpers.CampaignsSection builds
// mode 1 only; the mode-0 and mode-2 constructors have no caller): their branches, moved text
// unchanged out of the build.
abstract class ComposeSlotContentPending {
    val mode: Int
    val content: Any?
    val item: Any?
    val slot: Any?
    val callback: Any?
    val onAction: () -> Unit

    fun part(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Low two bits equal to 2 is the only pattern under which the body may be skipped.
                // Here that decision, together with bit 0, is handed to app.viewholder.N.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val rc = composer as r_2
                if (app.viewholder.N(flags, parametersChanged)) {
                    var wrapped = app.viewholder.K()
                    // The result of K() is compared by identity with l_2.a. Only on a match is a
                    // StateWriter built and stored with f0; otherwise the stored instance is
                    // reused on later calls.
                    if (wrapped === l_2.a) {
                        wrapped = StateWriter(item as W_2<*>, 7)
                        rc.f0(wrapped)
                    }
                    val wrapper = wrapped as (Any?) -> Unit
                    val modifier = androidx.compose.ui.layout.a_2.d(content as ComposeState, wrapper)
                    val policy = androidx.compose.foundation.layout.o_2.d(Alignments.topStart, true)
                    val compositeKeyHash = java.lang.Long.hashCode(app.viewholder.T)
                    val scope = rc.l()
                    val mergedModifier = StateMaterializer.materialize(rc, modifier)
                    val setBlock = NodeKinds.SCOPE_FIRST
                    // Emit the layout node: create it while inserting, otherwise reuse it.
                    app.viewholder.Y()
                    if (app.viewholder.S) {
                        rc.k(setBlock)
                    } else {
                        rc.i0()
                    }
                    b_2.x(NodeKinds.KEY_THIRD, rc, policy)
                    b_2.x(NodeKinds.KEY_SECOND, rc, scope)
                    val insertKey = NodeKinds.KEY_FOURTH
                    // The hash is written when S is set or when the stored value differs, so an
                    // unchanged hash is not written again.
                    if (app.viewholder.S || app.viewholder.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, rc, compositeKeyHash, insertKey)
                    }
                    b_2.x(NodeKinds.KEY_FIRST, rc, mergedModifier)
                    (slot as ComposableLambda).invoke(rc, 0)
                    val action = onAction
                    (callback as ActionContent).render(action, rc, 6)
                    rc.p(true)
                } else {
                    app.viewholder.Q()
                }
            }
            // The former else branch (every kind not listed).
            -1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val modifier = EmptyState.instance
                    val fillWidth = o0_2.c
                    val padding = SpacingTokens.screenPadding
                    val modifier2 = a2.M(androidx.compose.foundation.layout.d_2.y(fillWidth, padding, 0.0f, 2), a2.L(composer), true)
                    val policy = u_2.a(androidx.compose.foundation.layout.k.c, Alignments.start, composer, 0)
                    val rc3 = composer as r_2
                    val compositeKeyHash2 = java.lang.Long.hashCode(rc3.T)
                    val scope2 = rc3.l()
                    val mergedModifier3 = StateMaterializer.materialize(composer, modifier2)
                    val setBlock2 = NodeKinds.SCOPE_FIRST
                    rc3.Y()
                    if (rc3.S) {
                        rc3.k(setBlock2)
                    } else {
                        rc3.i0()
                    }
                    b_2.x(NodeKinds.KEY_THIRD, composer, policy)
                    b_2.x(NodeKinds.KEY_SECOND, composer, scope2)
                    val groupKey = NodeKinds.KEY_FOURTH
                    if (rc3.S || rc3.K() != compositeKeyHash2) {
                        N2_2.v(compositeKeyHash2, rc3, compositeKeyHash2, groupKey)
                    }
                    b_2.x(NodeKinds.KEY_FIRST, composer, mergedModifier3)
                    val text = UiHelpers.getStringRes(composer, 2131952710)
                    // Each V(key) in this branch is closed by a later p(false), and the groups
                    // nest as written. Each V(-1633490746) group sits inside a V(-357485528) or
                    // V(-357469692) group.
                    rc3.V(1849434622)
                    var ext1 = rc3.K()
                    val empty = l_2.a
                    if (ext1 === empty) {
                        // TaggedFunction(10) has no inputs, so it is built once and reused for as
                        // long as a stored value is found.
                        ext1 = TaggedFunction(10)
                        rc3.f0(ext1)
                    }
                    val clickLambda = ext1 as (Any?) -> Unit
                    rc3.p(false)
                    TextComposables.text(text, SemanticsModifiers.semantics(modifier, false, clickLambda), composer, 0, 0)
                    rc3.V(-357485528)
                    val onboarding = content as OnboardingItem
                    val label = onboarding.display
                    val modifier3 = androidx.compose.foundation.layout.d_2.A(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                    val key = OnboardingLambdas.headerLambda
                    rc3.V(-1633490746)
                    val onSlot = slot as (Any?) -> Unit
                    // The non-short-circuit or makes both f calls run on every pass. With || the
                    // second call would be skipped whenever the first returns true.
                    val slotChanged = rc3.f(onSlot) or rc3.f(onboarding)
                    var ext2 = rc3.K()
                    // The DelegatedAction is rebuilt when slot or the header item changed, or when
                    // K() returned l_2.a. Otherwise the earlier instance is kept and the row
                    // receives the same lambda.
                    if (slotChanged || ext2 === empty) {
                        ext2 = DelegatedAction(onSlot, onboarding, 1)
                        rc3.f0(ext2)
                    }
                    val onHeaderClick = ext2 as () -> Unit
                    rc3.p(false)
                    RowComposables.clickableRow(key, onHeaderClick, modifier3, ComposableLambdaFactory.remember(239410753, ComposeLambdaHolder(label, 7), composer), composer, 3078, 0)
                    rc3.p(false)
                    com.bumptech.glide.d_2.b(0, 0, composer, androidx.compose.foundation.layout.d_2.A(modifier, 0.0f, 0.0f, 0.0f, padding, 7))
                    rc3.V(-357469692)
                    val title = item as OnboardingItem
                    val label2 = title.display
                    val modifier4 = OnboardingLambdas.bodyLambda
                    rc3.V(-1633490746)
                    val onCallback = callback as (Any?) -> Unit
                    // Same rule for the body row, keyed on callback and item, again with both f
                    // calls always run.
                    val callbackChanged = rc3.f(onCallback) or rc3.f(title)
                    var ext3 = rc3.K()
                    if (callbackChanged || ext3 === empty) {
                        ext3 = DelegatedAction(onCallback, title, 2)
                        rc3.f0(ext3)
                    }
                    val onBodyClick = ext3 as () -> Unit
                    rc3.p(false)
                    RowComposables.clickableRow(modifier4, onBodyClick, null, ComposableLambdaFactory.remember(-1099361736, ComposeLambdaHolder(label2, 8), composer), composer, 3078, 4)
                    rc3.p(false)
                    com.bumptech.glide.d_2.b(0, 0, composer, androidx.compose.foundation.layout.d_2.A(modifier, 0.0f, 0.0f, 0.0f, padding, 7))
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    androidx.compose.foundation.layout.d_2.g(composer, LayoutWeightElement(1.0f, true))
                    val modifier5 = androidx.compose.foundation.layout.d_2.A(o0_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, padding, 7)
                    val footer = OnboardingLambdas.footerLambda
                    // onAction here is the third argument of the mode-2 constructor, not a click
                    // handler from the rows above.
                    ButtonComposables.button(onAction, modifier5, false, null, footer, composer, 196608, 28)
                    rc3.p(true)
                }
            }
        else -> Unit
    }

    // The constructors of modes 0 and 2:
    constructor(modifier: ComposeState, state: W_2<*>, lambda: ComposableLambda, actionContent: ActionContent, action: () -> Unit) {
        mode = 0
        content = modifier
        item = state
        slot = lambda
        callback = actionContent
        onAction = action
    }

    /**
     * In mode 2 the third argument lands in onAction and drives the footer button. content feeds
     * the header row and item feeds the body row.
     */
    constructor(onboarding: OnboardingItem, title: OnboardingItem, body: () -> Unit, slot: (Any?) -> Unit, callback: (Any?) -> Unit) {
        mode = 2
        content = onboarding
        item = title
        onAction = body
        this.slot = slot
        this.callback = callback
    }
}
