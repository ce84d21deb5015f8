package ui.layout2;

import android.util.DisplayMetrics;

import app.device.DeviceConfig;

/**
 * Calculates the column count for layouts from the device information.
 */
public final class ColumnCalculator {

    public final DeviceConfig deviceInfo;

    public ColumnCalculator(DeviceConfig deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Calculates the number of columns to render the UI.
     * When either device check passes, a column is 240dp wide, therefore:
     * 240 - 1 column ; 480 - 2 columns ; 720 - 3 columns ; 960 - 4 columns ; etc ...
     * Otherwise 2 columns are used.
     *
     * @return resolved number of columns
     */
    public int getColumnCount() {
        int columnCount = 2;
        if (deviceInfo.isTablet() || deviceInfo.isLargeScreen()) {
            DisplayMetrics metrics = deviceInfo.getContext().getResources().getDisplayMetrics();
            // Converts pixels to dp. For example, 1600 px at density 2.0 gives 800 dp.
            float dpWidth = metrics.widthPixels / metrics.density;
            // The cast truncates, so 800 dp gives 3 columns and any width under 240 dp gives 0.
            columnCount = (int) (dpWidth / 240);
        }
        return columnCount;
    }
}
