/*
 * Runs the terms-and-conditions screen of the registration flow. It finds its views, wires the
 * toolbar back arrow, the continue button and the checkbox row, and hands user actions to
 * TncPresenter. Its arguments come from the Bundle through TncFragmentBuilder in onCreate, and its
 * dependencies come from the component built in inject(). The presenter is attached in
 * onViewCreated and detached in onDestroyView, and it calls back through the TncView methods to
 * show progress, open the confirm-password screen and report success.
 */
package de.fenrorel.lounge.registration.ui.tnc;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.di.CoreComponentProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.R;
import de.fenrorel.lounge.registration.di.DaggerRegistrationComponent;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragmentBuilder;
import de.fenrorel.lounge.ui.util.ViewUtil;

import java.util.Locale;

@FragmentWithArgs
public class TncFragment extends AbstractAuthFragment implements TncView {

    /**
     * Optional argument, left null when absent; only a non-null email makes onViewCreated pass the
     * credentials to the presenter.
     */
    @Arg(required = false)
    String email;

    @Arg(required = false)
    String password;

    /**
     * Required argument: injectArguments throws if it is missing, and it is passed unchanged to
     * presenter.continueToHome.
     */
    @Arg
    String authenticationType;

    /**
     * Filled by TncFragment_MembersInjector when inject() runs the registration component.
     */
    TncPresenter presenter;
    AppRuntimeConfig appRuntimeConfig;
    AppNavigator appNavigator;
    AuthenticationTracker tracker;

    /**
     * Assigned in onViewCreated; isTncSelected and showConfirmPwdView read tncCheckbox, so they
     * need the view to exist first.
     */
    CheckBox tncCheckbox;
    TextView tncTextView;
    Toolbar toolbar;
    FrameLayout acceptTncFrameLayout;

    @Override
    protected Integer layoutId() {
        return R.layout.tnc_fragment_layout;
    }

    @Override
    protected void inject(CoreComponentProvider coreComponentProvider) {
        // Builds a registration component on top of the app-wide core component, then fills this
        // fragment's injected fields.
        DaggerRegistrationComponent.builder()
                .coreComponent(coreComponentProvider.getCoreComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and copies the Bundle values into the argument fields; it
        // throws IllegalStateException when there are no arguments or no authenticationType.
        TncFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tncCheckbox = (CheckBox) view.findViewById(R.id.tnc_accept_checkbox);
        tncTextView = (TextView) view.findViewById(R.id.tnc_text_view);
        toolbar = (Toolbar) view.findViewById(R.id.tnc_toolbar);
        acceptTncFrameLayout = (FrameLayout) view.findViewById(R.id.tnc_accept_checkbox_layout);

        // Locale.US keeps the uppercase title the same on every device locale; in a Turkish
        // locale, for example, "i" would otherwise become a dotted capital I.
        toolbar.setTitle(getString(R.string.on_boarding_title_tnc).toUpperCase(Locale.US));
        toolbar.setNavigationIcon(ViewUtil.getToolbarUpArrow(getResources(), true));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Pops the activity's fragment back stack, returning to the screen that added this
                // one.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        view.findViewById(R.id.tnc_action_shop_now).setOnClickListener(v -> presenter.continueToHome(authenticationType));
        // The whole row is the tap target; each tap flips the checkbox from its current state.
        view.findViewById(R.id.tnc_accept_checkbox_layout).setOnClickListener(v -> tncCheckbox.setChecked(!isTncSelected()));
        formatTncPrivacyCreditCheckText(presenter, tncTextView);

        // Attaching first means the presenter already holds this view when it receives the
        // credentials below.
        presenter.attachView(this);
        // Only email is tested, so password may still be null when just an email was supplied.
        if (email != null) {
            presenter.setLoginCredentials(email, password);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches before the superclass tears the view down, so the presenter stops holding this
        // view first.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showConfirmPwdView(final String email) {
        // Passes the checkbox state at the moment of the call on to the confirm-password screen as
        // tncConfirmed.
        addFragment(new ConfirmPasswordFragmentBuilder(email)
                .tncConfirmed(isTncSelected())
                .build());
    }

    @Override
    public void enableProgress(final boolean enable) {
        // GONE also removes the progress layout from the layout pass, rather than just hiding it.
        progressLinearLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isTncSelected() {
        return tncCheckbox.isChecked();
    }

    @Override
    public void onRegistrationSuccess() {
        // Records the completed registration as coming from the TNC screen.
        tracker.trackRegistrationCompleted(AuthenticationTracker.AuthScreen.TNC);
    }

    @Override
    public boolean isHardLoginUpgradeFlow() {
        // This screen never takes part in the hard-login upgrade flow.
        return false;
    }
}
