package app.sdk;

public abstract class AndroidSdkVersion {

    /**
     * Null means the version is unknown, so callers must handle it rather than assume a level.
     */
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT by reflection; stays null off Android or when not positive.
    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable unused) {
            num = null;
        }
        sdkInt = (num != null && num.intValue() > 0) ? num : null;
    }
}
