package app.ui.base2;

import android.view.View;

import app.sheet.SheetStateController;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SheetStateController target;

    public ActionClickListener(SheetStateController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both branches set state 3, so the action value never changes the outcome.
        switch (this.action) {
            case 0:
                this.target.setState(3);
                return;
            default:
                this.target.setState(3);
                return;
        }
    }
}
