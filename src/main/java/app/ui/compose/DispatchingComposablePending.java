package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import composable.ComposableLambda;
import kotlin.Unit;
import functions.Function0;
import lounge.compose.util.ComposeUtils;
import modifier.ComposeState;

// Kind 0 of DispatchingComposable (EditableRow's restart) with the constructor that builds it: only
// EditableRow builds it, and nothing calls EditableRow (ComposeUtilsPending.kt). Moved text
// unchanged, out of the build.
abstract class DispatchingComposablePending {
    public int kind;
    public Object subject;
    public Object detail;
    public Object receiver;
    public Object payload;
    public int value;
    public int flags;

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
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public DispatchingComposable(ComposableLambda leading, Function0 onClick, ComposeState composeState, ComposableLambda trailing, int changed, int defaults) {
        this.kind = 0;
        this.subject = leading;
        this.detail = onClick;
        this.receiver = composeState;
        this.payload = trailing;
        this.value = changed;
        this.flags = defaults;
    }
}
