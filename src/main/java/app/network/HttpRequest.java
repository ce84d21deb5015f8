/*
 * Describes an outgoing HTTP request by its body, method, URL and headers.
 */
package app.network;

import java.util.HashMap;

public interface HttpRequest {
    String getBody();

    String getMethod();

    String getUrl();

    HashMap getHeaders();
}
