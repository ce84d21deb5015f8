package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import app.campaign.BlockUiModel;
import lounge.compose.util.ComposeUtils;
import composable.ComposableLambda;
import de.fenrorel.lounge.compose.lux.PlusLabelSize;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.security.UiHelpers;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import modifier.ComposeState;
import modifier.ModifierFill;
import plus.AppHelpers;
import app.ui.screen.ScreenRenderer;
import app.util2.AppUtils;

/**
 * Holds the captured arguments for one of six composable calls, and kind picks which call invoke
 * repeats. A field's meaning differs from one kind to another.
 */
public final class DispatchingComposable implements Function2 {
    public final int kind;

    public final int value;

    public final Object subject;

    public final Object detail;

    public final Object payload;

    public final Object receiver;

    public final int flags;

    /**
     * In kind 5, value is the selected index and flags holds the changed bits. That is the reverse
     * of kinds 0 to 2.
     */
    public DispatchingComposable(int selected, String title, ModifierFill modifierFill, ImmutableList itemList, Function1 onSelect, int changed) {
        this.kind = 5;
        this.value = selected;
        this.subject = title;
        this.detail = modifierFill;
        this.payload = itemList;
        this.receiver = onSelect;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every cast mirrors what the matching constructor stored, so a change to a constructor's
        // field mapping must be made here too.
        switch (this.kind) {
            // Kind 0 (EditableRow's restart, with its constructor) is in DispatchingComposablePending.java.
            case 1:
                m_2 slotComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                int slotChanged = b_2.B(this.value | 1);
                ComposableLambda firstSlot = (ComposableLambda) this.subject;
                ComposableLambda lastSlot = (ComposableLambda) this.detail;
                int slotDefaults = this.flags;
                ComposeUtils.TwoSlotLayout(firstSlot, (ComposeState) this.receiver, (ComposableLambda) this.payload, lastSlot, slotComposer, slotChanged, slotDefaults);
                return Unit.INSTANCE;
            case 2:
                m_2 pillComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                int pillChanged = b_2.B(this.value | 1);
                PlusLabelSize plusLabelSize = (PlusLabelSize) this.detail;
                int pillDefaults = this.flags;
                AppHelpers.PlusPill((ComposeState) this.receiver, (String) this.subject, (Integer) this.payload, plusLabelSize, pillComposer, pillChanged, pillDefaults);
                return Unit.INSTANCE;
            case 3:
                m_2 blockComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // In kinds 3 and 4, value is the index and flags holds the changed bits, so here
                // only flags gets bit 0 set.
                UiHelpers.RenderBlockContent((ScreenRenderer) this.subject, (BlockUiModel) this.payload, (Function1) this.receiver, this.value, (ComposeState) this.detail, blockComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 calls render on the captured renderer itself, while kind 3 passes that
                // renderer to the static helper.
                m_2 renderComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                ((ScreenRenderer) this.subject).render((BlockUiModel) this.payload, (Function1) this.receiver, this.value, (androidx.compose.ui.Modifier) this.detail, renderComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
            default:
                m_2 selectorComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                int selectorChanged = b_2.B(this.flags | 1);
                ImmutableList itemList = (ImmutableList) this.payload;
                Function1 onSelect = (Function1) this.receiver;
                AppUtils.MaterialSelector(this.value, (String) this.subject, (ModifierFill) this.detail, itemList, onSelect, selectorComposer, selectorChanged);
                return Unit.INSTANCE;
        }
    }


    public DispatchingComposable(ComposableLambda firstSlot, ComposeState composeState, ComposableLambda middleSlot, ComposableLambda lastSlot, int changed, int defaults) {
        this.kind = 1;
        this.subject = firstSlot;
        this.receiver = composeState;
        this.payload = middleSlot;
        this.detail = lastSlot;
        this.value = changed;
        this.flags = defaults;
    }

    public DispatchingComposable(ComposeState composeState, String text, Integer iconRes, PlusLabelSize plusLabelSize, int changed, int defaults) {
        this.kind = 2;
        this.receiver = composeState;
        this.subject = text;
        this.payload = iconRes;
        this.detail = plusLabelSize;
        this.value = changed;
        this.flags = defaults;
    }

    /**
     * kind comes from the caller and should be 3 or 4. Any other value reaches a branch whose
     * casts expect different field types.
     */
    public DispatchingComposable(ScreenRenderer renderer, BlockUiModel block, Function1 onEvent, int index, androidx.compose.ui.Modifier composeState, int changed, int kind) {
        this.kind = kind;
        this.subject = renderer;
        this.payload = block;
        this.receiver = onEvent;
        this.value = index;
        this.detail = composeState;
        this.flags = changed;
    }
}
