/*
 * Defers a call of callback with block until invoke runs, then returns Unit. Both classId branches
 * do the same thing, so the classId passed in does not change the result.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.campaign.ThbBlockUiModel;

public final class CallbackAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final ThbBlockUiModel block;

    public CallbackAction(Function1 callback, ThbBlockUiModel block, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.block);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.block);
                return Unit.INSTANCE;
        }
    }
}
