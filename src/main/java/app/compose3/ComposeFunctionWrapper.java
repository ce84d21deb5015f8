/*
 * Packs four arguments and a flag word so that a call can be replayed later through the
 * two-argument Function2 interface. Each constructor stores a kind, and invoke switches on it to
 * choose one of eighteen branches. Each branch casts the four Object fields to the parameter types
 * of its target and appends the composer argument and a flag value. The same fields serve every
 * kind, so a field's name does not fix its role; the cast in the matching case does. A kind paired
 * with values of the wrong types fails with ClassCastException only when invoke runs.
 */
package app.compose3;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.a2;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import app.authentication.sso.SignOnScreenKt;
import app.campaign.CampaignBlockUiModel;
import app.campaign.ExpandCampaignListUiModel;
import app.campaign.UpcomingCampaignSolnoMexUiModel;
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel;
import app.catalog.uimodel.Product;
import app.marketing.MarketingMaterialUiModel;
import app.marketing.Transferable;
import app.parcel.sizes.ArticleRecommendationsUiModel;
import app.parcel.sizes.BrandRecommendationsUiModel;
import app.parcel.sizes.FilterBasedRecommendationsUiModel;
import app.parcel.sizes.RecommendationsUiModel;
import app.pdp.experiments.OnboardingItem;
import app.reminder.ui.ReminderUiUtils;
import app.search.ui.SuggestedBrandUiModel;
import app.security.ComposeHelpers;
import app.ui.support.LoungeUiUtils;
import app.ui.util.ComposeUtils;
import article.ui.MiniArticleUiProperties;
import compose.ComposableLambda;
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel;
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel;
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel;
import delivery.ContextUtils;
import filter.ui.model.FilterUiModel;
import function.Function0;
import function.Function1;
import function.Function2;
import kotlin.Unit;
import lazygrid.LazyLayoutMeasurer;
import kotlinx.collections.immutable.ImmutableList;
import pdp.listeners.BaseCarouselViewModel;
import pdp.listeners.MarketingMaterialsErrorReference;
import pdp.listeners.MarketingVideoStartedReference;
import pdp.listeners.PdpCarouselsKt;
import search.ui.BrandCardWidth;
import search.ui.SearchComposables;
import app.rx.ComposeState;
import app.rx.ModifierFill;
import ui.video.VideoItemViews;

