// Stand-in for an obfuscated library class (androidx.core's bundleOf): h() builds an empty Bundle,
// the extras of the reminder alarm intent that ReminderAlarmScheduler looks up.
package A4;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class i_2 {
    private i_2() {
    }

    public static Bundle h() {
        return BundleKt.bundleOf(new Pair[0]);
    }
}
