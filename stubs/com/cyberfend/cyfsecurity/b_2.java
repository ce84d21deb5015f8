// Stand-in for the unserved bot-protection SDK (com.cyberfend.cyfsecurity): its sensor monitor, as
// SecureWebViewHolder reads it through c_2.a. The protection service is not rebuilt; the stand-in
// keeps the monitor's state and the last event code it was handed.
package com.cyberfend.cyfsecurity;

public final class b_2 {
    public int state;
    public int lastEvent;

    /** The monitor's state. */
    public synchronized int h() {
        return state;
    }

    /** Records an event code of the web view session. */
    public synchronized void k(int event) {
        lastEvent = event;
    }
}
