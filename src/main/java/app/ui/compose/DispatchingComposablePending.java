/*
 * Stores the arguments of one of several composable calls in shared untyped fields, then replays
 * that call when invoked with a composer. Each constructor fixes kind and puts its arguments into
 * subject, detail, receiver, payload, value and flags. invoke switches on kind, casts each field
 * back to the type its target expects, and forwards it together with the composer. Which field
 * holds which argument differs from kind to kind, so a constructor and its branch must agree on
 * the slots. Every branch returns Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import composable.ComposableLambda;
import kotlin.Unit;
import functions.Function0;
import lounge.compose.util.ComposeUtils;
import modifier.ComposeState;
import modifier.ModifierFill;
import app.campaign.BlockUiModel;
import app.security.UiHelpers;
import app.ui.screen.ScreenRenderer;
import app.util2.AppUtils;
import de.fenrorel.lounge.compose.lux.PlusLabelSize;
import functions.Function1;
import functions.Function2;
import kotlinx.collections.immutable.ImmutableList;
import plus.AppHelpers;

// Kind 0 of DispatchingComposable (EditableRow's restart) with the constructor that builds it: only
// EditableRow builds it, and nothing calls EditableRow (ComposeUtilsPending.kt). Kinds 1, 2, 3 and 5
// with their constructors: nothing builds them (ScreenRenderer builds kind 4). Moved text
// unchanged, out of the build.
abstract class DispatchingComposablePending {
    /**
     * Set once by a constructor (0, 1, 2 or 5 here); invoke sends 0 to 3 to their own branches and
     * any other value to the default branch.
     */
    public int kind;
    /**
     * The four Object slots change meaning with kind: subject holds the leading lambda in kind 0,
     * the first slot in kind 1, the text in kind 2 and the title in kind 5.
     */
    public Object subject;
    public Object detail;
    public Object receiver;
    public Object payload;
    public int value;
    public int flags;

    /**
     * obj must be an m_2 composer and obj2 an Integer, or the casts throw ClassCastException; obj2
     * is only unboxed, and the changed bits passed on come from the stored fields.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 editComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // In kinds 0 to 2, value carries the changed bits and gets bit 0 set, while flags
                // goes on unchanged as defaults.
                int editChanged = b_2.B(this.value | 1);
                ComposableLambda editLeading = (ComposableLambda) this.subject;
                ComposableLambda editTrailing = (ComposableLambda) this.payload;
                int editDefaults = this.flags;
                ComposeUtils.EditableRow(editLeading, (Function0) this.detail, (ComposeState) this.receiver, editTrailing, editComposer, editChanged, editDefaults);
                return Unit.INSTANCE;
            case 1:
                m_2 slotComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                int slotChanged = b_2.B(this.value | 1);
                ComposableLambda firstSlot = (ComposableLambda) this.subject;
                ComposableLambda lastSlot = (ComposableLambda) this.detail;
                int slotDefaults = this.flags;
                // Kind 1 keeps the middle slot in payload and the last in detail, so payload goes
                // third and detail fourth; swapping them in the constructor would swap the
                // rendered slots.
                ComposeUtils.TwoSlotLayout(firstSlot, (ComposeState) this.receiver, (ComposableLambda) this.payload, lastSlot, slotComposer, slotChanged, slotDefaults);
                return Unit.INSTANCE;
            case 2:
                m_2 pillComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                int pillChanged = b_2.B(this.value | 1);
                PlusLabelSize plusLabelSize = (PlusLabelSize) this.detail;
                int pillDefaults = this.flags;
                // payload is cast to Integer, not unboxed, so a null icon resource stored by the
                // kind 2 constructor reaches PlusPill as null instead of throwing.
                AppHelpers.PlusPill((ComposeState) this.receiver, (String) this.subject, (Integer) this.payload, plusLabelSize, pillComposer, pillChanged, pillDefaults);
                return Unit.INSTANCE;
            case 3:
                m_2 blockComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // In kinds 3 and 4, value is the index and flags holds the changed bits, so here
                // only flags gets bit 0 set.
                UiHelpers.RenderBlockContent((ScreenRenderer) this.subject, (BlockUiModel) this.payload, (Function1) this.receiver, this.value, (ComposeState) this.detail, blockComposer, b_2.B(this.flags | 1));
                // This call takes its fields in a different order from the others: subject
                // renderer, payload model, receiver callback, value index and detail state.
                return Unit.INSTANCE;
            default:
                m_2 selectorComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // The kind 5 constructor leads here, and its flags carries the changed bits; for
                // example, 6 becomes 7.
                int selectorChanged = b_2.B(this.flags | 1);
                ImmutableList itemList = (ImmutableList) this.payload;
                Function1 onSelect = (Function1) this.receiver;
                // value goes first as the selected index, and the title, fill, list and callback
                // follow in the order the kind 5 constructor stored them.
                AppUtils.MaterialSelector(this.value, (String) this.subject, (ModifierFill) this.detail, itemList, onSelect, selectorComposer, selectorChanged);
                return Unit.INSTANCE;
        }
    }

    public DispatchingComposablePending(ComposableLambda leading, Function0 onClick, ComposeState composeState, ComposableLambda trailing, int changed, int defaults) {
        this.kind = 0;
        this.subject = leading;
        this.detail = onClick;
        this.receiver = composeState;
        this.payload = trailing;
        this.value = changed;
        this.flags = defaults;
    }

    /**
     * In kind 5, value is the selected index and flags holds the changed bits. That is the reverse
     * of kinds 0 to 2.
     */
    public DispatchingComposablePending(int selected, String title, ModifierFill modifierFill, ImmutableList itemList, Function1 onSelect, int changed) {
        this.kind = 5;
        this.value = selected;
        this.subject = title;
        this.detail = modifierFill;
        this.payload = itemList;
        this.receiver = onSelect;
        this.flags = changed;
    }

    public DispatchingComposablePending(ComposableLambda firstSlot, ComposeState composeState, ComposableLambda middleSlot, ComposableLambda lastSlot, int changed, int defaults) {
        this.kind = 1;
        this.subject = firstSlot;
        this.receiver = composeState;
        this.payload = middleSlot;
        this.detail = lastSlot;
        this.value = changed;
        this.flags = defaults;
    }

    /**
     * iconRes is a boxed Integer, so it may be null and is stored as is in payload.
     */
    public DispatchingComposablePending(ComposeState composeState, String text, Integer iconRes, PlusLabelSize plusLabelSize, int changed, int defaults) {
        this.kind = 2;
        this.receiver = composeState;
        this.subject = text;
        this.payload = iconRes;
        this.detail = plusLabelSize;
        this.value = changed;
        this.flags = defaults;
    }

}
