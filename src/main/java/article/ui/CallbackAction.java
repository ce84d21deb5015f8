/*
 * Zero-argument action that passes its stored category model to its stored callback and returns
 * Unit. Both switch branches do the same thing, so kind does not change the result.
 */
package article.ui;

import filter.ui.model.ExposedCategoryUiModel;

import functions.Function0;
import functions.Function1;

import kotlin.Unit;

public final class CallbackAction implements Function0 {

    public final ExposedCategoryUiModel item;
    public final Function1 callback;
    public final int kind;

    /**
     * StackedOffsetItem creates this with kind 0 for clicks and kind 1 for long clicks.
     */
    public CallbackAction(Function1 callback, ExposedCategoryUiModel item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }

            case 0: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
