package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;
import kotlin.Unit;

// Mode 2 of TextLambda (LabeledText's restart) with the constructor that builds it: only
// lounge.compose.util's LabeledText builds it, and nothing calls that one (ComposeUtilsPending.kt).
// Moved text unchanged, out of the build.
abstract class TextLambdaPending {
    public int mode;
    public String text;
    public r0.q_2 modifier;
    public int number;
    public int defaults;

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passes number as data and only bit 0 as flags. defaults still goes last.
                ComposeUtils.LabeledText(this.modifier, this.number, this.text, composer, androidx.compose.runtime.b_2.B(1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public TextLambdaPending(r0.q_2 modifier, int number, String text, int changed, int defaults) {
        this.mode = 2;
        this.modifier = modifier;
        this.number = number;
        this.text = text;
        this.defaults = defaults;
    }
}
