// Stand-in for TSnackbar's resource ids (com.androidadvance, not served here): its text view is
// Material's snackbar text.
package com.androidadvance.topsnackbar;

public final class R {
    public static final class id {
        public static final int snackbar_text = com.google.android.material.R.id.snackbar_text;
    }
}
