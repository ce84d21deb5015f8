/*
 * Captures every argument of AppUtils.CountDownTimer so the same call can be replayed later with a
 * fresh Composer. On each invoke the stored changed value gets its lowest bit set and goes through
 * b_2.B, while changedFlags is passed unchanged; the force argument is not read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.functions.ReminderButtonTextStyle;

import de.fenrorel.lounge.compose.lux.CountDownAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.rx.ComposeState;

import app.util2.AppUtils;

public final class CountDownContent implements Function2<Composer, Integer, Unit> {
    /**
     * initialTime, color and backgroundColor are raw longs handed straight through to
     * CountDownTimer; this class does no conversion on them.
     */
    public final long initialTime;
    public final ComposeState modifier;
    public final CountDownAlignment alignment;
    public final long color;
    public final long backgroundColor;
    public final ReminderButtonTextStyle style;
    public final ConsentRepository labelContent;
    /**
     * onFinish is only forwarded; this class never calls it itself.
     */
    public final Function0<Unit> onFinish;
    public final int changed;
    public final int changedFlags;

    public CountDownContent(long initialTime, ComposeState modifier, CountDownAlignment alignment
            , long color, long backgroundColor, ReminderButtonTextStyle style, ConsentRepository labelContent
            , Function0<Unit> onFinish, int changed, int changedFlags) {
        this.initialTime = initialTime;
        this.modifier = modifier;
        this.alignment = alignment;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.style = style;
        this.labelContent = labelContent;
        this.onFinish = onFinish;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // OR-ing 1 sets the lowest bit, e.g. a stored changed of 6 becomes 7 before b_2.B sees it;
        // this is recomputed on every invoke and the field itself is never modified.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        AppUtils.CountDownTimer(initialTime, modifier, alignment, color, backgroundColor, style, labelContent
                , onFinish, composer, updatedChanged, changedFlags);
        return Unit.INSTANCE;
    }
}
