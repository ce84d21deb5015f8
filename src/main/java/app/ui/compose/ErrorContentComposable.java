/*
 * Captures the arguments of one of three composables (PlusLabel, ErrorWithRetry or ImageContent)
 * and repeats that call when invoked with a composer. Each constructor fixes kind, so the overload
 * used decides the branch: the PlusLabelSize form gives 0, the Function0 retry form gives 1 and
 * the Drawable form gives 2. The shared fields action and extra hold different types per kind and
 * are cast back in invoke, and the casts match because kind and the stored types are set together.
 * In every branch the Integer argument is unboxed and ignored.
 */
package app.ui.compose;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import lounge.compose.util.ComposeUtils;
import de.fenrorel.lounge.compose.lux.PlusLabelSize;
import de.fenrorel.lounge.ui.compose.GeneralErrorButtonType;
import functions.Function0;
import functions.Function2;
import app.image2.ImageComposables;
import kotlin.Unit;
import modifier.ComposeState;
import plus.AppHelpers;

public final class ErrorContentComposable implements Function2 {
    public final int kind;

    public final String text;

    public final Object action;

    public final ComposeState composeState;

    public final Object extra;

    public final String secondaryText;

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    /**
     * Kind 0 stores the PlusLabelSize in action and the boxed icon resource in extra.
     */
    public ErrorContentComposable(String text, ComposeState composeState, boolean enabled, PlusLabelSize plusLabelSize, String secondaryText, Integer iconRes, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.composeState = composeState;
        this.enabled = enabled;
        this.action = plusLabelSize;
        this.secondaryText = secondaryText;
        this.extra = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind is final and set only to 0, 1 or 2, so the default branch runs only for objects
        // from the Drawable constructor.
        switch (this.kind) {
            case 0:
                m_2 labelComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // Changed is OR-ed with 1 before b_2.B, so a stored 4 goes in as 5 and a stored 5
                // stays 5; defaults is passed as given.
                AppHelpers.PlusLabel(this.text, this.composeState, this.enabled, (PlusLabelSize) this.action, this.secondaryText, (Integer) this.extra, labelComposer, b_2.B(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                m_2 errorComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.ErrorWithRetry(this.text, (Function0) this.action, this.composeState, (GeneralErrorButtonType) this.extra, this.secondaryText, this.enabled, errorComposer, b_2.B(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                m_2 imageComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                ImageComposables.ImageContent(this.text, this.secondaryText, this.composeState, (Drawable) this.action, this.enabled, (Function2) this.extra, imageComposer, b_2.B(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public ErrorContentComposable(String text, String secondaryText, ComposeState composeState, Drawable drawable, boolean enabled, Function2 trailing, int changed, int defaults) {
        this.kind = 2;
        this.text = text;
        this.secondaryText = secondaryText;
        this.composeState = composeState;
        this.action = drawable;
        this.enabled = enabled;
        this.extra = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 stores the retry callback in action and the button type in extra.
     */
    public ErrorContentComposable(String text, Function0 onRetry, ComposeState composeState, GeneralErrorButtonType generalErrorButtonType, String secondaryText, boolean enabled, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.action = onRetry;
        this.composeState = composeState;
        this.extra = generalErrorButtonType;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
