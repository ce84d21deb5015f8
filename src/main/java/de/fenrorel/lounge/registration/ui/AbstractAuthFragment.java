/*
 * Base fragment for authentication screens that implements the shared AuthView actions.
 * onViewCreated finds the progress container that enableProgress toggles. showWebPage and
 * navigateAfterAuthSuccess use the two navigator fields that AbstractAuthFragment_MembersInjector
 * assigns, so both must be set before those methods run. formatTncPrivacyCreditCheckText turns
 * parts of one consent string into links that call back into the presenter.
 */
package de.fenrorel.lounge.registration.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.registration.R;
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider;
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragmentBuilder;
import de.fenrorel.lounge.ui.base.BaseFragment;
import de.fenrorel.lounge.webview.WebViewNavigator;

import timber.log.Timber;

public abstract class AbstractAuthFragment extends BaseFragment
    implements AuthView {

  protected LinearLayout progressLinearLayout;

  WebViewNavigator webViewNavigator;

  AppNavigator appNavigator;

  public AbstractAuthFragment() {}

  public boolean isHardLoginUpgradeFlow() {
    // Also true when getActivity returns null, since instanceof is false for null.
    return !(getActivity() instanceof RegistrationComponentProvider);
  }

  @Override
  public void enableProgress(boolean show) {
    // Null before onViewCreated or when the layout has no view with this id; calls in those cases
    // do nothing.
    if (progressLinearLayout != null) {
      progressLinearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progressLinearLayout =
        (LinearLayout) view.findViewById(R.id.progress_linear_layout);
  }

  @Override
  public void showConfirmPwdView(String email) {
    Timber.i("Show confirm password");
    addFragment(ConfirmPasswordFragmentBuilder.newConfirmPasswordFragment(email));
  }

  protected void formatTncPrivacyCreditCheckText(AbstractAuthenticationPresenter presenter,
      TextView textView) {
    String message = getString(R.string.on_boarding_action_accept_tnc);

    String tncLink = getString(R.string.on_boarding_tnc_link_terms);
    String privacyLink = getString(R.string.on_boarding_tnc_link_privacy);

    // Spans come from indexOf on the full message. For example, message "Accept Terms and Privacy"
    // with link text "Terms" gives index 7, so the span covers 7 to 12.
    int tncLinkIndex = message.indexOf(tncLink);
    int privacyLinkIndex = message.indexOf(privacyLink);

    // Without LinkMovementMethod the TextView does not deliver clicks to ClickableSpan, so the
    // links would not react.
    textView.setMovementMethod(LinkMovementMethod.getInstance());

    // Setting the text as SPANNABLE is what makes the cast below valid. Spans added to the
    // returned buffer show without another setText.
    textView.setText(message, TextView.BufferType.SPANNABLE);
    Spannable messageSpan = (Spannable) textView.getText();

    messageSpan.setSpan(new ClickableSpan() {

      @Override
      public void onClick(View textView) {
        presenter.showTnc();
      }

    }, tncLinkIndex, tncLinkIndex + tncLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    messageSpan.setSpan(new ClickableSpan() {

      @Override
      public void onClick(View textView) {
        presenter.showPrivacy();
      }

    }, privacyLinkIndex, privacyLinkIndex + privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The credit-check link is added only when the presenter reports the page available, its text
    // is non-empty and it is found after the first character.
    if (presenter.isCreditRatingPageAvailable()) {
      final String creditCheckLink = getString(R.string.on_boarding_tnc_link_creditcheck);
      int creditCheckLinkIndex = message.indexOf(creditCheckLink);
      if (creditCheckLinkIndex > 0 && creditCheckLink.length() > 0) {
        messageSpan.setSpan(new ClickableSpan() {

          @Override
          public void onClick(View textView) {
            presenter.showCreditCheck();
          }

        }, creditCheckLinkIndex, creditCheckLinkIndex + creditCheckLink.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  @Override
  public void showWebPage(String url) {
    webViewNavigator.openLink(getActivity(), url, false);
  }

  @Override
  public void navigateAfterAuthSuccess() {
    // In the upgrade flow the parent fragment must implement LoginListener, or the cast throws
    // ClassCastException.
    if (isHardLoginUpgradeFlow()) {
      ((LoginListener) getParentFragment()).onLoginSucceeded();
    } else {
      appNavigator.showHomePage();
    }
  }
}
