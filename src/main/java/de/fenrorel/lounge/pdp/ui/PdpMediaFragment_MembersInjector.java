/*
 * Assigns a PdpTracker into the fragment's tracker field. The tracker type comes from the
 * app.pdp.tracking package.
 */
package de.fenrorel.lounge.pdp.ui;

import app.pdp.tracking.PdpTracker;

public final class PdpMediaFragment_MembersInjector {
  public static void injectTracker(PdpMediaFragment instance, PdpTracker tracker) {
    instance.tracker = tracker;
  }
}
