/*
 * Packs fragment arguments into a Bundle and reads them back: the builder stores the URL under
 * "url" and an optional flag under "openUrlsInNewWindow". build() attaches that Bundle to a new
 * LoungeWebViewFragment, and injectArguments later copies the values onto the fragment's setters.
 */
package de.fenrorel.lounge.webview.ui;

import android.os.Bundle;

public final class LoungeWebViewFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LoungeWebViewFragmentBuilder(String url) {
    mArguments.putString("url", url);
  }

  public static LoungeWebViewFragment newLoungeWebViewFragment(String url) {
    return new LoungeWebViewFragmentBuilder(url).build();
  }

  public LoungeWebViewFragmentBuilder openUrlsInNewWindow(boolean openUrlsInNewWindow) {
    mArguments.putBoolean("openUrlsInNewWindow", openUrlsInNewWindow);
    return this;
  }

  /**
   * Must run after setArguments. A missing Bundle or a missing url throws IllegalStateException,
   * while an absent flag leaves the fragment's own default in place.
   */
  public static final void injectArguments(LoungeWebViewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("url")){
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.setOriginalUrl(args.getString("url"));
    if (args != null && args.containsKey("openUrlsInNewWindow")) {
      fragment.setOpenUrlsInNewWindow(args.getBoolean("openUrlsInNewWindow"));
    }
  }

  public LoungeWebViewFragment build() {
    LoungeWebViewFragment fragment = new LoungeWebViewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
