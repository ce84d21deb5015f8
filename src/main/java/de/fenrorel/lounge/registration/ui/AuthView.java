/*
 * View contract for authentication screens that adds web page, password confirmation and
 * post-login navigation actions to BaseView.
 */
package de.fenrorel.lounge.registration.ui;

import de.fenrorel.lounge.ui.base.BaseView;

public interface AuthView extends BaseView {

  void showWebPage(String webUrl);

  void showConfirmPwdView(String email);

  void navigateAfterAuthSuccess();
}
