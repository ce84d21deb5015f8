/*
 * Timeout tied to a socket: when it expires, timedOut closes the socket, and newTimeoutException
 * builds the SocketTimeoutException that reports it.
 */
package io.buffer;

import app.ui.base.CommonUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final
class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // A null cause is left unset rather than chained.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            OkioLogger.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // A recoverable assertion error is logged like an ordinary close failure; any other is
            // rethrown so it is not hidden.
            if (CommonUtils.isRecoverableError(e)) {
                OkioLogger.LOGGER.log(
                        Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
