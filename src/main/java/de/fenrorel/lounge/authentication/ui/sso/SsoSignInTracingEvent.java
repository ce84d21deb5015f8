/*
 * Two sign-on outcomes, SUCCESS and CANCEL, also exposed as a Kotlin EnumEntries list.
 */
package de.fenrorel.lounge.authentication.ui.sso;

import kotlin.enums.EnumEntriesKt;

public enum SsoSignInTracingEvent {
  SUCCESS,
  CANCEL;

  /**
   * Built once when the class loads, so getEntries hands back the same list on every call.
   */
  private static final kotlin.enums.EnumEntries<SsoSignInTracingEvent> entries = EnumEntriesKt.enumEntries(values());

  public static kotlin.enums.EnumEntries<SsoSignInTracingEvent> getEntries() {
    return entries;
  }
}
