/*
 * Thread subclass that forwards its runnable and name to Thread; the runnable runs only once start
 * is called.
 */
package de.fenrorel.lounge.tracing.watchdog;

public final class WatchdogThread extends Thread {
    public WatchdogThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
