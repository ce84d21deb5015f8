/*
 * Replays a composable taking a title, a subtitle, a click action and a modifier when invoked with
 * a Composer and an Integer. classId 0 calls TextPairContent.TextPair and every other value calls
 * ChangePasswordUiState.Form, both with the same argument order and fixed b_2.B(1) flags.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import filters.ChangePasswordUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.rx.Modifier;

public final class TextPairLambda implements Function2 {
    public final int classId;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    /**
     * changed is accepted but not kept, and classId is not checked, so any nonzero value selects
     * the Form branch.
     */
    public TextPairLambda(String title, String subtitle, Function0 onClick, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.B(1);
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                TextPairContent.TextPair(this.title, this.subtitle, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = androidx.compose.runtime.b_2.B(1);
                ChangePasswordUiState.Form(this.title, this.subtitle, this.onClick, this.modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
