/*
 * Runs the forgot-password screen: the user types an email and submits it with the request button
 * or the keyboard's Done action, and both routes record a tracking event and pass the text to the
 * presenter. The presenter reports back through enableProgress, showEmailError and enableKeyboard.
 * Dependencies come from the activity's registration component when the activity offers one,
 * otherwise from a new component built on the core component, so the fragment can be hosted by any
 * activity. The presenter is attached in onViewCreated and detached in onDestroyView.
 */
package de.fenrorel.lounge.registration.ui.forgotpassword;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import de.fenrorel.lounge.di.CoreComponentProvider;
import de.fenrorel.lounge.registration.R;
import de.fenrorel.lounge.registration.di.DaggerRegistrationComponent;
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.ui.base.BaseFragment;
import de.fenrorel.lounge.ui.util.KeyboardUtil;
import de.fenrorel.lounge.ui.util.ViewUtil;

import java.util.Locale;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {

    /**
     * View references are looked up in onViewCreated and are unset before that.
     */
    private TextInputEditText emailEditText;
    private LinearLayout progressLinearLayout;
    private TextInputLayout emailInputLayout;
    private Toolbar toolbar;

    @Inject ForgotPasswordPresenter presenter;
    @Inject AuthenticationTracker tracker;
    @Inject KeyboardUtil keyboardUtil;

    @Override
    protected Integer layoutId() {
        return R.layout.forgot_password_fragment_layout;
    }

    @Override
    protected void inject(CoreComponentProvider coreComponentProvider) {
        // The fallback builds a fresh component each time, so objects scoped to a component are
        // not shared with the activity's component in that case.
        if (getActivity() instanceof RegistrationComponentProvider) {
            ((RegistrationComponentProvider) getActivity()).getLoginRegistrationComponent().inject(this);
        } else {
            DaggerRegistrationComponent.builder()
                .coreComponent(coreComponentProvider.getCoreComponent())
                .build()
                .inject(this);

        }
    }

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ids must exist in the layout, or the casts and later calls fail on null.
        progressLinearLayout = (LinearLayout) view.findViewById(R.id.progress_linear_layout);
        emailEditText = (TextInputEditText) view.findViewById(R.id.forgot_password_email_edit);
        emailInputLayout = (TextInputLayout) view.findViewById(R.id.forgot_password_email_layout);
        toolbar = (Toolbar) view.findViewById(R.id.forgot_password_toolbar);
        // Attached before the listeners are wired so every click finds a presenter that has a
        // view.
        presenter.attachView(this);

        view.findViewById(R.id.forgot_password_request_button)
            .setOnClickListener(v -> onClickRequest());

        // The listener returns whatever onSubmitEmailAdress returns; true marks the action as
        // consumed.
        emailEditText.setOnEditorActionListener((v, actionId, event) -> onSubmitEmailAdress(actionId));
        // The keyboard is raised as soon as the screen appears so the user can type right away.
        enableKeyboard(true);
        // Locale.US keeps the uppercasing independent of the device language, where locale rules
        // such as Turkish dotted i would give different letters.
        toolbar.setTitle(getString(R.string.on_boarding_title_forgot_password).toUpperCase(Locale.US));
        toolbar.setNavigationIcon(ViewUtil.getToolbarUpArrow(getResources(), true));
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableKeyboard(false);
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unlike the double opt-in screen, the presenter is detached only after the superclass has
        // torn the view down.
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records the event again.
        tracker.trackForgotPassword();
    }

    @Override
    public void enableProgress(boolean enable) {
        // GONE also removes the overlay from layout, not just from sight.
        progressLinearLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailError(String errorCause) {
        // Passing null clears any error shown on the field.
        emailInputLayout.setError(errorCause);
    }

    @Override
    public void enableKeyboard(boolean enable) {
        if (enable) {
            keyboardUtil.showSoftKeyboard(emailEditText);
        } else {
            keyboardUtil.hideSoftKeyboard(emailEditText);
        }
    }

    /**
     * The event is recorded before the request, whatever the presenter then does with the input;
     * an empty field is sent as an empty string.
     */
    void onClickRequest() {
        tracker.trackRequestNewPasswordEvent();
        presenter.requestNewPassword(emailEditText.getText().toString());
    }

    /**
     * Only Done triggers the request; other actions return false so the system handles them as
     * usual.
     */
    boolean onSubmitEmailAdress(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickRequest();
            return true;
        }
        return false;
    }
}
