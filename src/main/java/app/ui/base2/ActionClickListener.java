/*
 * On click, passes the Material snackbar callback's manual-dismiss event constant to the target's
 * setState; target and action code are fixed at construction.
 */
package app.ui.base2;

import android.view.View;

import app.sheet.SheetStateController;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 takes the default branch.
     */
    public final int action;
    public final SheetStateController target;

    public ActionClickListener(SheetStateController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss manually, so the action value never changes the outcome.
        switch (this.action) {
            case 0:
                this.target.setState(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
                return;
            default:
                this.target.setState(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
                return;
        }
    }
}
