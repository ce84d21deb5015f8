/*
 * When the timer fires, starts a new thread running a DispatchTask with code 24 for mode 0 or 25
 * for any other mode, handing over this task so owner, requestId and mode can be read there.
 * SessionBase.scheduleRetry creates these with mode 0 and scheduleSend with mode 1.
 */
package analytics2;

import java.util.TimerTask;

import app.listeners.DispatchTask;

public final class DelayedTask extends TimerTask {

    public final int mode;

    public final int requestId;

    public final SessionBase owner;

    public DelayedTask(SessionBase owner, int requestId, int mode) {

        super();
        this.mode = mode;
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                Thread t = new Thread(new DispatchTask(24, this));
                t.start();
                break;
            }
            default: {
                Thread t2 = new Thread(new DispatchTask(25, this));
                t2.start();
                break;
            }
        }
    }
}
