/*
 * Bundles the arguments of one of three composable calls so the call can be replayed later as a
 * Function2 that takes a Composer and a changed value. Each constructor stores its arguments in
 * the shared fields and sets $r8$classId to 0, 1 or 2. invoke switches on that id, casts the
 * fields back to their types and forwards them together with the Composer. Kind 0 calls
 * ImageComposables.ImageWithFallback, kind 1 calls AppHelpers.TabContent, and the default branch
 * calls ComposeUtils.composeEditableField. What a field holds depends on which constructor filled
 * it.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import com.google.common.collect.W_2;

import app.support2.AppHelpers;
import app.ui.util.ComposeUtils;
import kotlinx.collections.immutable.ImmutableList;
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import imagecompose.ImageComposables;
import imaging.ImageInfo;
import kotlin.Unit;
import lazygrid.LazyLayoutMeasurer;
import modifier.Modifier;
import uicore.ComposeState;
import de.fenrorel.lounge.ui.common.ImageConfig;

public final class ComposeLambda implements Function2 {

    /**
     * Chooses the branch in invoke. It is final and set once by each constructor.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * For kinds 0 and 2 this is the stored changed mask. For kind 1 it holds the tab index, and
     * the mask is kept in f$8.
     */
    public final /* synthetic */ int $$changed;

    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    /**
     * Despite its name, this holds the ImageInfo for kind 0, the W_2 argument for kind 1 and the
     * fourth string for kind 2.
     */
    public final /* synthetic */ Object $onCurrentPageChanged;
    public final /* synthetic */ Object f$7;
    /**
     * This is the defaults mask for kinds 0 and 2 and the changed mask for kind 1.
     */
    public final /* synthetic */ int f$8;

    public /* synthetic */ ComposeLambda(String first, String second, ComposeState composeState, Drawable drawable, ImageConfig imageConfig, ImageInfo imageInfo, Modifier modifier, int changed, int defaults) {
        this.$r8$classId = 0;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = composeState;
        this.f$3 = drawable;
        this.f$4 = imageConfig;
        this.$onCurrentPageChanged = imageInfo;
        this.f$7 = modifier;
        this.$$changed = changed;
        this.f$8 = defaults;
    }

    /**
     * Kind 1 puts index into $$changed and changed into f$8, the reverse of the other two
     * constructors. invoke mirrors this: it builds the flags from f$8 and passes $$changed first
     * as the index.
     */
    public /* synthetic */ ComposeLambda(int index, ImmutableList campaignList, LazyLayoutMeasurer lazyLayoutMeasurer, Function1 firstAction, Function1 secondAction, Function0 action, W_2 paging, CategoryTabViewModel categoryTabViewModel, int changed) {
        this.$r8$classId = 1;
        this.f$0 = campaignList;
        this.f$1 = lazyLayoutMeasurer;
        this.f$2 = firstAction;
        this.f$3 = secondAction;
        this.f$4 = action;
        this.$onCurrentPageChanged = paging;
        this.f$7 = categoryTabViewModel;
        this.$$changed = index;
        this.f$8 = changed;
    }

    /**
     * Kind 2 fills the fields out of parameter order, with composeState in f$2 and action in f$3.
     * invoke reads them back in the order composeEditableField takes them.
     */
    public /* synthetic */ ComposeLambda(String first, String second, Function0 action, String third, String fourth, ComposeState composeState, Function1 callback, int changed, int defaults) {
        this.$r8$classId = 2;
        this.f$0 = first;
        this.f$1 = second;
        this.f$3 = action;
        this.f$4 = third;
        this.$onCurrentPageChanged = fourth;
        this.f$2 = composeState;
        this.f$7 = callback;
        this.$$changed = changed;
        this.f$8 = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Sets bit 0 of the stored mask before passing it through b_2.B. For example, a
                // stored 6 becomes 7.
                int updateChangedFlags = androidx.compose.runtime.b_2.B(this.$$changed | 1);
                ImageComposables.ImageWithFallback((String) this.f$0, (String) this.f$1, (ComposeState) this.f$2, (Drawable) this.f$3, (ImageConfig) this.f$4, (ImageInfo) this.$onCurrentPageChanged, (Modifier) this.f$7, composer, updateChangedFlags, this.f$8);
                return Unit.INSTANCE;
            case 1:
                Composer tabComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reads f$8, not $$changed, because the kind-1 constructor stored the mask there.
                int tabChangedFlags = androidx.compose.runtime.b_2.B(this.f$8 | 1);
                AppHelpers.TabContent(this.$$changed, (ImmutableList) this.f$0, (LazyLayoutMeasurer) this.f$1, (Function1) this.f$2, (Function1) this.f$3, (Function0) this.f$4, (W_2) this.$onCurrentPageChanged, (CategoryTabViewModel) this.f$7, tabComposer, tabChangedFlags);
                return Unit.INSTANCE;
            // Every id other than 0 and 1 lands here, and the constructors only ever set 2.
            default:
                Composer fieldComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int fieldChangedFlags = androidx.compose.runtime.b_2.B(this.$$changed | 1);
                ComposeUtils.composeEditableField((String) this.f$0, (String) this.f$1, (Function0) this.f$3, (String) this.f$4, (String) this.$onCurrentPageChanged, (ComposeState) this.f$2, (Function1) this.f$7, fieldComposer, fieldChangedFlags, this.f$8);
                return Unit.INSTANCE;
        }
    }
}
