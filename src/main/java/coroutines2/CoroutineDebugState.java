/*
 * Holds a fixed sentinel ProbeFrame and a mutable static current frame that starts as null.
 */
package coroutines2;

import probes.ProbeFrame;

public abstract class CoroutineDebugState {
    public static final ProbeFrame sentinel = new ProbeFrame(null, null, null);
    public static ProbeFrame current = null;
}
