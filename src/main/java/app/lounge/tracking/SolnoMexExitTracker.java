/*
 * Watches activity lifecycle callbacks through the tracker's tracking bus. When the paused
 * activity is a SolnoMexActivity, it dispatches one GtmBundleEvent for the app-exit action on the
 * solnoMex screen. Pauses of other activity types send nothing, and each qualifying pause builds a
 * new event.
 */
package app.lounge.tracking;

import android.app.Activity;

import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity;

import app.checkout.AnalyticsTracker;

import app.tracking5.GtmBundleEvent;

import app.lifecycle.ActivityLifecycleListener;

public final class SolnoMexExitTracker implements ActivityLifecycleListener {
   public final AnalyticsTracker tracker;

   public SolnoMexExitTracker(AnalyticsTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      AnalyticsTracker tracker = this.tracker;
      if (activity instanceof SolnoMexActivity) {
         // Fires on every pause of SolnoMexActivity. That includes moving to another screen, not
         // only leaving the app.
         tracker.getTrackingBus().dispatch(new GtmBundleEvent("campaignOverview_appExit|Campaign Overview|Customer Action|Event - SolnoMex - App Exit", "app.screen.solnoMex", null));
      }

   }
}
