/*
 * Routes a dialog button click to the message dialog fragment that owns it. The kind chooses
 * positive handling, negative handling or a plain dismiss. All three paths end by dismissing with
 * the same arguments.
 */
package app.message.dialog;

import android.view.View;

import common.Companion;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialogFragment fragment;

    public ClickActionListener(MessageDialogFragment messageDialogFragment, int i) {
        this.kind = i;
        this.fragment = messageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the positive handler and kind 1 the negative handler, each before
        // dismissDialog. Any other kind only dismisses.
        switch (this.kind) {
            case 0:
                Companion companion = MessageDialogFragment.Companion;
                MessageDialogFragment dialog = this.fragment;
                dialog.onPositiveButtonClicked();
                // Both flags are false in every branch, so the kinds differ only in which handler,
                // if any, runs first.
                dialog.dismissDialog(false, false);
                break;
            case 1:
                Companion companion2 = MessageDialogFragment.Companion;
                MessageDialogFragment dialog2 = this.fragment;
                dialog2.onNegativeButtonClicked();
                dialog2.dismissDialog(false, false);
                break;
            default:
                Companion companion3 = MessageDialogFragment.Companion;
                this.fragment.dismissDialog(false, false);
                break;
        }
    }
}
