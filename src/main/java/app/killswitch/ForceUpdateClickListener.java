/*
 * Dialog button handler for a ForceUpdateActivity: it runs a supplied callback, then closes the
 * dialog and finishes the activity.
 */
package app.killswitch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity;

public final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    public final Function0 $callback;
    public final ForceUpdateActivity $this_reportItemClick;

    public ForceUpdateClickListener(Function0 function0, ForceUpdateActivity forceUpdateActivity) {
        this.$this_reportItemClick = forceUpdateActivity;
        this.$callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 function0 = this.$callback;
        ForceUpdateActivity forceUpdateActivity = this.$this_reportItemClick;
        int defaultValue = ForceUpdateActivity.DEFAULT_VALUE;
        // The callback runs before dismiss and finish, so it still sees the dialog open and the
        // activity not yet finished.
        function0.invoke();
        dialog.dismiss();
        forceUpdateActivity.finish();
    }
}
