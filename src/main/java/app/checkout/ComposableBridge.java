/*
 * Turns one stored argument and a stored flags int into a two-argument render function that calls
 * one of eight composables, chosen by variant. The caller's second argument is ignored. Every
 * branch instead passes b_2.B of changed with its lowest bit set, plus the composer, to the chosen
 * renderer, then returns Unit.
 */
package app.checkout;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import app.campaign.UpcomingCampaignSolnoMexUiModel;
import app.campaign2.CampaignUtils;
import app.catalog.uimodel.ManufacturerDetailsUiModel;
import app.compose3.MiniCampaignCardKt;
import app.functions.Indicator;
import app.helpers.AppHelpers;
import app.loyalty3.LoyaltyInlineBannerUiModel;
import app.security.ComposeHelpers;
import app.textfield.VideoScope;
import app.security.UiHelpers;
import compose.sheet.internal.SurveySection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.video.VideoPlayerViews;

public final class ComposableBridge implements Function2 {
    public final int changed;
    public final int variant;
    public final Object arg;

    /**
     * Shortcut for the banner case: variant 4 routes invoke to CampaignUtils.plusLabelSection with
     * this banner.
     */
    public ComposableBridge(LoyaltyInlineBannerUiModel banner, int changed) {
        this.variant = 4;
        this.arg = banner;
        this.changed = changed;
    }

    /**
     * arg must have the type that the chosen variant casts to, or invoke throws
     * ClassCastException; for example, variant 1 needs a String and variant 2 an Indicator.
     */
    public ComposableBridge(int changed, int variant, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        m_2 composer = (m_2) composerArg;
        // Variants 0 to 6 each have their own case; any other value, including a negative one,
        // falls to the default ToggleRow branch, which needs a SurveySection arg.
        switch (variant) {
            case 0:
                // OR-ing 1 sets the low bit whatever changed holds: changed 4 becomes 5, and
                // changed 5 stays 5, before B is applied.
                int flags = b_2.B(this.changed | 1);
                UiHelpers.RenderContinueScreen((Function1) this.arg, composer, flags);
                break;
            case 1:
                int flags2 = b_2.B(this.changed | 1);
                ComposeHelpers.renderHeaderText((String) this.arg, composer, flags2);
                break;
            case 2:
                int flags3 = b_2.B(this.changed | 1);
                ComposeHelpers.renderVectorIcon((Indicator) this.arg, composer, flags3);
                break;
            case 3:
                int flags4 = b_2.B(this.changed | 1);
                MiniCampaignCardKt.MiniCampaignHeader((UpcomingCampaignSolnoMexUiModel) this.arg, composer, flags4);
                break;
            case 4:
                int flags5 = b_2.B(this.changed | 1);
                CampaignUtils.plusLabelSection((LoyaltyInlineBannerUiModel) this.arg, composer, flags5);
                break;
            case 5:
                int flags6 = b_2.B(this.changed | 1);
                VideoPlayerViews.PlayIcon((VideoScope) this.arg, composer, flags6);
                break;
            case 6:
                int flags7 = b_2.B(this.changed | 1);
                AppHelpers.ShipmentInfo((ManufacturerDetailsUiModel) this.arg, composer, flags7);
                break;
            default:
                int flags8 = b_2.B(this.changed | 1);
                app.security.UiHelpers.ToggleRow((SurveySection) this.arg, composer, flags8);
                break;
        }
        return Unit.INSTANCE;
    }
}
