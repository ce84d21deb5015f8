/*
 * Three fixed composable bodies selected by kind, exposed as FIRST_PREVIEW (0), SECOND_PREVIEW (1)
 * and THIRD_PREVIEW (2). Kind 0 renders MathUtil.render with a remembered ValueProvider. Kinds 1
 * and 2 draw nothing and only call Q when allowed. Every kind calls Q only when the low two flag
 * bits equal 2 and the composer's z() returns true.
 */
package app.compose3;

import app.async.ValueProvider;
import functions.Function0;
import functions.Function2;

public final class PreviewFunction implements Function2 {
    public final int kind;

    public static final PreviewFunction FIRST_PREVIEW = new PreviewFunction(0);
    public static final PreviewFunction SECOND_PREVIEW = new PreviewFunction(1);
    public static final PreviewFunction THIRD_PREVIEW = new PreviewFunction(2);

    public PreviewFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;

        switch (i) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int flags = ((Number) obj2).intValue();
                // In kind 0, if either condition fails, the body runs; Q is never called without
                // z() agreeing.
                if ((flags & 3) == 2 && ((androidx.compose.runtime.r_2) composer).z()) {
                    ((androidx.compose.runtime.r_2) composer).Q();
                } else {
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    composerImpl.V(1849434622);
                    Object obj3 = composerImpl.K();

                    // The ValueProvider(23) is created once, when its slot is still empty, and
                    // stored with f0, so later compositions reuse the same instance.
                    if (obj3 == androidx.compose.runtime.l_2.a) {
                        obj3 = new ValueProvider(23);
                        composerImpl.f0(obj3);
                    }
                    Function0 function0 = (Function0) obj3;
                    // Closes the group opened by V before the remembered value was read.
                    composerImpl.p(false);
                    MathUtil.render(6, function0, composerImpl, null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int i2 = ((Number) obj2).intValue();
                // Any other flag combination, or z() returning false, leaves this body empty
                // without calling Q.
                if ((i2 & 3) == 2) {
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int intValue = ((Number) obj2).intValue();

                if ((intValue & 3) == 2) {
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
