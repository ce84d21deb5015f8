/*
 * Wraps one JSONObject, created empty for each new holder.
 */
package json;

import org.json.JSONObject;

public final class JsonHolder {

    public final JSONObject json = new JSONObject();
}
