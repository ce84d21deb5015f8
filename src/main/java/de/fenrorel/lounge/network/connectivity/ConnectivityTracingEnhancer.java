/*
 * Tags a tracing span with the active network's state: proxy, VPN, metering, validated internet
 * access, Wi-Fi or cellular transport, and a bucketed downstream speed. Both enrich and report
 * delegate to recordNetworkState, so tracing attributes and watchdog reports receive the same set
 * of tags.
 */
package de.fenrorel.lounge.network.connectivity;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;

import androidx.compose.runtime.d0_2;

import app.helpers.TaggedWrapper;
import app.tracing.TracingAttributeEnhancer;
import de.fenrorel.lounge.tracing.Bucketer;
import spans.TagSink;

import de.fenrorel.lounge.tracing.watchdog.WatchdogListener;

public final class ConnectivityTracingEnhancer implements WatchdogListener, TracingAttributeEnhancer {
    public final ConnectivityManager connectivityManager;

    public ConnectivityTracingEnhancer(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    // Adds the state of the active network to the given span attributes.
    public final void recordNetworkState(TagSink spanAttributes) {
        boolean usingProxy;
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // When no capabilities come back for the active network, the method returns before writing
        // any tag.
        if (networkCapabilities == null) {
            return;
        }
        // A proxy counts if either the global default proxy or the active link's HTTP proxy is
        // set; missing LinkProperties counts as no proxy.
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
        spanAttributes.setTag("net.using_proxy", usingProxy);
        boolean online = true;
        // VPN is reported when the transport is VPN or when the network lacks the NOT_VPN
        // capability.
        spanAttributes.setTag("net.using_vpn", networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
        spanAttributes.setTag("net.is_metered", !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) || connectivityManager.isActiveNetworkMetered());
        // Online needs both INTERNET and VALIDATED, so a network that offers internet but has not
        // passed validation is tagged offline.
        if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            online = false;
        }
        spanAttributes.setTag("net.is_online", online);
        spanAttributes.setTag("net.using_wifi", networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        spanAttributes.setTag("net.using_data", networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        int linkDownstreamBandwidthKbps = networkCapabilities.getLinkDownstreamBandwidthKbps();
        String speed;
        String unit;
        // Below 1000 Kbps the speed is bucketed in Kb/s with arguments 50 and 1000. Otherwise it
        // is converted to whole Mb/s by integer division and bucketed with 5 and 200. For example,
        // 2500 Kbps becomes 2 before bucketing, and the unit suffix is then joined to the bucket
        // string.
        if (linkDownstreamBandwidthKbps < 1000) {
            speed = new Bucketer().bucket(linkDownstreamBandwidthKbps, 50, 1000, 0);
            unit = " Kb/s";
        } else {
            speed = new Bucketer().bucket((long) linkDownstreamBandwidthKbps / 1000, 5, 200, 0);
            unit = " Mb/s";
        }
        spanAttributes.setTag("net.down_speed", d0_2.i(speed, unit));
    }

    @Override
    public final void enrich(TagSink attributes) {
        recordNetworkState(attributes);
    }

    @Override
    public final void report(TaggedWrapper taggedWrapper) {
        recordNetworkState(taggedWrapper);
    }
}
