/*
 * Static setters that write a MyFilterPresenter and a MyFilterTracker straight into a
 * MyFilterFragment's fields once the fragment exists.
 */
package de.fenrorel.lounge.myfilter.ui;

import de.fenrorel.lounge.myfilter.tracking.MyFilterTracker;

public final class MyFilterFragment_MembersInjector {
  public static void injectPresenter(MyFilterFragment instance, MyFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(MyFilterFragment instance, MyFilterTracker tracker) {
    instance.tracker = tracker;
  }
}
