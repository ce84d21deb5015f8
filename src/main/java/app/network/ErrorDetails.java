/*
 * Describes a failed request by its body, status code, headers and message.
 */
package app.network;

import java.util.Map;

public interface ErrorDetails {
    String getBody();

    Integer getStatusCode();

    Map getHeaders();

    String getMessage();
}
