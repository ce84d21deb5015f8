/*
 * Draws one of two icons chosen by kind, with the toggled flag picking the variant. Kind 0 shows
 * the keyboard arrow drawable through SheetIcons.IconFromPainter, passing 180 or 0 to
 * UiUtils.applyAlpha. Any other kind shows a volume icon. Toggled selects the VolumeOff vector
 * held in UiUtils.activeConfig, and untoggled selects the VolumeUp vector held in
 * IconCache.sHandler. Either vector is assembled path by path the first time it is needed and then
 * drawn with SheetIcons.IconFromVector. Both branches skip drawing under the same changed-argument
 * check.
 */
package app.ui.compose;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import de.fenrorel.lounge.R;
import drawing.UiUtils;
import functions.Function2;
import graphics.BrushPaint;
import graphics.Brushes;
import icons.IconCache;
import kotlin.Unit;
import material.SheetIcons;
import modifier.ModifierFill;
import resources.ContextUtils;
import vector.ArcTo;
import vector.IconDefaults;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.RelativeArcTo;
import ui.video.VideoPlayerViews;

import java.util.ArrayList;

public final class VolumeIconComposable implements Function2 {
    public final int kind;

    public final boolean toggled;

    public VolumeIconComposable(int kind, boolean toggled) {
        this.kind = kind;
        this.toggled = toggled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        ImageVector imageVector;
        int kind = this.kind;
        boolean toggled = this.toggled;
        unit = Unit.INSTANCE;
        ModifierFill modifierFill = ModifierFill.INSTANCE;
        switch (kind) {
            case 0:
                m_2 arrowComposer = (m_2) obj;
                // Q() replaces drawing only when changed & 3 equals 2 and z() returns true;
                // changed values 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 arrowImpl = (r_2) arrowComposer;
                    if (arrowImpl.z()) {
                        arrowImpl.Q();
                        return unit;
                    }
                }
                int arrowRes = R.drawable.ic_keyboard_arrow_down;
                // Toggled changes only the float handed to applyAlpha, 180.0f when set and 0.0f
                // when clear; 48 and 8 are the trailing ints.
                SheetIcons.IconFromPainter(ContextUtils.loadPainter(arrowRes, 0, arrowComposer), null, UiUtils.applyAlpha(modifierFill, toggled ? 180.0f : 0.0f), 0L, arrowComposer, 48, 8);
                return unit;
            default:
                m_2 volumeComposer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 volumeImpl = (r_2) volumeComposer;
                    if (volumeImpl.z()) {
                        volumeImpl.Q();
                        return unit;
                    }
                }
                // Each icon is built once and then cached in a static field.
                if (toggled) {
                    // A null value means the muted icon has not been built yet.
                    imageVector = UiUtils.activeConfig;
                    if (imageVector == null) {
                        // All path coordinates below lie between 0 and 24, matching the four 24.0f
                        // builder arguments.
                        ImageVectorBuilder offBuilder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int offTint = IconDefaults.DefaultTintColor;
                        BrushPaint offFill = new BrushPaint(Brushes.fillColor);
                        PathBuilder offPath = new PathBuilder(0, false);
                        offPath.moveTo(16.5f, 12.0f);
                        offPath.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        offPath.verticalLineToRelative(2.21f);
                        offPath.lineToRelative(2.45f, 2.45f);
                        offPath.curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
                        offPath.close();
                        offPath.moveTo(19.0f, 12.0f);
                        offPath.curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
                        offPath.lineToRelative(1.51f, 1.51f);
                        ArrayList offNodes = offPath.nodes;
                        // This arc node goes straight into the node list, so it sits between the
                        // lineToRelative before it and the curveToRelative after it.
                        offNodes.add(new ArcTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f));
                        offPath.curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                        offPath.verticalLineToRelative(2.06f);
                        offPath.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        offPath.close();
                        // This subpath runs from 4.27,3 to 3,4.27 and comes back by way of
                        // 19.73,21 and 21,19.73, forming the long diagonal bar.
                        offPath.moveTo(4.27f, 3.0f);
                        offPath.lineTo(3.0f, 4.27f);
                        offPath.lineTo(7.73f, 9.0f);
                        offPath.lineTo(3.0f, 9.0f);
                        offPath.verticalLineToRelative(6.0f);
                        offPath.horizontalLineToRelative(4.0f);
                        offPath.lineToRelative(5.0f, 5.0f);
                        offPath.verticalLineToRelative(-6.73f);
                        offPath.lineToRelative(4.25f, 4.25f);
                        offPath.curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
                        offPath.verticalLineToRelative(2.06f);
                        offPath.curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
                        offPath.lineTo(19.73f, 21.0f);
                        offPath.lineTo(21.0f, 19.73f);
                        offPath.lineToRelative(-9.0f, -9.0f);
                        offPath.lineTo(4.27f, 3.0f);
                        offPath.close();
                        offPath.moveTo(12.0f, 4.0f);
                        offPath.lineTo(9.91f, 6.09f);
                        offPath.lineTo(12.0f, 8.18f);
                        offPath.lineTo(12.0f, 4.0f);
                        offPath.close();
                        // addPath receives offNodes, the list the PathBuilder filled, so all four
                        // subpaths become a single path filled with offFill.
                        ImageVectorBuilder.addPath(offBuilder, offNodes, offFill);
                        ImageVector built = offBuilder.build();
                        // Once this is stored, later toggled calls find a non-null value and skip
                        // the construction entirely.
                        UiUtils.activeConfig = built;
                        imageVector = built;
                    }
                } else {
                    ImageVector cachedIcon = IconCache.sHandler;
                    if (cachedIcon == null) {
                        ImageVectorBuilder upBuilder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int upTint = IconDefaults.DefaultTintColor;
                        BrushPaint upFill = new BrushPaint(Brushes.fillColor);
                        PathBuilder upPath = new PathBuilder(0, false);
                        // The first subpath traces a closed outline: from 3,9 down 6 to 3,15,
                        // right 4 to 7,15, by 5,5 to 12,20, up to 12,4, then to 7,9 and back to
                        // 3,9.
                        upPath.moveTo(3.0f, 9.0f);
                        upPath.verticalLineToRelative(6.0f);
                        upPath.horizontalLineToRelative(4.0f);
                        upPath.lineToRelative(5.0f, 5.0f);
                        upPath.lineTo(12.0f, 4.0f);
                        upPath.lineTo(7.0f, 9.0f);
                        upPath.lineTo(3.0f, 9.0f);
                        upPath.close();
                        upPath.moveTo(16.5f, 12.0f);
                        upPath.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        upPath.verticalLineToRelative(8.05f);
                        upPath.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                        upPath.close();
                        // After the moveTo 14,3.23 and a 2.06 vertical step to 14,5.29, the next
                        // curve ends 5 across and 6.71 further at 19,12, where the first
                        // RelativeArcTo follows.
                        upPath.moveTo(14.0f, 3.23f);
                        upPath.verticalLineToRelative(2.06f);
                        upPath.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        ArrayList upNodes = upPath.nodes;
                        upNodes.add(new RelativeArcTo(-2.11f, 5.85f, -5.0f, 6.71f));
                        upPath.verticalLineToRelative(2.06f);
                        upPath.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                        upNodes.add(new RelativeArcTo(-2.99f, -7.86f, -7.0f, -8.77f));
                        upPath.close();
                        ImageVectorBuilder.addPath(upBuilder, upNodes, upFill);
                        // IconCache.sHandler keeps the unmuted icon so later untoggled calls reuse
                        // it.
                        imageVector = upBuilder.build();
                        IconCache.sHandler = imageVector;
                    } else {
                        imageVector = cachedIcon;
                    }
                }
                // Both volume variants end here. The icon is drawn with modifierFill and
                // VideoPlayerViews.padding passed through o0_2.j, tinted with Brushes.tintColor,
                // and given 3504 and 0 as the trailing ints.
                SheetIcons.IconFromVector(imageVector, null, androidx.compose.foundation.layout.o0_2.j(modifierFill, VideoPlayerViews.padding), Brushes.tintColor, volumeComposer, 3504, 0);
                return unit;
        }
    }
}
