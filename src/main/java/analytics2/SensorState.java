package analytics2;

/** Shared sensor-collection state. */
public abstract class SensorState {

    /** Wall-clock time at which this class was loaded. */
    public static long startTime = System.currentTimeMillis();

    public static long lastSampleTime;

    public static int sampleCount;

    public static int triggerCount;

    public static long lastTriggerTime;

    /** Gravity sensor in use: -1 not set yet, 0 no, 1 yes. */
    public static int sensorAvailable;

    static {
        StringCipher.decrypt("");
        lastSampleTime = 0L;
        sampleCount = 0;
        triggerCount = 0;
        lastTriggerTime = 0L;
        sensorAvailable = -1;
    }
    
}
