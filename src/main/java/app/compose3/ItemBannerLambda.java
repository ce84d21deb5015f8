/*
 * Supplies two nested composable bodies for a tab header item that share one item and one
 * selection state. classId 1 is the outer body: it calls a_2.f with a surface color and a nested
 * composable lambda wrapping a new ItemBannerLambda with classId 0 and the same item and state.
 * classId 0 is the inner body: it reads the Boolean from the state and passes it to a_2.a as
 * selected. Both bodies first check whether they may skip.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.U0_2;

import composable.ComposableLambdaFactory;
import graphics.Brushes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.campaign.GlobalRetailEventTabHeaderUiModel;

public final class ItemBannerLambda implements Function2 {
    public final int classId;
    public final U0_2 selectedState;
    public final GlobalRetailEventTabHeaderUiModel item;

    public ItemBannerLambda(GlobalRetailEventTabHeaderUiModel item, U0_2 selectedState, int classId) {
        this.classId = classId;
        this.item = item;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        U0_2 state = this.selectedState;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Only when the low two bits of the changed value equal 2 and the composer reports
                // skipping does the body end its group early and return; e.g. changed 2 may skip,
                // changed 3 never does.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                int stability = ItemPagerView.stability;
                // Read each time the body runs, so the selected flag passed on follows the current
                // state value.
                boolean selected = ((Boolean) state.getValue()).booleanValue();
                io.reactivex.exceptions.a_2.a(this.item, null, selected, false, composer, 0, 10);
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2) {
                    r_2 composerImpl2 = (r_2) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // The inner lambda is rebuilt with classId 0 on every pass under the fixed key
                // -327991797, passing on the same item and selection state.
                io.reactivex.exceptions.a_2.f(null, null, Brushes.surfaceColor, 0L, 0.0f, 0.0f, ComposableLambdaFactory.composableLambda(-327991797, new ItemBannerLambda(this.item, state, 0), (androidx.compose.runtime.m_2) composer2), (androidx.compose.runtime.m_2) composer2, 12583296, 123);
                return unit;
        }
    }
}
