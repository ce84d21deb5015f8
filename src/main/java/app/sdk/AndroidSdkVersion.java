package app.sdk;

public abstract class AndroidSdkVersion {

    /**
     * Null means the version is unknown, so callers must handle it rather than assume a level.
     */
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT by reflection; stays null off Android or when not positive.
    static {
        Integer version;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                version = (Integer) value;
            } else {
                version = null;
            }
        } catch (Throwable unused) {
            version = null;
        }
        sdkInt = (version != null && version.intValue() > 0) ? version : null;
    }
}
