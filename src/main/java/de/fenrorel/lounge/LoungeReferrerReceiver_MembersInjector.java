/*
 * Static helpers that assign AppPreferences and an AttributionParser to fields of a
 * LoungeReferrerReceiver instance, one field per call, without checks.
 */
package de.fenrorel.lounge;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracking.AttributionParser;

public final class LoungeReferrerReceiver_MembersInjector {
  public static void injectAppPreferences(LoungeReferrerReceiver instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAttributionParser(LoungeReferrerReceiver instance,
      AttributionParser attributionParser) {
    instance.attributionParser = attributionParser;
  }
}
