package app.confirmpassword;

import android.view.View;

import app.sso3.SsoFlowController;

import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment;
import de.fenrorel.lounge.sso.AuthenticateType;

/**
 * One listener class serves two buttons. Action 0 starts the reset-password SSO flow, and any
 * other action value goes back (pops the parent fragment manager).
 */
public final class PasswordConfirmClickListener implements View.OnClickListener
{
    public final int action;
    public final ConfirmPasswordFragment fragment;

    public PasswordConfirmClickListener(final ConfirmPasswordFragment fragment, final int action)
    {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        final ConfirmPasswordFragment this$0 = fragment;
        switch (action)
        {
            case 0:
                final SsoFlowController controller = this$0.getViewModel().ssoFlowController;
                controller.startSignOn(AuthenticateType.RESET_PASSWORD, null, null, false);
                return;
            default:
                this$0.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
