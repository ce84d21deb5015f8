// Stand-in for Compose's Dp members on the raw float that the copied code holds: equality (the
// floats compared as Dp compares them) and the text form ("4.0.dp", or Dp.Unspecified for NaN).
package units;

public final class DpValues {
    private DpValues() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
