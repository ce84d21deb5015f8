/*
 * Builds a CatalogFragment with its launch arguments held in a Bundle, and later copies those
 * arguments back into the fragment through its setters. The constructor stores the one required
 * value, campaignId. Chained setters add optional keys, and build() attaches the Bundle to a new
 * fragment. The fragment then calls injectArguments, which reads the same key strings back, so
 * every key must match exactly on both sides.
 */
package de.fenrorel.lounge.catalog.ui;

import android.net.Uri;
import android.os.Bundle;

public final class CatalogFragmentBuilder {
  /**
   * Collects every argument set on this builder until build() attaches it to a fragment.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Creates a CatalogFragmentBuilder with the given required arguments.
   */
  public CatalogFragmentBuilder(String campaignId) {
    mArguments.putString("campaignId", campaignId);
  }

  /**
   * Creates a new instance of CatalogFragment with the provided required arguments.
   */
  public static CatalogFragment newCatalogFragment(String campaignId) {
    return new CatalogFragmentBuilder(campaignId).build();
  }

  public CatalogFragmentBuilder appendBrandName(boolean appendBrandName) {
    mArguments.putBoolean("appendBrandName", appendBrandName);
    return this;
  }

  public CatalogFragmentBuilder deeplink(Uri deeplink) {
    mArguments.putParcelable("deeplink", deeplink);
    return this;
  }

  public CatalogFragmentBuilder hiddenCampaignKey(String hiddenCampaignKey) {
    mArguments.putString("hiddenCampaignKey", hiddenCampaignKey);
    return this;
  }

  public CatalogFragmentBuilder imageUrl(String imageUrl) {
    mArguments.putString("imageUrl", imageUrl);
    return this;
  }

  public CatalogFragmentBuilder isThb(boolean isThb) {
    mArguments.putBoolean("isThb", isThb);
    return this;
  }

  public CatalogFragmentBuilder title(String title) {
    mArguments.putString("title", title);
    return this;
  }

  /**
   * @return The built fragment ready to be passed to {@link FragmentTransaction#replace}
   */
  public CatalogFragment build() {
    CatalogFragment fragment = new CatalogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Throws if the fragment has no arguments or lacks campaignId. For every other key it calls the
   * setter only when the key is present, so fields for absent keys keep their current values.
   */
  public static final void injectArguments(de.fenrorel.lounge.catalog.ui.CatalogFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args != null && args.containsKey("appendBrandName")) {
      // This line runs only when the key exists, so getBoolean's default of false never overwrites
      // an unset field.
      java.lang.Boolean value = args.getBoolean("appendBrandName");
      target.setAppendBrandName(value);
    }
    // campaignId is checked after appendBrandName, so when this throws, appendBrandName may
    // already have been applied to the target.
    if (!args.containsKey("campaignId")) {
      throw new IllegalStateException("required argument campaignId is not set");
    }
    java.lang.String __campaignId;
    if (args != null && args.containsKey("campaignId")) {
      __campaignId = (java.lang.String) args.getString("campaignId");
      target.setCampaignId(__campaignId);
    }

    if (args != null && args.containsKey("deeplink")) {
      // The deeplink was stored with putParcelable, so it is read back as a Parcelable and cast to
      // Uri.
      android.net.Uri value = (android.net.Uri) args.getParcelable("deeplink");
      target.setDeeplink(value);
    }
    if (args != null && args.containsKey("hiddenCampaignKey")) {
      java.lang.String value = (java.lang.String) args.getString("hiddenCampaignKey");
      target.setHiddenCampaignKey(value);
    }
    if (args != null && args.containsKey("imageUrl")) {
      java.lang.String value = (java.lang.String) args.getString("imageUrl");
      target.setImageUrl(value);
    }
    if (args != null && args.containsKey("isThb")) {
      // isThb is read the same way as appendBrandName above: it is applied only when present and
      // never defaulted.
      java.lang.Boolean value = args.getBoolean("isThb");
      target.setIsThb(value);
    }
    if (args != null && args.containsKey("title")) {
      java.lang.String value = (java.lang.String) args.getString("title");
      target.setTitle(value);
    }
  }
}
