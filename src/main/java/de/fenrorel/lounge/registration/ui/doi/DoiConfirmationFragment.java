/*
 * Runs the double opt-in confirmation screen: the confirmation hash arrives through the fragment
 * arguments, is read in onCreate, and is handed to the presenter once the view exists. The host
 * activity supplies the registration component that fills the presenter and tracker. The presenter
 * is attached and started in onViewCreated and detached in onDestroyView, so it only holds the
 * view while the view is alive.
 */
package de.fenrorel.lounge.registration.ui.doi;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import de.fenrorel.lounge.di.CoreComponentProvider;
import de.fenrorel.lounge.registration.R;
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment;
import de.fenrorel.lounge.tracking.TrackingDefinitions;
import de.fenrorel.lounge.tracking.TrackingScreen;

import javax.inject.Inject;

@FragmentWithArgs
public class DoiConfirmationFragment extends AbstractAuthFragment implements DoiView, TrackingScreen {

    /**
     * Null until onCreate copies it out of the arguments, so it is only read from onViewCreated
     * onward.
     */
    @Arg String confirmationHash;

    @Inject DoiConfirmationPresenter presenter;
    @Inject AuthenticationTracker tracker;

    @Override
    protected Integer layoutId() {
        return R.layout.doi_confirmation_fragment_layout;
    }

    /**
     * The host activity must implement RegistrationComponentProvider, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    protected void inject(CoreComponentProvider coreComponentProvider) {
        ((RegistrationComponentProvider) getActivity())
                .getLoginRegistrationComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when the arguments are missing or lack the hash, so the
        // fragment has to be created through DoiConfirmationFragmentBuilder.
        DoiConfirmationFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // The view is attached first so the presenter can report back to it while handling the
        // hash.
        presenter.start(confirmationHash);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass tears the view down keeps the presenter from reaching a
        // destroyed view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public TrackingDefinitions.ScreenView getScreenType() {
        return TrackingDefinitions.ScreenView.Authentication_Double_Opt_In;
    }

}
