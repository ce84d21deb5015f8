package de.fenrorel.lounge.network.connectivity;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;

import androidx.compose.runtime.d0_2;

import app.helpers.TaggedWrapper;
import app.log.MultiplexedCallback;
import monitoring.RangeMapper;
import monitoring.SpanAttributes;
import tracing.NetworkTraceListener;

import de.fenrorel.lounge.tracing.watchdog.WatchdogListener;

/**
 * Both listener types pass their span attributes to the same recorder.
 */
public final class ConnectivityTracingEnhancer implements WatchdogListener, NetworkTraceListener {
    public final ConnectivityManager connectivityManager;

    public ConnectivityTracingEnhancer(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    // Adds the state of the active network to the given span attributes.
    public final void recordNetworkState(SpanAttributes spanAttributes) {
        boolean usingProxy;
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Without capabilities for the active network, no attribute is written, not even the proxy
        // flag.
        if (networkCapabilities == null) {
            return;
        }
        // Either a global default proxy or an HTTP proxy on the active link counts, and missing
        // link properties count as no proxy.
        if (connectivityManager.getDefaultProxy() == null) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            if ((linkProperties != null ? linkProperties.getHttpProxy() : null) == null) {
                usingProxy = false;
            } else {
                usingProxy = true;
            }
        } else {
            usingProxy = true;
        }
        spanAttributes.setBoolean("net.using_proxy", usingProxy);
        boolean online = true;
        // A VPN transport or a missing capability marks VPN, and either check can mark the network
        // as metered.
        spanAttributes.setBoolean("net.using_vpn", networkCapabilities.hasTransport(4) || !networkCapabilities.hasCapability(15));
        spanAttributes.setBoolean("net.is_metered", !networkCapabilities.hasCapability(11) || connectivityManager.isActiveNetworkMetered());
        // Online needs both capabilities; lacking either one reports offline.
        if (!networkCapabilities.hasCapability(12) || !networkCapabilities.hasCapability(16)) {
            online = false;
        }
        spanAttributes.setBoolean("net.is_online", online);
        spanAttributes.setBoolean("net.using_wifi", networkCapabilities.hasTransport(1));
        spanAttributes.setBoolean("net.using_data", networkCapabilities.hasTransport(0));
        int linkDownstreamBandwidthKbps = networkCapabilities.getLinkDownstreamBandwidthKbps();
        String str;
        String unit;
        // For 2500 kb/s the long division gives 2 and the unit is Mb/s; 999 stays in Kb/s.
        if (linkDownstreamBandwidthKbps < 1000) {
            str = RangeMapper.map(50, 1000, 0, linkDownstreamBandwidthKbps);
            unit = " Kb/s";
        } else {
            str = RangeMapper.map(5, 200, 0, (long) linkDownstreamBandwidthKbps / 1000);
            unit = " Mb/s";
        }
        spanAttributes.setString("net.down_speed", d0_2.i(str, unit));
    }

    @Override
    public final void onCallback(MultiplexedCallback multiplexedCallback) {
        recordNetworkState(multiplexedCallback);
    }

    @Override
    public final void report(TaggedWrapper taggedWrapper) {
        recordNetworkState(taggedWrapper);
    }
}
