// Stand-in for an obfuscated AndroidX core-ktx routine holder (named cj.g by its callers): of its
// routines, e is View.updatePadding in its default-mask form (bits 0 to 3 of mask keep the
// view's current left, top, right and bottom padding).
package cj;

import android.view.View;

public final class g {
    private g() {
    }

    public static void e(View view, int left, int top, int right, int bottom, int mask) {
        if ((mask & 1) != 0) {
            left = view.getPaddingLeft();
        }
        if ((mask & 2) != 0) {
            top = view.getPaddingTop();
        }
        if ((mask & 4) != 0) {
            right = view.getPaddingRight();
        }
        if ((mask & 8) != 0) {
            bottom = view.getPaddingBottom();
        }
        view.setPadding(left, top, right, bottom);
    }
}
