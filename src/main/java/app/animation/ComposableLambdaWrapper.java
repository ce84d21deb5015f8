/*
 * Re-invokes one of thirty composable calls from stored arguments. Each instance holds up to three
 * captured objects, an int and a switchId. invoke casts the captures to the types the chosen
 * target takes and calls that target with the composer it receives. Some constructors fix switchId
 * (0, 15, 17, 20) for specific argument types, while others let the caller pass it, so the caller
 * must pair each switchId with captures of matching types. Most cases pass changedFlags with bit 0
 * set through b_2.B as the last argument. A few pass b_2.B(1) instead and hand changedFlags to the
 * target in another position.
 */
package app.animation;

import androidx.compose.foundation.lazy.layout.L_2;
import androidx.compose.foundation.lazy.layout.k0_2;

import catalog.ArticleListViews;

import de.fenrorel.lounge.compose.lux.LoyaltyPointsLabelSize;

import app.ui.compose.MessageComponents;

import motion.TransitionScope;

import playback.PlaybackActions;
import playback.PlaybackState;

import providers.ValuesProvider;

import app.reminder.ui.ReminderUiUtils;

import typography.LabelStyle;

// Restart lambda shared by several composables; switchId picks the composable that is called again.
public final class ComposableLambdaWrapper implements lambdas.Lambda2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other value
     * reaches the default branch, which calls EnergyLabelInfo.
     */
    public final int switchId;
    /**
     * First argument of the target, or the receiver in cases 0, 11 and 21. invoke casts it per
     * case, so a capture of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    /**
     * Usually the caller's flag word, passed on as changedFlags | 1. In the switchId 20 instance
     * it holds the item index instead, and in cases 0, 2 and 22 it is passed to the target as an
     * argument of its own.
     */
    public final int changedFlags;

    /**
     * Binds switchId 0, so invoke calls Render on the captured TransitionContent with the scope
     * and the item.
     */
    public ComposableLambdaWrapper(TransitionContent transitionContent, TransitionScope scope, TransitionItem item, int changedFlags, int mask) {
        this.capture1 = transitionContent;
        this.capture2 = scope;
        this.capture3 = item;
        this.changedFlags = changedFlags;
        this.switchId = 0;
    }

    /**
     * Binds switchId 20 and stores the index in changedFlags, since there is no separate int
     * field. Case 20 reads it back from there as the index, not as flags.
     */
    public ComposableLambdaWrapper(L_2 itemProvider, Object key, int index, Object itemContent, int mask) {
        this.capture1 = itemProvider;
        this.capture2 = key;
        this.changedFlags = index;
        this.capture3 = itemContent;
        this.switchId = 20;
    }

    /**
     * Binds switchId 15, the ContentWithPadding call, with the state and the content block as
     * second and third captures.
     */
    public ComposableLambdaWrapper(modifier.ComposeState composeState, androidx.compose.runtime.B_2 state, content.ContentLambda block, int changedFlags) {
        content.ContentLambda defaultContent = surfaces.SurfaceDefaults.defaultContent;
        this.capture1 = composeState;
        this.capture2 = state;
        this.capture3 = block;
        this.changedFlags = changedFlags;
        this.switchId = 15;
    }

    /**
     * Binds switchId 17, which passes the list, the playback state and the playback actions to
     * VideoItems.
     */
    public ComposableLambdaWrapper(immutable.ReadOnlyList items, PlaybackState playbackState, PlaybackActions playbackActions, int changedFlags) {
        this.capture1 = items;
        this.capture2 = playbackState;
        this.capture3 = playbackActions;
        this.changedFlags = changedFlags;
        this.switchId = 17;
    }

    /**
     * Generic form, where the caller chooses switchId and must supply captures whose runtime types
     * match the casts in that case. For example, switchId 5 needs a String, a Lambda0 and a
     * ComposeState, in that order.
     */
    public ComposableLambdaWrapper(Object capture1, Object capture2, Object capture3, int changedFlags, int switchId) {
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.changedFlags = changedFlags;
        this.switchId = switchId;
    }

    /**
     * Same as the generic form, but with capture3 typed as kotlin.b_2. Note the parameter order:
     * changedFlags comes before switchId, so swapping them selects a different branch.
     */
    public ComposableLambdaWrapper(Object capture1, Object capture2, kotlin.b_2 capture3, int mask, int changedFlags, int switchId) {
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.changedFlags = changedFlags;
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer that every target takes as its argument after the
        // captures.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // Every branch returns this same kotlin.v_2.a value.
        kotlin.v_2 unit = kotlin.v_2.a;
        switch (switchId) {
            case 0:
                // Case 0 passes b_2.B(1) whatever changedFlags holds, and gives changedFlags to
                // Render as a separate argument before the composer.
                int changedFlag0 = androidx.compose.runtime.b_2.B(1);
                ((TransitionContent) this.capture1).Render((TransitionScope) this.capture2, (TransitionItem) this.capture3, this.changedFlags, composer, changedFlag0);
                return unit;
            case 1:
                // Typical form: changedFlags with bit 0 set goes through b_2.B. For changedFlags 6
                // the value passed to B is 6 | 1 = 7, and for 7 it stays 7.
                int changedFlag1 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                screens.UiHelpers.ObserveVisibleItems((immutable.ReadOnlyList) this.capture1, (scrolling.ListScrollState) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag1);
                return unit;
            case 2:
                // As in case 0, the flag word is built from 1 alone, and changedFlags follows it
                // as Panel's last argument.
                int changedFlag2 = androidx.compose.runtime.b_2.B(1);
                panels.PanelViews.Panel((modifier.ComposeState) this.capture1, (panels.PanelState) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag2, this.changedFlags);
                return unit;
            case 3:
                int changedFlag3 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                panels.PanelViews.PanelContent((panels.PanelState) this.capture1, (modifier.ComposeState) this.capture2, (content.ContentLambda) this.capture3, composer, changedFlag3);
                return unit;
            case 4:
                int changedFlag4 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                app.security.ComposeHelpers.renderSheetContent((lambdas.Lambda0) this.capture1, (modifier.ModifierFill) this.capture2, (lambdas.Lambda2) this.capture3, composer, changedFlag4);
                return unit;
            case 5:
                int changedFlag5 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                MessageComponents.ActionButton((String) this.capture1, (lambdas.Lambda0) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag5);
                return unit;
            case 6:
                int changedFlag6 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                rows.ContentRows.SimpleContentRow((content.ContentLambda) this.capture1, (modifier.ComposeState) this.capture2, (content.ContentLambda) this.capture3, composer, changedFlag6);
                return unit;
            case 7:
                int changedFlag7 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                modifier.ModifierFill modifierFill = (modifier.ModifierFill) this.capture2;
                LoyaltyPointsLabelSize labelSize = (LoyaltyPointsLabelSize) this.capture3;
                com.bumptech.glide.c_2.e((String) this.capture1, modifierFill, labelSize, composer, changedFlag7);
                return unit;
            case 8:
                int changedFlag8 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                app.ui.theme.LuxTheme.ProvideLuxTheme((app.ui.theme.AppThemeState) this.capture1,
                        (app.ui.theme.LuxTypography) this.capture2,
                        (content.ContentLambda) this.capture3,
                        composer,
                        changedFlag8);
                return unit;
            case 9:
                int changedFlag9 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                contexts.ContextUtils.OrderOverview((app.order.overview.OrderOverviewUiModel) this.capture1, (lambdas.Lambda0) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag9);
                return unit;
            case 10:
                int changedFlag10 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                ReminderUiUtils.CampaignBlock((app.campaign.CampaignBlockUiModel) this.capture1, (modifier.ComposeState) this.capture2, (lambdas.Lambda2) this.capture3, composer, changedFlag10);
                return unit;
            case 11:
                int changedFlag11 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                ((ValuesProvider) this.capture1).Provide((Object[]) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag11);
                return unit;
            case 12:
                int changedFlag12 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                app.compose.util.ComposeUiHelpers.CtaSection((app.ui.model.ExpiredEmptyCartUiModel) this.capture1, (lambdas.Lambda0) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag12);
                return unit;
            case 13:
                int changedFlag13 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                surfaces.SurfaceViews.Surface((shapes.ShapeSpec) this.capture1, (colors.ColorSpec) this.capture2, (lambdas.Lambda0) this.capture3, composer, changedFlag13);
                return unit;
            case 14:
                int changedFlag14 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                app.campaign2.CampaignUtils.LoyaltyInlineBanner((app.loyalty3.LoyaltyInlineBannerUiModel) this.capture1, (modifier.ModifierFill) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag14);
                return unit;
            case 15:
                int changedFlag15 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                content.ContentLambda defaultContent15 = surfaces.SurfaceDefaults.defaultContent;
                androidx.compose.runtime.B_2 contentState15 = (androidx.compose.runtime.B_2) this.capture2;
                content.ContentLambda block15 = (content.ContentLambda) this.capture3;
                app.ui.compat.ViewUtils.ContentWithPadding((modifier.ComposeState) this.capture1, contentState15, block15, composer, changedFlag15);
                return unit;
            case 16:
                int changedFlag16 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                tabs.TabbedEntryViews.TabbedCcfEntry((category.tab.model.TabbedCcfEntryUiModel) this.capture1, (lambdas.Lambda1) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag16);
                return unit;
            case 17:
                int changedFlag17 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                PlaybackState playbackState17 = (PlaybackState) this.capture2;
                PlaybackActions playbackActions17 = (PlaybackActions) this.capture3;
                ui.video.VideoItemViews.VideoItems((immutable.ReadOnlyList) this.capture1, playbackState17, playbackActions17, composer, changedFlag17);
                return unit;
            case 18:
                int changedFlag18 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                modifier.ContentAlignment alignment18 = (modifier.ContentAlignment) this.capture2;
                content.ContentLambda labelText = (content.ContentLambda) this.capture3;
                numbers.NumberUtils.FormattedNumber((formatting.NumberValue) this.capture1, alignment18, labelText, composer, changedFlag18);
                return unit;
            case 19:
                int changedFlag19 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                modifier.LayoutAlignment alignment19 = (modifier.LayoutAlignment) this.capture2;
                content.ContentLambda block19 = (content.ContentLambda) this.capture3;
                androidx.compose.foundation.layout.d_2.a((modifier.ComposeState) this.capture1, alignment19, block19, composer, changedFlag19);
                return unit;
            case 20:
                // Case 20 builds the flag word from 1 and reads the item index back from
                // changedFlags, matching the constructor that stores the index there.
                int changedFlag20 = androidx.compose.runtime.b_2.B(1);
                L_2 itemProvider20 = (L_2) this.capture1;
                int index20 = this.changedFlags;
                Object itemContent20 = this.capture3;
                // capture2 is the key and is passed on without a cast.
                androidx.compose.foundation.lazy.layout.l_2.d(itemProvider20, this.capture2, index20, itemContent20, composer, changedFlag20);
                return unit;
            case 21:
                int changedFlag21 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                content.ContentLambda block21 = (content.ContentLambda) this.capture3;
                ((k0_2) this.capture1).e(this.capture2, block21, composer, changedFlag21);
                return unit;
            case 22:
                // Another case that builds the flag word from 1 and passes changedFlags after it
                // as EntryRow's last argument.
                int changedFlag22 = androidx.compose.runtime.b_2.B(1);
                app.ui.compat.ViewUtils.EntryRow((entries.EntryUiModel) this.capture1, (modifier.ComposeState) this.capture2, (lambdas.Lambda0) this.capture3, composer, changedFlag22, this.changedFlags);
                return unit;
            case 23:
                int changedFlag23 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                compose.ComposeUtils.SelectableItems((immutable.ReadOnlyList) this.capture1, (lambdas.Lambda1) this.capture2, (lambdas.Lambda0) this.capture3, composer, changedFlag23);
                return unit;
            case 24:
                int changedFlag24 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                selection.SelectionViews.SelectionList((options.SelectionOptions) this.capture1, (ranges.SelectionRange) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag24);
                return unit;
            case 25:
                int changedFlag25 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                // All three captures must be Lambda0 values, in the order ConfirmationDialog takes
                // them.
                dialogs.DialogViews.ConfirmationDialog(
                    (lambdas.Lambda0) this.capture1,
                    (lambdas.Lambda0) this.capture2,
                    (lambdas.Lambda0) this.capture3,
                    composer,
                    changedFlag25
                );
                return unit;
            case 26:
                int changedFlag26 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                catalog.CatalogArticleViews.CatalogArticle((app.catalog.uimodel.CatalogArticleUiModel) this.capture1, (lambdas.Lambda0) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag26);
                return unit;
            case 27:
                int changedFlag27 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                catalog.LabelViews.Label((String) this.capture1, (LabelStyle) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlag27);
                return unit;
            case 28:
                int changedFlag28 = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                ArticleListViews.ArticleList((immutable.ReadOnlyList) this.capture1, (grid.GridState) this.capture2, (lambdas.Lambda1) this.capture3, composer, changedFlag28);
                return unit;
            default:
                // Reached for any switchId outside 0 to 28, including negatives. The captures must
                // then fit EnergyLabelInfo, or the casts throw.
                int changedFlagDefault = androidx.compose.runtime.b_2.B(this.changedFlags | 1);
                app.ui.compat.ViewUtils.EnergyLabelInfo((app.catalog.uimodel.EnergyLabelInfoUiModel) this.capture1, (lambdas.Lambda0) this.capture2, (modifier.ComposeState) this.capture3, composer, changedFlagDefault);
                return unit;
        }
    }
}
