/*
 * Item content for an indexed list of category models, in which selected items can rise above
 * their neighbors. invoke receives an item scope, an index, a composer and a flag word, and adds
 * bits recording what the composer reports for the scope and the index. It then either skips or
 * composes one item. When composing, it animates a vertical offset, raises selected items in z
 * order, remembers click and long-click actions, and draws ItemComponents.ItemButton. Every V call
 * on the composer is paired with a later p(false) call.
 */
package article.ui;

import androidx.compose.runtime.S_2;
import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.ZIndexElement;

import animation.Converters;
import animation.SpringSpec;
import animation.ValueAnimations;

import filter.ui.model.ExposedCategoryUiModel;

import functions.FourArgFunction;
import functions.Function0;
import functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

import offset.OffsetFromState;

import platform.CompositionLocals;

import scope.ItemScope;

import app.rx.ComposeState;
import app.rx.ModifierFill;

import unit.Density;
import unit.Timestamp;

public final class StackedOffsetItem implements FourArgFunction {

    public final ImmutableList articles;
    /**
     * Items whose index is below this count are treated as focused.
     */
    public final int stackCount;
    /**
     * When set, the last focused item, at index stackCount - 1, also shows the indicator.
     */
    public final boolean lastOnly;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public StackedOffsetItem(
            ImmutableList articles,
            int stackCount,
            boolean lastOnly,
            Function1 onClick,
            Function1 onLongClick
    ) {
        this.articles = articles;
        this.stackCount = stackCount;
        this.lastOnly = lastOnly;
        this.onItemClick = onClick;
        this.onItemLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        ItemScope itemScope = (ItemScope) object;
        int n = ((Number) object2).intValue();
        m_2 composer = (m_2) object3;
        int n2 = ((Number) object4).intValue();

        int n3;
        // If bits 1 and 2 of the incoming flags are both clear, the composer's f result for the
        // item scope sets 4 when true or 2 when false; otherwise the incoming flags are kept
        // unchanged.
        if ((n2 & 6) == 0) {
            n3 = (((r_2) composer).f(itemScope) ? 4 : 2) | n2;
        } else {
            n3 = n2;
        }
        // Likewise, if the bits under mask 48 are clear, the composer's d result for the index
        // adds 32 when true or 16 when false.
        if ((n2 & 48) == 0) {
            n3 |= ((r_2) composer).d(n) ? 32 : 16;
        }
        r_2 composerImpl = (r_2) composer;
        // Mask 0x93 keeps bits 0, 1, 4 and 7. N receives bit 0 and whether those bits differ from
        // exactly 146 (2 + 16 + 128), and decides whether the body runs or the else branch calls
        // Q.
        if (composerImpl.N(n3 & 1, (n3 & 0x93) != 146)) {
            ExposedCategoryUiModel model = (ExposedCategoryUiModel) articles.get(n);
            composerImpl.V(341419056);
            int count = stackCount;
            // For example, with stackCount 3, indices 0 to 2 are focused and index 3 onward is
            // not.
            boolean isFocused = n < count;

            composerImpl.V(1257940894);
            V0_2 localDensity = CompositionLocals.LOCAL_DENSITY;
            Density density = (Density) composerImpl.j(localDensity);
            composerImpl.V(1257942275);

            // Selected items after the first are shifted up by a density-scaled offset
            long packedOffset;
            if (n > 0 && model.selected) {
                float f2 = StackedOffsets.base;
                float f3 = StackedOffsets.scaled;
                composerImpl.V(733321692);
                // The scaled part grows with font scale; at scale 1.5 it contributes 1.5 times
                // StackedOffsets.scaled before the base is added.
                float f = ((Density) composerImpl.j(localDensity)).getFontScale() * f3;
                composerImpl.p(false);
                // The rounded pixel amount is negated and placed in the high 32 bits, with 0 in
                // the low 32 bits, so only the high half of the packed offset moves.
                packedOffset = (long) -density.roundToPx(f + f2) << 32 | 0 & 0xffffffffL;
            } else {
                long zero = 0;
                // Unselected items and the first item target a zero offset, so a deselected item
                // animates back to rest.
                packedOffset = zero & 0xffffffffL | zero << 32;
            }
            composerImpl.p(false);
            composerImpl.p(false);

            SpringSpec spring = ValueAnimations.DEFAULT_SPEC;
            // The target is animated with the default spring, so a change in selection moves the
            // item gradually instead of jumping.
            U0_2 offsetState = ValueAnimations.animate(new Timestamp(packedOffset), Converters.OFFSET, spring, null,
                    "stacked_offset", composerImpl, 24576, 8);
            // Every unfocused item shows the indicator, and with lastOnly so does the last focused
            // one. For example, stackCount 3 with lastOnly shows it at index 2 but not at 0 or 1.
            boolean showIndicator = !isFocused || lastOnly && n == count - 1;
            // This ItemButton flag is true only for selected items outside the focused range.
            boolean bl4 = model.selected && !isFocused;

            ComposeState offsetModifier = androidx.compose.ui.layout.a_2.b(ModifierFill.EMPTY,
                    new OffsetFromState(4, offsetState));

            // Selected items get z index 2, so their raised offset draws over unselected neighbors
            // at 1.
            float f = model.selected ? 2.0F : 1.0F;

            ComposeState itemModifier = ItemScope.itemModifier(itemScope, offsetModifier.then(new ZIndexElement(f)));

            composerImpl.V(-1633490746);
            Function1 onClick = onItemClick;
            // The click action is rebuilt when f reports true for either the callback or the
            // model, or when the slot still holds the empty marker; otherwise the remembered
            // action is reused.
            boolean bl3 = composerImpl.f(onClick) | composerImpl.f(model);

            Object clickAction = composerImpl.K();
            S_2 empty = l_2.a;

            if (bl3 || clickAction == empty) {
                clickAction = new CallbackAction(onClick, model, 0);
                composerImpl.f0(clickAction);
            }

            Function0 onItemAction = (Function0) clickAction;
            composerImpl.p(false);

            composerImpl.V(-1633490746);
            Function1 onLongClick = onItemLongClick;
            boolean bl5 = composerImpl.f(onLongClick) | composerImpl.f(model);
            Object longClickAction = composerImpl.K();

            if (bl5 || longClickAction == empty) {
                // The long-click action uses kind 1, though CallbackAction calls its callback the
                // same way for either kind.
                longClickAction = new CallbackAction(onLongClick, model, 1);
                composerImpl.f0(longClickAction);
            }

            Function0 onItemLongAction = (Function0) longClickAction;
            composerImpl.p(false);

            ItemComponents.ItemButton(model, onItemAction,
                    itemModifier, bl4, onItemLongAction, showIndicator, isFocused, composerImpl, 0);
            // Closes the group opened at the start of the item body, keeping the group calls
            // balanced.
            composerImpl.p(false);

        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }


}
