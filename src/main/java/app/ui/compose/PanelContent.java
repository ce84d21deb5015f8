/*
 * Packs three different render calls into one two-argument callback, with kind fixed by the
 * constructor that built the instance: 0 for the section constructor, 1 for the category-tab one
 * and 2 for the list one. The seven Object fields are shared slots whose real type depends on
 * kind, and invoke casts each slot back to what its constructor stored. number is the changed mask
 * for kinds 0 and 2 but a plain argument for kind 1.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import kotlinx.collections.immutable.ImmutableList;
import com.google.android.gms.internal.measurement.z1_2;

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;
import functions.Callback0;
import functions.Callback1;
import functions.Callback2;
import app.security.ComposeHelpers;
import app.functions.Indicator;
import kotlin.v_2;
import app.support2.AppHelpers;
import app.helpers.TaggedWrapper;
import uistate.ComposeState;

public final class PanelContent implements Callback2 {
    /**
     * Set only by the constructors, it decides both how the slots are cast and which callee
     * receives them.
     */
    public final int kind;
    public final int number;
    /**
     * head is a String for kinds 0 and 2 but a Callback1 for kind 1, and the other slots also
     * change type by kind. A new constructor needs a matching invoke branch with the same casts.
     */
    public final Object head;
    public final Object body;
    public final Object detail;
    public final Object primary;
    public final Object secondary;
    public final Object leading;
    public final Object trailing;

    public PanelContent(String head, Indicator primary, TextStyleHolder secondary, String body, String detail, TaggedWrapper leading, TaggedWrapper trailing, int number) {
        this.kind = 0;
        this.head = head;
        this.primary = primary;
        this.secondary = secondary;
        this.body = body;
        this.detail = detail;
        this.leading = leading;
        this.trailing = trailing;
        this.number = number;
    }

    /**
     * The trailing int is not stored. number here is a plain value for renderCategoryTabs, not a
     * flags mask.
     */
    public PanelContent(int number, Callback1 head, Callback1 body, Callback1 detail, Callback1 primary, Callback0 secondary, com.google.common.collect.W_2 leading, CategoryTabViewModel trailing, int i) {
        this.kind = 1;
        this.number = number;
        this.head = head;
        this.body = body;
        this.detail = detail;
        this.primary = primary;
        this.secondary = secondary;
        this.leading = leading;
        this.trailing = trailing;
    }

    public PanelContent(ImmutableList detail, String head, String body, Callback2 primary, Callback1 secondary, Callback0 leading, ComposeState trailing, int number) {
        this.kind = 2;
        this.detail = detail;
        this.head = head;
        this.body = body;
        this.primary = primary;
        this.secondary = secondary;
        this.leading = leading;
        this.trailing = trailing;
        this.number = number;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composer;
        switch (kind) {
            case 0:
                m_2 composable = (m_2) p0;
                ((Number) p1).intValue();
                // Kind 0 folds bit 0 into number before b_2.B, e.g. 8 becomes 9.
                int i = number | 1;
                int changed = b_2.B(i);
                ComposeHelpers.renderSectionContent(
                        (String) head,
                        (Indicator) primary,
                        (TextStyleHolder) secondary,
                        (String) body,
                        (String) detail,
                        (TaggedWrapper) leading,
                        (TaggedWrapper) trailing,
                        composable,
                        changed
                );
                return v_2.a;
            case 1:
                m_2 composer1 = (m_2) p0;
                ((Number) p1).intValue();
                // Kind 1 sends b_2.B(1) because number is already used as an ordinary argument.
                int mask = 1;
                int changedFlags = b_2.B(mask);
                AppHelpers.renderCategoryTabs(number, (Callback1) head, (Callback1) body, (Callback1) detail, (Callback1) primary, (Callback0) secondary, (com.google.common.collect.W_2) leading, (CategoryTabViewModel) trailing, composer1, changedFlags);
                return v_2.a;

         // Only kind 2 is left here, since the constructors set nothing but 0, 1 or 2.
         default:
                composer = (m_2) p0;
                ((Number) p1).intValue();
                int i1 = number | 1;
                int changed2 = b_2.B(i1);
                // The list in detail is the callee's first argument. Slot names do not follow
                // argument order, so check the list constructor before reordering.
                z1_2.b((ImmutableList) detail, (String) head, (String) body, (Callback2) primary, (Callback1) secondary, (Callback0) leading, (ComposeState) trailing, composer, changed2);
                return v_2.a;
        }
    }
}
