/*
 * Assigns collaborators straight into an InstallPromptDialogFragment's navigator and tracker
 * fields, one static setter per field, once the fragment already exists.
 */
package de.fenrorel.lounge.webview.ui;

import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;

public final class InstallPromptDialogFragment_MembersInjector {
  public static void injectNavigator(InstallPromptDialogFragment instance,
      ExternalTasksNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracker(InstallPromptDialogFragment instance,
      InstallPromptTracker tracker) {
    instance.tracker = tracker;
  }
}
