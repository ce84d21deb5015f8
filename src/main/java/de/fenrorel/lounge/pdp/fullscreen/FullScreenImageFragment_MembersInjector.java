/*
 * Assigns a PdpTracker to the tracker field of a FullScreenImageFragment, overwriting any earlier
 * value.
 */
package de.fenrorel.lounge.pdp.fullscreen;

import de.fenrorel.lounge.pdp.tracking.PdpTracker;

public final class FullScreenImageFragment_MembersInjector {
  public static void injectTracker(FullScreenImageFragment instance, PdpTracker tracker) {
    instance.tracker = tracker;
  }
}
