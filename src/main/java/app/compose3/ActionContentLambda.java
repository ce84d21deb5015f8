/*
 * Bundles the arguments of one of three composable calls so the call can be replayed later as a
 * function of a Composer and an Integer. Each constructor copies its arguments into the shared
 * generic fields (first to fourth, modifier, flag, number) and fixes classId. invoke switches on
 * classId, casts the fields back to their original types and forwards them, with the composer and
 * a computed flags value, to a2.c, ExposedFilters.ExposedFiltersColumn or
 * FilterPager.FilterItemPager. The casts in each branch must match the field order its constructor
 * used.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.catalog.state.CarouselState;
import com.google.android.gms.internal.measurement.a2;
import filters.ExposedFilters;
import filters.FilterPager;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.campaign.Discount;
import app.functions.TextStyleOverride;
import app.rx.Modifier;
import app.rx.ModifierFill;

public final class ActionContentLambda implements Function2 {
    /**
     * Chooses the invoke branch: 0 for the text-and-discount constructor, 1 for the campaigns
     * constructor, 2 for the article-group constructor; any value other than 0 or 1 takes the
     * branch for 2.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Holds a caller value for classId 0 but the changed flags for classId 1 and 2, so its meaning
     * depends on which constructor ran.
     */
    public final int number;

    /**
     * changed is not stored here, so branch 0 cannot use the caller's flags and passes a fixed 1
     * instead.
     */
    public ActionContentLambda(String text, Discount discount, Long timestamp, int number, boolean flag, TextStyleOverride textStyleOverride, Modifier modifier, int changed) {
        this.classId = 0;
        this.first = text;
        this.second = discount;
        this.third = timestamp;
        this.number = number;
        this.flag = flag;
        this.fourth = textStyleOverride;
        this.modifier = modifier;
    }

    public ActionContentLambda(ImmutableList campaigns, Function1 callback, Function1 secondCallback, Function1 thirdCallback, ModifierFill modifier, boolean flag, int changed) {
        this.classId = 1;
        this.first = campaigns;
        this.second = callback;
        this.third = secondCallback;
        this.fourth = thirdCallback;
        this.modifier = modifier;
        this.flag = flag;
        this.number = changed;
    }

    /**
     * The mapping crosses over relative to the campaigns constructor: the list goes to second and
     * the text to first, and the default branch of invoke reads them back in that same crossed
     * order.
     */
    public ActionContentLambda(ImmutableList articleGroupCollection, CarouselState carouselState, boolean flag, String text, Function0 callback, ModifierFill modifier, int changed) {
        this.classId = 2;
        this.second = articleGroupCollection;
        this.third = carouselState;
        this.flag = flag;
        this.first = text;
        this.fourth = callback;
        this.modifier = modifier;
        this.number = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming Integer is only dereferenced, which throws on null, and its value
                // is not used; b_2.B receives the constant 1.
                int flags = androidx.compose.runtime.b_2.B(1);
                a2.c((String) this.first, (Discount) this.second, (Long) this.third, this.number, this.flag, (TextStyleOverride) this.fourth, this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the low bit of the stored changed flags before they go through b_2.B; for
                // example changed 0x30 gives 0x31.
                int flags2 = androidx.compose.runtime.b_2.B(this.number | 1);
                ExposedFilters.ExposedFiltersColumn((ImmutableList) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (ModifierFill) this.modifier, this.flag, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags3 = androidx.compose.runtime.b_2.B(this.number | 1);
                FilterPager.FilterItemPager((ImmutableList) this.second, (CarouselState) this.third, this.flag, (String) this.first, (Function0) this.fourth, (ModifierFill) this.modifier, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
