/*
 * Defers one of three c_2 composable calls on a CategoryTabState until Compose invokes it. Kind 0
 * calls c_2.c, kind 1 calls c_2.m, and every other kind calls c_2.j. All three branches ignore the
 * incoming int and pass b_2.B(1) as the change value.
 */
package app.compose3;

import functions.Function2;

public final class StateActionFunction implements Function2 {
    public final int kind;
    public final CategoryTabState target;

    /**
     * Only the third argument sets kind; the index argument does not affect which call is made.
     */
    public StateActionFunction(CategoryTabState categoryTabState, int index, int id) {
        this.kind = id;
        this.target = categoryTabState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;

        switch (i) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int changed = androidx.compose.runtime.b_2.B(1);
                com.bumptech.glide.c_2.c(this.target, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int changed = androidx.compose.runtime.b_2.B(1);
                com.bumptech.glide.c_2.m(this.target, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {


                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();

                int changed = androidx.compose.runtime.b_2.B(1);
                com.bumptech.glide.c_2.j(this.target, composer, changed);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