public final class ComposeFunctionWrapper implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 16 have their own case, and any other value reaches
     * the default sign-on footer branch.
     */
    public final int kind;
    /**
     * content, onClick, extra and modifier are untyped so that one class can carry every kind.
     * Kind 16 passes modifier first, and kind 7 carries an error reference in onClick.
     */
    public final Object content;
    public final Object onClick;
    public final Object extra;
    public final Object modifier;
    /**
     * Flag word forwarded to the target. Most branches OR 1 into it before b_2.B. Kinds 1 and 6
     * pass b_2.B(1) as flags and hand this value over unchanged as a trailing argument.
     */
    public final int changedFlag;

    /**
     * Fixes kind to 1. changedFlag later becomes the trailing argument of a2.b, not the flags
     * value.
     */
    public ComposeFunctionWrapper(CampaignBlockUiModel content, Function0 onClick, ModifierFill extra, BaseFilterFragment2 modifier, int changed, int changedFlag) {
        this.kind = 1;
        this.content = content;
        this.onClick = onClick;
        this.extra = extra;
        this.modifier = modifier;
        this.changedFlag = changedFlag;
    }

    /**
     * The general constructor takes content, then extra, then onClick, so the second argument
     * lands in extra and the third in onClick. The caller chooses kind and must supply values that
     * match that case's casts. For kind 4, content is a String, extra a Boolean, and onClick and
     * modifier Function0 instances.
     */
    public ComposeFunctionWrapper(Object content, Object extra, Object onClick, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlag = flags;
    }

    /**
     * Every branch casts composerArg to m_2. The second argument is cast to Integer only to force
     * the cast, so null throws NullPointerException and a non-Integer throws ClassCastException;
     * its value is not used otherwise. Each branch returns Unit.INSTANCE after its target call.
     */
    @Override public Object invoke(Object composerArg, Object integer) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 0: extra must be a Function2, and it goes between content and onClick in
                // the target's argument list.
                int flags = b_2.B(this.changedFlag | 1);
                ExpandCampaignListUiModel content = (ExpandCampaignListUiModel)this.content;
                Function0 onClick = (Function0)this.onClick;
                ComposeState modifier = (ComposeState)this.modifier;
                com.bumptech.glide.d_2.a(content, (Function2) this.extra, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 1: its flags value ignores changedFlag, which is handed over separately as
                // the last argument of a2.b.
                int flags = b_2.B(1);
                BaseFilterFragment2 modifier = ((BaseFilterFragment2)this.modifier);
                a2.b((CampaignBlockUiModel)this.content, (Function0) this.onClick, (ModifierFill) this.extra, modifier, composer, flags, this.changedFlag);
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                // Kind 2: content must be an ImmutableList, and both onClick and modifier are
                // Function0 callbacks.
                int flags = b_2.B(this.changedFlag | 1);
                CampaignListComposables.CampaignListContent((ImmutableList)this.content, (Function2) this.extra, (Function0) this.onClick, (Function0) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 3: extra must be an UpcomingCampaignStyle and modifier a ComposeState.
                int flags = b_2.B(this.changedFlag | 1);
                ReminderUiUtils.ReminderStatus((UpcomingCampaignSolnoMexUiModel)this.content, (UpcomingCampaignStyle)this.extra, (Function0) this.onClick, (ComposeState) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                // Kind 4: content is a String and extra a Boolean. A String content can only come
                // from the general constructor, because every other constructor types content more
                // narrowly.
                int flags = b_2.B(this.changedFlag | 1);
                ComposeUtils.composeChangeEmail((String)this.content, (Boolean)this.extra, (Function0) this.onClick, (Function0) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 5: content is the LazyLayoutMeasurer, extra the ImmutableList, and onClick
                // a Function1.
                int flags = b_2.B(this.changedFlag | 1);
                ComposeState modifier = ((ComposeState)this.modifier);
                SearchComposables.searchResultsList((LazyLayoutMeasurer)this.content, (ImmutableList)this.extra, (Function1) this.onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 6 comes from the SuggestedBrandUiModel constructor. extra holds the
                // BrandCardWidth, passed after modifier, and changedFlag trails the flags value.
                int flags = b_2.B(1);
                BrandCardWidth searchRowWidth = ((BrandCardWidth)this.extra);
                int changedBits = this.changedFlag;
                SearchComposables.searchHeader((SuggestedBrandUiModel)this.content, (Function0) this.onClick, (ComposeState) this.modifier, searchRowWidth, composer, flags, changedBits);
                return Unit.INSTANCE;
            }
            case 7: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kinds 7 and 8 both use extra for the started reference and onClick for the error
                // reference. They differ in content type and in modifier type, ModifierFill here
                // and ComposeState in kind 8.
                int flags = b_2.B(this.changedFlag | 1);
                MarketingVideoStartedReference startedReference = (MarketingVideoStartedReference)this.extra;
                MarketingMaterialsErrorReference errorReference = (MarketingMaterialsErrorReference)this.onClick;
                ModifierFill modifier = ((ModifierFill)this.modifier);
                VideoItemViews.MediaItem((Transferable)this.content, startedReference, errorReference, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                int flags = b_2.B(this.changedFlag | 1);
                MarketingVideoStartedReference startedReference = (MarketingVideoStartedReference)this.extra;
                MarketingMaterialsErrorReference errorReference = (MarketingMaterialsErrorReference)this.onClick;
                ComposeState modifier = ((ComposeState)this.modifier);
                VideoItemViews.VideoCard((MarketingMaterialUiModel)this.content, startedReference, errorReference, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 9 comes from the DeliveryPromiseAlertMessageUiModel constructor. onClick
                // and extra are both Function0 and reach the target in that order.
                int flags = b_2.B(this.changedFlag | 1);
                Function0 extra = (Function0)this.extra;
                ComposeState modifier = ((ComposeState)this.modifier);
                ContextUtils.DeliveryPromiseAlert((DeliveryPromiseAlertMessageUiModel)this.content, (Function0) this.onClick, extra, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                // Kinds 10, 11 and 12 come from the RecommendationsUiModel constructor with the
                // matching kind. Each casts content and onClick to its own model and view-model
                // types, so pairing a model with the wrong kind throws ClassCastException here.
                int flags = b_2.B(this.changedFlag | 1);
                PdpCarouselsKt.ArticleRecoCarousel((ArticleRecommendationsUiModel)this.content, (PdpArticleRecoCarouselViewModel) this.onClick, (Function1) this.modifier, (Function2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                int flags = b_2.B(this.changedFlag | 1);
                PdpCarouselsKt.FilterBasedCarousel((FilterBasedRecommendationsUiModel)this.content, (PdpFilterBasedCarouselViewModel) this.onClick, (Function1) this.modifier, (Function2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                int flags = b_2.B(this.changedFlag | 1);
                PdpCarouselsKt.BrandRecoCarousel((BrandRecommendationsUiModel)this.content, (PdpBrandRecoCarouselViewModel) this.onClick, (Function1) this.modifier, (Function2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 13: extra holds the MiniArticleUiProperties, and onClick is a Function1
                // passed on as the article-click callback.
                int flags = b_2.B(this.changedFlag | 1);
                MiniArticleUiProperties uiProperties = (MiniArticleUiProperties)this.extra;
                Function1 onArticleClicked = (Function1) this.onClick;
                ComposeState modifier = ((ComposeState)this.modifier);
                LoungeUiUtils.ProductPriceSection((Product)this.content, uiProperties, onArticleClicked, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Kind 14: content is an ImmutableList and extra an OnboardingItem; onClick and
                // modifier are both Function1.
                int flags = b_2.B(this.changedFlag | 1);
                Function1 onClick = (Function1)this.onClick;
                Function1 modifier = (Function1)this.modifier;
                A1_2.d((ImmutableList)this.content, (OnboardingItem)this.extra, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                // Kind 15: content is itself a ComposableLambda, invoked with extra, onClick and
                // modifier as its three leading arguments. Here 1 is OR-ed in after b_2.B rather
                // than before it.
                int flags = b_2.B(this.changedFlag) | 1;
                ((ComposableLambda)this.content).invoke(this.extra, this.onClick, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).intValue();
                // Kind 16: modifier leads the argument list, followed by content and extra as
                // Function1 callbacks and onClick as the FilterUiModel.
                int flags = b_2.B(this.changedFlag | 1);
                ComposeHelpers.renderPriceLabels((ComposeState) this.modifier, (Function1) this.content, (Function1) this.extra, (FilterUiModel) this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                ((Integer)integer).getClass();
                // Every kind outside 0 to 16 lands here. content and extra are cast to Integer,
                // and onClick and modifier serve as the login and create-account callbacks.
                int flags = b_2.B(this.changedFlag | 1);
                Function0 onLogin = (Function0)this.onClick;
                Function0 onCreateAccount = (Function0)this.modifier;
                SignOnScreenKt.SignOnFooter((Integer)this.content, (Integer)this.extra, onLogin, onCreateAccount, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 6 and keeps the BrandCardWidth in extra. changedFlag becomes the trailing
     * argument of searchHeader.
     */
    public ComposeFunctionWrapper(SuggestedBrandUiModel content, Function0 onClick, ComposeState modifier, BrandCardWidth extra, int changed, int changedFlag) {
        this.kind = 6;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.extra = extra;
        this.changedFlag = changedFlag;
    }

    /**
     * Fixes kind to 9, with changedFlag as the only int argument.
     */
    public ComposeFunctionWrapper(DeliveryPromiseAlertMessageUiModel content, Function0 onClick, Function0 extra, ComposeState modifier, int changedFlag) {
        this.kind = 9;
        this.content = content;
        this.onClick = onClick;
        this.extra = extra;
        this.modifier = modifier;
        this.changedFlag = changedFlag;
    }

    /**
     * Used for kinds 10 to 12. The view model is stored in onClick, the Function1 in modifier and
     * the Function2 in extra, matching the casts in those cases.
     */
    public ComposeFunctionWrapper(RecommendationsUiModel content, BaseCarouselViewModel onClick, Function1 modifier, Function2 extra, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.extra = extra;
        this.changedFlag = flags;
    }

    /**
     * Fixes kind to 16. The FilterUiModel is kept in onClick and the leading ComposeState in
     * modifier.
     */
    public ComposeFunctionWrapper(ComposeState modifier, Function1 content, Function1 extra, FilterUiModel onClick, int changedFlag) {
        this.kind = 16;
        this.modifier = modifier;
        this.content = content;
        this.extra = extra;
        this.onClick = onClick;
        this.changedFlag = changedFlag;
    }

}
