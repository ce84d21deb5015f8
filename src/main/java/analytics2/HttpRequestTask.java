/*
 * Performs one HTTP request to the given URL, using the configured method and a header value taken
 * from ClientInfo.requestHeader(). It reads the whole body and parses it as a JSON object. The
 * result goes to callback.deliverResult from the finally block, so the callback runs once per
 * run(). It gets the parsed object on success and null after a non-200 status, a parse error or
 * any other exception.
 */
package analytics2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequestTask implements Runnable {
    public final ResultCallback callback;
    public final URL url;

    public static String parseErrorPrefix = StringCipher.decrypt("");
    public static String exceptionPrefix = StringCipher.decrypt("");
    public static String badCodePrefix = StringCipher.decrypt("");
    public static String logTag = StringCipher.decrypt("");
    public static String requestMethod = StringCipher.decrypt("");
    public static String headerName = StringCipher.decrypt("");

    @Override
    public final void run() {
        HttpURLConnection conn = null;
        JSONObject result = null;

        try {
            conn = (HttpURLConnection) this.url.openConnection();
            // Both timeouts are in milliseconds: 10 s to read and 15 s to connect. A timeout
            // surfaces as an exception and yields a null result.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod(requestMethod);
            conn.setUseCaches(false);

            String headerValue = ClientInfo.requestHeader();
            conn.setRequestProperty(headerName, headerValue);

            int statusCode = conn.getResponseCode();
            // Any status other than 200 returns early. The finally block still disconnects and
            // delivers null.
            if (statusCode != 200) {
                AppLog.logError(logTag, badCodePrefix + statusCode);
                return;
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuffer buffer = new StringBuffer();
            String line = "";

            // readLine drops line terminators, so the lines are joined with no separator before
            // JSON parsing.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            reader.close();
            JSONObject json = new JSONObject(buffer.toString());
            result = json;

        } catch (JSONException jsonEx) {
            AppLog.logError(logTag, parseErrorPrefix + jsonEx.toString());
        } catch (Exception ex) {
            AppLog.logError(logTag, exceptionPrefix + ex.toString());
            ex.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // the callback always runs, with null on any failure
            this.callback.deliverResult(result);
        }
    }

    public HttpRequestTask(ResultCallback callback, URL url) {
        this.callback = callback;
        this.url = url;
    }
}
