/*
 * Draws one row of a list of CampaignBlockUiModel items. invoke receives the item scope, the row
 * index, the composer and a flag word, and both branches render the block through a2.b with a
 * click callback. The callback is an IndexedAction made from onItemClick, the index and the item.
 * The one returned by K() is reused unless a change flag is set or it equals l_2.a. Kind 0 passes
 * no extra state and trailing 12. Any other kind first gets a BaseFilterFragment2 from b_2.z and
 * passes it with trailing 4.
 */
package app.compose3;

import com.google.android.gms.internal.measurement.a2;
import com.google.common.util.concurrent.b_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.campaign.CampaignBlockUiModel;
import function.FourArgFunction;
import function.Function2;
import function.Function0;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.rx.ModifierFill;

import java.util.List;

public final class ListItemComposable implements FourArgFunction {
    /**
     * Kind 0 selects the first branch. Every other value selects the second branch, which builds
     * IndexedAction kind 2.
     */
    public final int kind;
    /**
     * Indexed by the row index given to invoke, so it must hold at least index + 1 entries when a
     * row is drawn, and each element must be a CampaignBlockUiModel.
     */
    public final List items;
    public final Function2 onItemClick;

    public ListItemComposable(int kind, Function2 onItemClick, List items) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override public Object invoke(Object items0, Object index0, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope items1 = (LazyItemScope)items0;
                int index = ((Number)index0).intValue();
                m_2 composer = (m_2)composerArg;
                int flags = ((Number)changedArg).intValue();
                // When neither bit of mask 6 is set in the incoming flags, this step fills one in:
                // 4 when f(items1) returns true, 2 otherwise. The 0x30 step below does the same
                // for the index with 32 or 16.
                if ((flags & 6) == 0) {
                    flags |= ((r_2) composer).f(items1) ? 4 : 2;
                }

                if ((flags & 0x30) == 0) {
                    flags |= ((r_2) composer).d(index) ? 32 : 16;
                }

                // Worked case: with incoming flags 0 and both f and d returning false, flags
                // becomes 2 | 16 = 18. Since 18 & 147 = 18, which is not 146, the second argument
                // to N is true.
                if (!((r_2) composer).N(flags & 1, (flags & 147) != 146)) {
                    ((r_2) composer).Q();
                } else {
                    CampaignBlockUiModel item = (CampaignBlockUiModel) this.items.get(index);
                    ((r_2) composer).V(-767545199);
                    ((r_2) composer).V(-1746271574);

                    boolean changed = ((r_2) composer).f(this.onItemClick);
                    // With the 0x30 bits of flags at 32, actionChanged ends true. At 16, with bit
                    // 64 clear, the first test passes without calling d, and actionChanged ends
                    // false.
                    boolean actionChanged = (((flags & 112) ^ 48) <= 32) || !((r_2) composer).d(index);
                    if (((flags & 48) == 32) || !actionChanged) {
                        actionChanged = true;
                    } else {
                        actionChanged = false;
                    }

                    changed |= actionChanged;
                    changed |= ((r_2) composer).f(item);

                    // Reuse the remembered click action unless the handler, index or item changed
                    Object actionObj = ((r_2) composer).K();
                    if (changed || actionObj == l_2.a) {
                        // IndexedAction kind 0. A fresh action is built and handed to f0 whenever
                        // changed is true or K() returned l_2.a.
                        actionObj = new IndexedAction(this.onItemClick, index, item, 0);
                        ((r_2) composer).f0(actionObj);
                    }

                    ((r_2) composer).p(false);
                    a2.b(item, (Function0) actionObj, (ModifierFill) null, (BaseFilterFragment2) null, composer, 0, 12);
                    ((r_2) composer).p(false);
                }

                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope items1 = (LazyItemScope)items0;
                int index = ((Number)index0).intValue();
                m_2 composer = (m_2)composerArg;
                int flags = ((Number)changedArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((r_2) composer).f(items1) ? 4 : 2;
                }

                if ((flags & 0x30) == 0) {
                    flags |= ((r_2) composer).d(index) ? 32 : 16;
                }

                if (!((r_2) composer).N(flags & 1, (flags & 147) != 146)) {
                    ((r_2) composer).Q();
                } else {
                    CampaignBlockUiModel item = (CampaignBlockUiModel) this.items.get(index);
                    ((r_2) composer).V(-696267948);
                    // Created after V(-696267948) and before the group shared with kind 0. It is
                    // then passed to a2.b in place of the null that kind 0 uses.
                    BaseFilterFragment2 actionState = b_2.z(null, 0, composer, 3);
                    ((r_2) composer).V(-1746271574);

                    boolean changed = ((r_2) composer).f(this.onItemClick);
                    boolean actionChanged = (((flags & 112) ^ 48) <= 32) || !((r_2) composer).d(index);
                    if (((flags & 48) == 32) || !actionChanged) {
                        actionChanged = true;
                    } else {
                        actionChanged = false;
                    }

                    changed |= actionChanged;
                    changed |= ((r_2) composer).f(item);

                    // Reuse the remembered click action unless the handler, index or item changed
                    Object actionObj = ((r_2) composer).K();
                    if (changed || actionObj == l_2.a) {
                        // IndexedAction kind 2 runs the same steps as kind 0.
                        actionObj = new IndexedAction(this.onItemClick, index, item, 2);
                        ((r_2) composer).f0(actionObj);
                    }

                    ((r_2) composer).p(false);
                    a2.b(item, (Function0) actionObj, (ModifierFill)null, actionState, composer, 0, 4);
                    ((r_2) composer).p(false);
                }

                return Unit.INSTANCE;
            }
        }
    }

}
