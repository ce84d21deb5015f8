/*
 * Shared logger named okio.Okio, used to report failures such as closing timed-out sockets.
 */
package io.buffer;

import java.util.logging.Logger;

public abstract
class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
