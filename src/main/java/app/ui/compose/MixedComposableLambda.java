/*
 * Captures the arguments of one of five composables in loosely typed fields and calls the chosen
 * one again when invoked with a Composer and an Integer. Four constructors fill the fields. One
 * takes mode from the caller for the two text buttons (0 primary, 1 secondary). The other three
 * fix mode 2 for the size sheet, 3 for the reminder summary and 4 for the category filters row.
 * invoke() casts each field back to what its branch needs, so mode and constructor must agree.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.bottombar.ScreenActionFunction;
import app.reminder.ui.ReminderUiUtils;
import app.ui.util.ComposeUtils;
import article.ui.ArticlePriceColors;
import article.ui.CategoryFilters;
import buttons.AppHelpers;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import minonia.MinoNiaFitInfoUiModel;

// Restarts one of several composables with its captured arguments.
public final class MixedComposableLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    /**
     * A String for modes 0, 1 and 3, a MinoNiaFitInfoUiModel for mode 2, and an ImmutableList for
     * mode 4.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds the r0.q_2 modifier in every mode except 2, where it holds the Ti.c_2 onSelect.
     */
    public final Object second;
    /**
     * Holds a Ti.a_2 in mode 0, a ScreenActionFunction in mode 1, onConfirm in mode 2,
     * ArticlePriceColors in mode 3 and onFilterSelect in mode 4.
     */
    public final Object third;
    /**
     * Holds interactionSource in modes 0 and 1, onDismiss in mode 2, the subtitle in mode 3 and
     * onFilterClick in mode 4.
     */
    public final Object fourth;
    /**
     * In every mode except 3, these bits get bit 1 forced on before b_2.B; mode 3 instead passes
     * them as its last argument.
     */
    public final int flags;

    public MixedComposableLambda(MinoNiaFitInfoUiModel model, boolean flag, Ti.c_2 onSelect, Ti.a_2 onConfirm, Ti.a_2 onDismiss, int flags) {
        this.mode = 2;
        this.first = model;
        this.flag = flag;
        this.second = onSelect;
        this.third = onConfirm;
        this.fourth = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // flags | 1 turns 6 into 7 before b_2.B.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.flags | 1);
                AppHelpers.PrimaryTextButton((String) this.first, (r0.q_2) this.second, this.flag, (G.l_2) this.fourth, (Ti.a_2) this.third, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.flags | 1);
                AppHelpers.SecondaryTextButton((String) this.first, (r0.q_2) this.second, this.flag, (G.l_2) this.fourth, (ScreenActionFunction) this.third, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.flags | 1);
                ComposeUtils.composeSizeSheet((MinoNiaFitInfoUiModel) this.first, this.flag, (Ti.c_2) this.second, (Ti.a_2) this.third, (Ti.a_2) this.fourth, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This branch hands b_2.B the constant 1 and forwards flags separately as the
                // final argument.
                int updatedChanged = androidx.compose.runtime.b_2.B(1);
                ReminderUiUtils.ReminderSummary((String) this.first, (String) this.fourth, this.flag, (r0.q_2) this.second, (ArticlePriceColors) this.third, composer, updatedChanged, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.flags | 1);
                // ExposedFiltersRow receives the list, fourth, third, then the modifier and flag,
                // the same order in which the mode-4 constructor filled them.
                CategoryFilters.ExposedFiltersRow((ImmutableList) this.first, (Ti.c_2) this.fourth, (Ti.c_2) this.third, (r0.q_2) this.second, this.flag, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode 3, storing subtitle in fourth and the colors in third so that the casts in that
     * branch succeed.
     */
    public MixedComposableLambda(String title, String subtitle, boolean flag, r0.q_2 modifier, ArticlePriceColors articlePriceColors, int changed, int flags) {
        this.mode = 3;
        this.first = title;
        this.fourth = subtitle;
        this.flag = flag;
        this.second = modifier;
        this.third = articlePriceColors;
        this.flags = flags;
    }

    /**
     * Fixes mode 4; onFilterClick lands in fourth and onFilterSelect in third, and invoke() passes
     * them back in that order.
     */
    public MixedComposableLambda(ImmutableList articleGroupCollection, Ti.c_2 onFilterClick, Ti.c_2 onFilterSelect, r0.q_2 modifier, boolean flag, int flags) {
        this.mode = 4;
        this.first = articleGroupCollection;
        this.fourth = onFilterClick;
        this.third = onFilterSelect;
        this.second = modifier;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * mode should be 0 or 1. With mode 1, invoke() casts onClick to ScreenActionFunction, so the
     * object passed must also be one.
     */
    public MixedComposableLambda(String text, r0.q_2 modifier, boolean flag, G.l_2 interactionSource, Ti.a_2 onClick, int flags, int mode) {
        this.mode = mode;
        this.first = text;
        this.second = modifier;
        this.flag = flag;
        this.fourth = interactionSource;
        this.third = onClick;
        this.flags = flags;
    }
}
