/*
 * Opens the product detail screen: navigateToProduct logs the product id and source through the
 * injected watchdog, packs the navigation params into a Bundle, sets that Bundle as a new
 * PdpFragment's arguments and hands the fragment to the host with the default transition.
 */
package de.fenrorel.lounge.pdp;

import android.os.Bundle;

import androidx.annotation.Keep;

import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracing.WatchdogImpl;

import navigation.NavigationHost;
import navigation.PdpFragment;
import navigation.PdpNavigationParams;
import navigation.PdpNavigator;

import pu.d0_2;

import transition.FragmentTransition;

@Keep
public final class PdpNavigatorImpl implements PdpNavigator {
    public static final int $stable = 8;

    private final Watchdog watchdog;

    public PdpNavigatorImpl(Watchdog watchdog) {
        d0_2.v("watchdog", watchdog);
        this.watchdog = watchdog;
    }

    @Override
    public void navigateToProduct(NavigationHost host, PdpNavigationParams navigationParams) {
        d0_2.v("host", host);
        d0_2.v("navigationParams", navigationParams);
        ((WatchdogImpl) this.watchdog).log("Opening PDP " + navigationParams.productId + " from " + navigationParams.source);
        Bundle bundle = new Bundle();
        bundle.putParcelable("navigationParams", navigationParams);
        androidx.fragment.app.d0_2 fragment = new PdpFragment();
        fragment.setArguments(bundle);
        host.showFragment(fragment, FragmentTransition.DEFAULT);
    }
}
