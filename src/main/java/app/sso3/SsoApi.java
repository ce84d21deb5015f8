package app.sso3;

import app.tracing.TraceOperation;

public interface SsoApi {
    /**
     * Each call takes its path and trace operation from the caller.
     */
    @kk.k("akamai-protected: ")
    @kk.o_2
    gi.a_2 fetch(@kk.y_2 String path, @kk.x_2 TraceOperation opName);
}
