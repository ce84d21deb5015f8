/*
 * A compose-backed Android view that shows one tab header item held in observable state. setItem
 * and setScrollItemPosition write that state; getItem and getScrollItemPosition read it. Content
 * reads the current item on each composition and, when one is set, draws it through
 * RippleDefaults.RippleButton with an ItemBannerLambda of classId 1 and a selection state kept
 * across compositions.
 */
package app.compose3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.U0_2;

import app.recent.LambdaAdapter;
import composable.ComposableLambdaFactory;
import app.ui.theme.RippleDefaults;
import app.collections.Dispatcher;
import app.campaign.GlobalRetailEventTabHeaderUiModel;
import platform.AbstractComposeView;

public final class ItemPagerView extends AbstractComposeView {
    public static final int stability;
    public final androidx.compose.runtime.f0_2 itemState;
    public final androidx.compose.runtime.MutableIntState scrollPosition;

    static {
        stability = 0;
    }

    public ItemPagerView(Context context) {
        super(context, null, 0);
        // Starts as null, so Content draws nothing until setItem supplies an item.
        this.itemState = androidx.compose.runtime.b_2.t(null);
        // Only stored and exposed through the getter and setter; Content does not read it.
        this.scrollPosition = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }

    @Override
    public final void Content(Composer composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.startRestartGroup(-758805535);
        // Merges this view's own change bit with the caller's flags: changed(this) true
        // contributes 4 and false contributes 2, so with caller 0 the result is 4 (recompose) or 2
        // (may skip).
        int dirty = (composerImpl.changed(this) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.V(1849434622);
            Object remembered = composerImpl.rememberedValue();
            // The selection state is created only while the remembered slot still holds l_2.a,
            // i.e. on first composition; later passes reuse the stored object, so the selection
            // survives recomposition.
            if (remembered == androidx.compose.runtime.l_2.a) {
                remembered = androidx.compose.runtime.b_2.n(new Dispatcher(4, this));
                composerImpl.updateRememberedValue(remembered);
            }
            U0_2 selectedState = (U0_2) remembered;
            composerImpl.p(false);
            GlobalRetailEventTabHeaderUiModel item = getItem();
            // A null item draws nothing, but the restart group is still ended below.
            if (item != null) {
                RippleDefaults.RippleButton(false, ComposableLambdaFactory.composableLambda(1589959174, new ItemBannerLambda(item, selectedState, 1), composerImpl), composerImpl, 48);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.p0_2 scope = composerImpl.endRestartGroup();
        // The scope may be null; when present it gets a LambdaAdapter holding the caller's changed
        // value and this view, so Content can be run again later.
        if (scope != null) {
            scope.d = new LambdaAdapter(changed, 12, this);
        }
    }

    public final GlobalRetailEventTabHeaderUiModel getItem() {
        return (GlobalRetailEventTabHeaderUiModel) this.itemState.getValue();
    }

    public final int getScrollItemPosition() {
        return this.scrollPosition.getIntValue();
    }

    public final void setItem(GlobalRetailEventTabHeaderUiModel item) {
        this.itemState.setValue(item);
    }

    public final void setScrollItemPosition(int position) {
        this.scrollPosition.setIntValue(position);
    }
}
