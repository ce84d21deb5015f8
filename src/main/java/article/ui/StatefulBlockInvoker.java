/*
 * Re-invokable composable lambda that draws ItemComponents.ItemButton from a stored category
 * model, two actions, a modifier and three booleans. invoke casts the first argument to the
 * composer and ignores the second. It forwards the stored values in constructor order, with a flag
 * word always built from 1.
 */
package article.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import filter.ui.model.ExposedCategoryUiModel;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import app.rx.ComposeState;

public final class StatefulBlockInvoker
        implements Function2 {

    public final ExposedCategoryUiModel colors;

    public final Function0 leadingAction;

    public final ComposeState modifier;

    public final boolean enabled;

    public final Function0 trailingAction;

    public final boolean visible;

    public final boolean selected;

    public StatefulBlockInvoker(ExposedCategoryUiModel exposedCategoryUiModel, Function0 function0, ComposeState modifierFill, boolean bl, Function0 function02, boolean bl2, boolean bl3, int n) {
        this.colors = exposedCategoryUiModel;
        this.leadingAction = function0;
        this.modifier = modifierFill;
        this.enabled = bl;
        this.trailingAction = function02;
        this.visible = bl2;
        this.selected = bl3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        m_2 content = (m_2) object;
        ((Number) object2).intValue();
        int defaultFlags = b_2.B(1);
        ExposedCategoryUiModel exposedCategoryUiModel = this.colors;
        Function0 function01 = this.leadingAction;
        ComposeState modifierFill = this.modifier;
        boolean bl = this.enabled;
        Function0 function0 = this.trailingAction;
        boolean bl2 = this.visible;
        boolean bl3 = this.selected;
        // The positions match StackedOffsetItem's own ItemButton call: model, click action,
        // modifier, flag, long-click action, indicator flag, then focus flag. So the stored fields
        // fill those roles whatever their names say.
        ItemComponents.ItemButton(exposedCategoryUiModel, function01, modifierFill, bl, function0, bl2, bl3, content, defaultFlags);
        return Unit.INSTANCE;
    }
}
