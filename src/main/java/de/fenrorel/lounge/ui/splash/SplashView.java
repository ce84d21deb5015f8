/*
 * Splash screen view contract that adds nothing to BaseView.
 */
package de.fenrorel.lounge.ui.splash;

import de.fenrorel.lounge.ui.base.BaseView;

public interface SplashView extends BaseView {
}
