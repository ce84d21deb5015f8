/*
 * Draws the reminder row and the reminder toggle button in two forms. Each function opens a
 * restart group and builds a change mask from its incoming mask and composer.changed checks. It
 * skips its body when each tracked argument is reported unchanged, bit 0 is clear and the composer
 * is skipping. ReminderToggle chooses between ReminderSwitch and ReminderToggleDisabled and remaps
 * its mask bits into the callee's argument order. Both buttons end in AppHelpers.ActionButton with
 * the shared contentPadding and MaxSize.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose3

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.b_2
import androidx.datastore.preferences.protobuf.x0_2
import app.ui.blocks.SemanticsBlock
import app.ui.button.AppHelpers
import app.ui.compose.ComponentDefaults
import app.ui.compose.SpacingTokens
import app.ui.compose.ToggleIconContent
import app.ui.core.ModifierMaterializer
import app.ui.core.UiModifier
import app.ui.core.UiModifiers
import app.ui.core.VerticalAlignments
import app.ui.graphics.ColorValue
import app.ui.interaction.InteractionState
import app.ui.labels.DescriptionBlock
import app.ui.lambda.ComposableLambdas
import app.ui.material.IconViews
import app.ui.material.TextViews
import app.ui.node.NodeSetters
import app.ui.remember.InteractionStates
import app.ui.resources.PainterResources
import app.ui.semantics.SemanticsModifiers
import app.ui.theme.LuxTheme
import app.security.UiHelpers
import tortemex.com.google.protobuf.N2_2

@OptIn(InternalComposeApi::class)
object ReminderScreens {
    /**
     * Built once and passed unchanged to ActionButton by both ReminderSwitch and
     * ReminderToggleDisabled.
     */
    val contentPadding = g0_2(0f, 6f, 0f, 6f)
    val MaxSize: Long = x0_2.b(Float.POSITIVE_INFINITY, 48)

    /**
     * Lays out a row holding the icon loaded from the icon id and the resolved res string; the
     * row's semantics come from a remembered SemanticsBlock.
     */
    fun ReminderIcon(@StringRes res: Int, icon: Int, composer: Composer, parameter: Int) {
        val content = composer.startRestartGroup(828641640)
        // Unlike the other functions here, both arguments are always checked: 4 or 32 means
        // changed, 2 or 16 unchanged, ORed over the caller's bits.
        val content2 = (if (content.changed(res)) {
            4
        } else {
            2
        }) or parameter or (if (content.changed(icon)) {
            32
        } else {
            16
        })
        // Mask 19 tests bits 0, 1 and 4. With both arguments unchanged and no forced bit, 2 or 16
        // = 18 and 18 and 19 = 18, so the body is skipped. A restart passes parameter or 1, which
        // gives 19 and runs the body again.
        if ((content2 and 19) == 18 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            val alignBottom = VerticalAlignments.centered
            val startToEnd = UiModifiers.empty
            content.startReplaceGroup(1849434622)
            // Remembered with no keys, so the same SemanticsBlock stays for the life of this
            // group.
            var value2 = content.rememberedValue()
            if (value2 == Composer.Empty) {
                value2 = SemanticsBlock(18)
                content.updateRememberedValue(value2)
            }
            val semanticsBlock = value2 as Function1<Any?, Unit>
            content.endReplaceGroup()
            val rowModifier = SemanticsModifiers.clearAndSet(startToEnd, semanticsBlock)
            val rowMeasurePolicy = k0_2.a(k.a, alignBottom, content, 48)
            val hashCode = content.compositeKeyHashCode.hashCode()
            val localMap = content.currentCompositionLocalMap
            val materializeModifier = ModifierMaterializer.materialize(content, rowModifier)
            val width = NodeSetters.constructor
            content.startReusableNode()
            // A node is created only while inserting; later passes reuse the node already at this
            // position.
            if (content.inserting) {
                content.createNode(width)
            } else {
                content.useNode()
            }
            b_2.x(NodeSetters.setMeasurePolicy, content, rowMeasurePolicy)
            b_2.x(NodeSetters.setLocalMap, content, localMap)
            val focusObserver = NodeSetters.setCompositeKeyHash
            // The composite-key setter runs on insert or when the slot value read here differs
            // from the current hash.
            if (content.inserting || content.rememberedValue() != hashCode) {
                N2_2.v(hashCode, content, hashCode, focusObserver)
            }
            b_2.x(NodeSetters.setModifier, content, materializeModifier)
            val content3 = d_2.A(startToEnd, 0.0f, 0.0f, SpacingTokens.spacing, 0.0f, 11)
            // content2 shr 3 and 14 moves the icon's bits 4 to 6 down to bits 1 to 3; for example,
            // 16 shr 3 = 2 marks the id as unchanged for load.
            IconViews.icon(PainterResources.load(icon, content2 shr 3 and 14, content), null, content3, 0L, content, 48, 8)
            val textStyle = content.consume(LuxTheme.LocalTypography).label
            TextViews.text(
                UiHelpers.resolveString(content, res), o0_2.o(startToEnd, 1), 0L, 0L, null, 0L, null, null, 0L,
                2, false, 0, 1, textStyle, content, 48, 24624, 47100
            )
            content.endNode()
        }
        // The scope may be null, and then no restart is registered; otherwise the restart sets bit
        // 0 so the skip test fails.
        content.endRestartGroup()?.updateScope { restartComposer, _ ->
            ReminderIcon(res, icon, restartComposer, parameter or 1)
        }
    }

    /**
     * i is the incoming change mask. Colours come from the theme's primary values, and content is
     * a remembered ToggleIconContent built from the colours, boolean and a remembered
     * InteractionState.
     */
    fun ReminderSwitch(i: Int, function0: () -> Unit, composer: Composer, modifier: UiModifier, boolean: Boolean) {
        val restartGroup = composer.startRestartGroup(-1379008557)
        // Each slot is checked only when the caller left it zero: function0 in bits 1 to 3,
        // boolean in 4 to 6, modifier in 7 to 9.
        var secondaryCode = if (i and 6 == 0) {
            (if (restartGroup.changedInstance(function0)) 4 else 2) or i
        } else {
            i
        }
        if (i and 0x30 == 0) {
            secondaryCode = secondaryCode or if (restartGroup.changed(boolean)) 32 else 16
        }
        if (i and 0x180 == 0) {
            secondaryCode = secondaryCode or if (restartGroup.changed(modifier)) 256 else 128
        }
        // 0x93 selects bits 0, 1, 4 and 7; the result equals 0x92 only when all three arguments
        // are unchanged and there is no forced run.
        if ((secondaryCode and 0x93) == 0x92 && restartGroup.skipping) {
            restartGroup.skipToGroupEnd()
        } else {
            val checkSnapComposer = restartGroup.consume(LuxTheme.LocalColors)
            val buttonPrimary = checkSnapComposer.primary
            val clear = ColorValue.clear
            val onPrimary = checkSnapComposer.onPrimary
            val checkSnapReverse = ComponentDefaults.buttonColors(
                buttonPrimary, clear, buttonPrimary, onPrimary, clear, onPrimary, restartGroup, 192
            )
            restartGroup.startReplaceGroup(1849434622)
            val remembered = restartGroup.rememberedValue()
            val theme = (if (remembered == Composer.Empty) InteractionStates.create(restartGroup) else remembered) as InteractionState
            restartGroup.endReplaceGroup()
            val scaleFactor = ComponentDefaults.outline(0, 2, checkSnapComposer.primaryOutline, restartGroup)
            val key = ComposableLambdas.remember(777421896, ToggleIconContent(checkSnapReverse, boolean, theme, 1), restartGroup)
            val alpha = ReminderComposableSingletons.switchContent
            AppHelpers.ActionButton(
                function0, modifier, MaxSize, null, checkSnapReverse, scaleFactor, contentPadding, boolean, theme, key, alpha,
                restartGroup,
                secondaryCode and 0xe or 0x30c00180 or (secondaryCode shr 3 and 0x70) or (secondaryCode shl 21 and 0xe000000),
                54,
                72
            )
        }
        restartGroup.endRestartGroup()?.updateScope { restartComposer, _ ->
            ReminderSwitch(i or 1, function0, restartComposer, modifier, boolean)
        }
    }

    /**
     * Passes false and null where ReminderSwitch passes its boolean, InteractionState and content
     * key, and colours the button from secondaryContent and secondaryOutline.
     */
    fun ReminderToggleDisabled(i: Int, function0: () -> Unit, composer: Composer, modifier: UiModifier) {
        val restartGroup = composer.startRestartGroup(1354267110)
        val anotherNumber = if (i and 6 == 0) {
            (if (restartGroup.changedInstance(function0)) 4 else 2) or i
        } else {
            i
        }
        val secondaryCode = if (i and 0x30 == 0) {
            anotherNumber or if (restartGroup.changed(modifier)) 32 else 16
        } else {
            anotherNumber
        }
        // 0x13 covers bits 0, 1 and 4; when function0 and modifier are unchanged and no bit is
        // forced, the result is 0x12.
        if ((secondaryCode and 0x13) == 0x12 && restartGroup.skipping) {
            restartGroup.skipToGroupEnd()
        } else {
            val userInterface = ComponentDefaults.buttonColors(
                0L, restartGroup.consume(LuxTheme.LocalColors).secondaryContent, 0L, 0L, 0L, 0L, restartGroup, 253
            )
            val colorSpace = ComponentDefaults.outline(0, 2, restartGroup.consume(LuxTheme.LocalColors).secondaryOutline, restartGroup)
            val secondaryWidth = ReminderComposableSingletons.disabledContent
            AppHelpers.ActionButton(
                function0, modifier, MaxSize, null, userInterface, colorSpace, contentPadding, false, null, null, secondaryWidth,
                restartGroup,
                secondaryCode and 0xe or 0xc00180 or (secondaryCode and 0x70),
                48,
                1864
            )
        }
        restartGroup.endRestartGroup()?.updateScope { restartComposer, _ ->
            ReminderToggleDisabled(i or 1, function0, restartComposer, modifier)
        }
    }

    /**
     * res picks the label string and, together with switch, the variant: both true draws
     * ReminderToggleDisabled, and every other pair draws ReminderSwitch.
     */
    fun ReminderToggle(res: Boolean, switch: Boolean, onReminderToggle: () -> Unit, state: UiModifier, composer: Composer, i: Int) {
        val restartGroup = composer.startRestartGroup(1842215443)
        // Slots are res in bits 1 to 3, switch in 4 to 6, onReminderToggle in 7 to 9 and state in
        // 10 to 12; 0x493 later tests the low bit of each slot plus bit 0.
        var anotherNumber = if (i and 6 == 0) {
            (if (restartGroup.changed(res)) 4 else 2) or i
        } else {
            i
        }
        if (i and 0x30 == 0) {
            anotherNumber = anotherNumber or if (restartGroup.changed(switch)) 32 else 16
        }
        if (i and 0x180 == 0) {
            anotherNumber = anotherNumber or if (restartGroup.changedInstance(onReminderToggle)) 256 else 128
        }
        if (i and 0xc00 == 0) {
            anotherNumber = anotherNumber or if (restartGroup.changed(state)) 2048 else 1024
        }
        if ((anotherNumber and 0x493) == 0x492 && restartGroup.skipping) {
            restartGroup.skipToGroupEnd()
        } else {
            val alignBottom = UiHelpers.resolveString(restartGroup, if (res) 2131952362 else 2131952361)
            val r = Composer.Empty
            // The two branches use different outer group keys, so each keeps its own remembered
            // DescriptionBlock. Moving between branches builds a new one rather than reusing the
            // other's.
            if (res && switch) {
                restartGroup.startReplaceGroup(348894345)
                restartGroup.startReplaceGroup(5004770)
                val length = restartGroup.changed(alignBottom)
                var isVertical = restartGroup.rememberedValue()
                // Rebuilt when the resolved string changes or the slot is empty.
                if (length || isVertical == r) {
                    isVertical = DescriptionBlock(alignBottom, 11)
                    restartGroup.updateRememberedValue(isVertical)
                }
                val description = isVertical as Function1<Any?, Unit>
                restartGroup.endReplaceGroup()
                ReminderToggleDisabled(
                    anotherNumber shr 6 and 0xe, onReminderToggle, restartGroup,
                    SemanticsModifiers.semantics(state, false, description)
                )
                restartGroup.endReplaceGroup()
            } else {
                restartGroup.startReplaceGroup(348629481)
                restartGroup.startReplaceGroup(5004770)
                val length = restartGroup.changed(alignBottom)
                var isVertical = restartGroup.rememberedValue()
                if (length || isVertical == r) {
                    isVertical = DescriptionBlock(alignBottom, 10)
                    restartGroup.updateRememberedValue(isVertical)
                }
                val description = isVertical as Function1<Any?, Unit>
                restartGroup.endReplaceGroup()
                ReminderSwitch(
                    (anotherNumber and 0x70) or (anotherNumber shr 6 and 0xe), onReminderToggle, restartGroup,
                    SemanticsModifiers.semantics(state, false, description), switch
                )
                restartGroup.endReplaceGroup()
            }
        }
        // Reruns with i or 1 so the forced bit defeats the skip test.
        restartGroup.endRestartGroup()?.updateScope { restartComposer, _ ->
            ReminderToggle(res, switch, onReminderToggle, state, restartComposer, i or 1)
        }
    }
}
