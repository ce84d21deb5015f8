/*
 * Replays one of three composables with an int value and size, chosen by mode. Mode 0 calls
 * ComposeHelpers.indexedSection and uses size only to form the changed bits; mode 1 calls
 * ReminderScreens.indexedReminder and any other mode calls SignOnScreenKt.indexedStep, both with
 * value, size and a flag built from a constant.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.authentication.sso.SignOnScreenKt;
import app.security.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.ReminderScreens;

public final class IndexedContent implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final int value;
    public final int size;

    /**
     * The two-argument form always selects mode 0.
     */
    public IndexedContent(int value, int size) {
        mode = 0;
        this.value = value;
        this.size = size;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        switch (mode) {
            case 0:
                // In mode 0 size is not sent as a size: its lowest bit is set, e.g. 2 becomes 3,
                // and the result goes through b_2.B as the changed argument.
                int updatedChanged = androidx.compose.runtime.b_2.B(size | 1);
                ComposeHelpers.indexedSection(value, updatedChanged, composer);
                break;
            case 1:
                int flags = androidx.compose.runtime.b_2.B(1);
                ReminderScreens.indexedReminder(value, size, composer, flags);
                break;
            default:
                flags = androidx.compose.runtime.b_2.B(7);
                SignOnScreenKt.indexedStep(value, size, composer, flags);
        }

        return Unit.INSTANCE;
    }

    /**
     * mode is stored as given, so any value other than 0 and 1 reaches the indexedStep branch.
     */
    public IndexedContent(int value, int size, int extra, int mode) {
        this.mode = mode;
        this.value = value;
        this.size = size;
    }
}
