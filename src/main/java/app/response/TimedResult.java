/*
 * Immutable record pairing a millisecond timestamp with a payload, metadata and a position given
 * as latitude, longitude and integer accuracy. The constructor copies its arguments into final
 * fields without checks, so any validation is up to whoever builds it.
 */
package app.response;

import appauth.AppAuthLogger;

import com.bumptech.glide.load.engine.i_2;

public final class TimedResult
{
    public final long timestampMillis;
    public final AppAuthLogger payload;
    public final i_2 metadata;
    public final double latitude;
    public final double longitude;
    public final int accuracy;

    public TimedResult(long timestampMillis, AppAuthLogger mapResult, i_2 locationInfo, double latitude, double longitude, int accuracy)
    {
        super();
        this.timestampMillis = timestampMillis;
        payload = mapResult;
        metadata = locationInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
