// Stand-in for an obfuscated library class that no registry serves: the accessibility settings
// that the code sets on views (a heading, a stop for the screen reader), handed on to
// androidx.core's ViewCompat.
package Q1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class P_2 {
    private P_2() {
    }

    /** Marks view as a heading, or not, for accessibility services. */
    public static void p(View view, boolean heading) {
        ViewCompat.setAccessibilityHeading(view, heading);
    }

    /** Makes view a stop of its own for the screen reader, or not. */
    public static void r(View view, boolean focusable) {
        ViewCompat.setScreenReaderFocusable(view, focusable);
    }
}
