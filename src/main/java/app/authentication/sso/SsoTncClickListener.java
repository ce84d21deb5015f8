/*
 * Click listener for the SSO terms onboarding fragment, switched on variant. Variant 0 calls
 * onRefreshTokenRevoked on the view model's auth data source, then calls R() on the parent
 * fragment manager. Any other variant updates the view model's UI state and then launches
 * SsoTncAcceptTask in the view model scope.
 */
package app.authentication.sso;

import android.view.View;

import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl;
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment;
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SsoTncClickListener implements View.OnClickListener {
  public final int variant;
  public final SsoTncOnboardingFragment f$0;

  public SsoTncClickListener(SsoTncOnboardingFragment ssoTncOnboardingFragment, int variant) {
    this.variant = variant;
    this.f$0 = ssoTncOnboardingFragment;
  }

  @Override
  public final void onClick(View view) {
    SsoTncOnboardingFragment fragment = this.f$0;
    switch (variant) {
      case 0:
        {
          SignOnAuthFragmentFactory companion = SsoTncOnboardingFragment.Companion;
          ((AuthenticationDataSourceImpl) fragment.getViewModel().authDataSource).onRefreshTokenRevoked();
          fragment.getParentFragmentManager().R();
          return;
        }
      default:
        {
          SignOnAuthFragmentFactory companion = SsoTncOnboardingFragment.Companion;
          SsoTncViewModel viewModel = fragment.getViewModel();
          MutableStateFlow uiState;
          Object value;
          // Atomically update the UI state, retrying until no concurrent change interferes
          do {
            uiState = viewModel.uiState;
          } while (!uiState.compareAndSet(
              value = uiState.getValue(),
              SsoTncUiState.copy$default((SsoTncUiState) value, null, true, null, 9)));
          // The task is launched only after the state update has succeeded, so the new state is
          // visible before the accept work begins.
          viewModel.launchSafely(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new SsoTncAcceptTask(viewModel, null));
          return;
        }
    }
  }
}
