package de.fenrorel.lounge.authentication.ui.sso;

import enumentries.EntryList;

import app.support2.AppHelpers;

public enum SsoSignInTracingEvent {
  SUCCESS,
  CANCEL;

  /**
   * Built once from values() at class load. Every getEntries call returns that same object.
   */
  private static final EntryList entries = AppHelpers.enumEntries(values());

  public static EntryList getEntries() {
    return entries;
  }
}
