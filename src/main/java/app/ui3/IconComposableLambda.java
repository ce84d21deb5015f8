/*
 * Composable body that draws one of two icons. Kind 0, the shared INSTANCE, loads one drawable
 * resource and any other kind loads a different one. Both pass the painter to
 * FilterViewHost.renderIcon with the same fixed arguments, and each call returns Unit.
 */
package app.ui3;

import graphics.ContextUtils;

import androidx.compose.runtime.m_2;

import androidx.compose.runtime.r_2;

import icons.FilterViewHost;

import kotlin.Unit;

import functions.Function2;

public final class IconComposableLambda implements Function2 {
    /**
     * IconLambdaHolder wraps this kind 0 instance.
     */
    public static final app.ui3.IconComposableLambda INSTANCE = new IconComposableLambda(0);
    public final int kind;

    public IconComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // obj is the composer and obj2 carries the change flags; only their low two bits
                // are tested.
                m_2 composer = (m_2) obj;
                r_2 composerImpl;
                // Skips the group when nothing changed and skipping is allowed.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // Besides the painter and composer, passes two nulls, 0L and the fixed values
                    // 48 and 12.
                    FilterViewHost.renderIcon(ContextUtils.loadPainter(2131231233, 0, composer), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) obj;
                r_2 composerImpl;
                // Uses the same skip test as kind 0; only the drawable resource id differs.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    FilterViewHost.renderIcon(ContextUtils.loadPainter(2131231070, 0, composer), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
