package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import app.campaign.BlockUiModel;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;
import app.ui.screen.ScreenRenderer;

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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every cast mirrors what the matching constructor stored, so a change to a constructor's
        // field mapping must be made here too.
        switch (this.kind) {
            // Kind 0 (EditableRow's restart, with its constructor) is in DispatchingComposablePending.java.
            case 4:
                // Kind 4 calls render on the captured renderer itself, while kind 3 passes that
                // renderer to the static helper.
                m_2 renderComposer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                ((ScreenRenderer) this.subject).render((BlockUiModel) this.payload, (Function1) this.receiver, this.value, (androidx.compose.ui.Modifier) this.detail, renderComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 1, 2, 3 and 5 (the two-slot layout, the plus pill, the block content helper and the
            // material selector) are in DispatchingComposablePending.java.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }


    /**
     * kind comes from the caller and should be 4 (ScreenRenderer); kind 3, which takes the same
     * arguments, is in DispatchingComposablePending.java. Any other value throws.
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
