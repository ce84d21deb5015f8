/*
 * Sets up reusable drawing state: three black colours made with alphas 68, 20 and 0, paints for
 * ambient fill, transparency, corners and edges, a reusable Path, and static gradient stop tables.
 * The constructor only configures these objects and draws nothing.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.ColorUtil;

public final class ShadowRenderer
{
    /**
     * The static stop arrays are shared by all instances; the colour arrays start zero-filled and
     * are sized to match the three- and four-stop position arrays.
     */
    public static final float threeStopPositions[] = {0.0F, 0.5F, 1.0F};
    public static final int threeStopColors[] = new int[3];
    public static final float fourStopPositions[] = {0.0F, 0.0F, 0.5F, 1.0F};
    public static final int fourStopColors[] = new int[4];
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final int ambientStartColor;
    public final int spotStartColor;
    public final int spotEndColor;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public ShadowRenderer()
    {
        super();
        ambientStartColor = ColorUtil.withAlpha(0xff000000, 68);
        spotStartColor = ColorUtil.withAlpha(0xff000000, 20);
        spotEndColor = ColorUtil.withAlpha(0xff000000, 0);
        ambientPaint.setColor(ambientStartColor);
        // Colour 0 is fully transparent.
        clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies this paint's flags and fill style, so the
        // two start out identical.
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }
}
