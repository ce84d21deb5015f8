/*
 * Parses a JSONObject, together with an x_2 argument, into a TimedResult, throwing JSONException
 * on bad JSON.
 */
package app.response;

import com.google.android.gms.measurement.internal.x_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResultParser
{
    TimedResult parse(x_2 connection, JSONObject jsonObject)
        throws JSONException;
}
