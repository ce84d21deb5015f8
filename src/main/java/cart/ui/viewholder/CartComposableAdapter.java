/*
 * Each render call casts its five untyped arguments to the types its branch expects and draws that
 * row into the composer, so a model that does not match renderCase fails with ClassCastException.
 * The row index is unboxed but never used. Cases 1 and 2 keep an object in the composer's slot and
 * build a new one only when their inputs changed or the slot is empty, so recomposition reuses the
 * same effect or click handler.
 */
package cart.ui.viewholder;

import app.async.ActionInvoker;

import app.compose.util.ComposeUiHelpers;



import app.account.ReferenceAction;



import app.ui.content2.ActionRunner;

import app.ui.model.CartInlineMessage;
import app.ui.model.CartToggleItem;
import app.ui.model.ExpiredEmptyCartUiModel;



import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;


import app.ui.list.ItemScope;



import kotlin.Unit;

import composable.ComposableLambdaFactory;

import app.compose.ui.ComposeState;
import app.compose.ui.ModifierFill;

/**
 * One five-argument render callback shared by several cart rows. renderCase picks the row and
 * fixes the type capturedValue must have: the presenter's action for 0 to 2 (the expired cart's
 * button, the inline message's tracking, the unavailable header's toggle), the retry callback
 * otherwise (CartComposableAdapterPending.java).
 */
public final class CartComposableAdapter implements Ti.h_2 {
    /**
     * Read on every h call and not checked at construction, so an unsupported value fails only
     * when the row is rendered.
     */
    public final int renderCase;
    public final kotlin.jvm.functions.Function0<?> capturedValue;

    public CartComposableAdapter(int renderCase, kotlin.jvm.functions.Function0<?> capturedValue) {
        this.renderCase = renderCase;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object h(Object rowModel, Object rowScope, Object rowIndex, Object rowComposer, Object rowFlags) {
        switch (this.renderCase) {
            case 0: {
                ExpiredEmptyCartUiModel uiModel = (ExpiredEmptyCartUiModel) rowModel;
                ItemScope scope = (ItemScope) rowScope;
                ((Number) rowIndex).intValue();
                m_2 composer = (m_2) rowComposer;
                // Only the bits under mask 0xe are forwarded to CtaSection; for example flags 0x17
                // passes 0x6.
                int flags = ((Number) rowFlags).intValue() & 0xe;
                ComposeUiHelpers.CtaSection(uiModel, (kotlin.jvm.functions.Function0) this.capturedValue, null, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                CartInlineMessage message = (CartInlineMessage) rowModel;
                ItemScope scope = (ItemScope) rowScope;
                ((Number) rowIndex).intValue();
                m_2 composer = (m_2) rowComposer;
                int flags = ((Number) rowFlags).intValue();
                r_2 composerImpl = (r_2) composer;
                composerImpl.V(-1633490746);
                // the remembered effect is re-created when the message or the callback changes
                boolean changed = ((flags & 0xe) ^ 6) > 4 && composerImpl.h(message) || (flags & 6) == 4;
                kotlin.jvm.functions.Function0<?> onDismiss = this.capturedValue;
                boolean invalid = changed | composerImpl.f(onDismiss);
                Object effect = composerImpl.K();
                // A new AlertDismissContinuation is built when inputs changed or the slot still
                // holds l_2.a, and f0 stores it so later passes reuse it.
                if (invalid || effect == androidx.compose.runtime.l_2.a) {
                    effect = new AlertDismissContinuation(message, onDismiss, null);
                    composerImpl.f0(effect);
                }
                Ti.e_2 effectBlock = (Ti.e_2) effect;
                composerImpl.p(false);
                androidx.compose.runtime.b_2.f(effectBlock, composerImpl, message);
                // The bold message in an error or info alert (MessageItem's Dp parameter mangles its
                // JVM name: CartRowContent calls it).
                CartRowContent.InlineMessage(message, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                CartToggleItem cartToggleItem = (CartToggleItem) rowModel;
                ItemScope scope = (ItemScope) rowScope;
                ((Number) rowIndex).intValue();
                m_2 composer = (m_2) rowComposer;
                ((Number) rowFlags).intValue();
                ModifierFill modifier = ModifierFill.instance;
                r_2 composerImpl = (r_2) composer;
                composerImpl.V(5004770);
                kotlin.jvm.functions.Function0<?> action = this.capturedValue;
                boolean changed = composerImpl.f(action);
                Object remembered = composerImpl.K();
                if (changed || remembered == androidx.compose.runtime.l_2.a) {
                    // The click handler is an ActionRunner built with 3 and the captured action;
                    // since f(action) is the only input checked, it is rebuilt only when the
                    // action instance changes.
                    remembered = new ActionRunner(3, action);
                    composerImpl.f0(remembered);
                }
                kotlin.jvm.functions.Function0<?> onClick = (kotlin.jvm.functions.Function0<?>) remembered;
                composerImpl.p(false);
                ComposeState clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, null, onClick, 15);
                // The label comes from CartRowContent.toggleLabel and the checked state is read
                // from the item on each render.
                lounge.compose.util.ComposeUtils.ToggleableRow(ComposableLambdaFactory.composableLambda(-914768784, CartRowContent.toggleLabel(cartToggleItem), composerImpl), cartToggleItem.checked, (r0.q_2) clickableModifier, null, composerImpl, 6, 8);
                return Unit.INSTANCE;
            }
            // The retry rows (3: a failed row, any other: a delivery-promise placeholder) are in
            // CartComposableAdapterPending.java.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
