package search.ui;

import app.campaign.CampaignBlockUiModel;
import app.compose3.ClickCallback;
import app.compose3.IndexedAction;
import app.search.ui.SuggestedBrandUiModel;
import app.ui.theme.LuxTheme;
import app.ui.theme.LuxTypography;

import app.functions.O_2;

import com.google.android.gms.internal.measurement.a2;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Lazy-list item content: kind 0 renders SuggestedBrandUiModel entries and any other kind renders
 * CampaignBlockUiModel entries.
 */
public final class ComposableSection implements Ti.g_2 {
    public final ImmutableList items;
    public final Ti.e_2 content;
    public final int kind;

    public ComposableSection(ImmutableList items, Ti.e_2 content, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object g(Object obj, Object obj1, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                J.c_2 itemScope = (J.c_2) obj;
                int index = ((Number) obj1).intValue();
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                int dirty;
                // When the caller left itemScope's bits unset, 4 records a change and 2 records
                // none.
                if ((changedFlags & 6) == 0) {
                    dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // Index bits work the same way: 32 means changed and 16 means unchanged.
                if ((changedFlags & 48) == 0) {
                    dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                }
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // (dirty & 147) == 146 means neither input changed; in that case the body is
                // skipped and Q() runs instead.
                if (composerImpl.N(dirty & 1, (dirty & 147) != 146)) {
                    SuggestedBrandUiModel suggestedBrandUiModel = (SuggestedBrandUiModel) this.items.get(index);
                    // V() and p(false) calls here stay equal in number and nested in order; adding
                    // or removing one breaks the pairing.
                    composerImpl.V(-957320659);
                    composerImpl.V(-1746271574);
                    // Index counts as changed when the caller flagged it (bits 32) or, with the
                    // flags uncertain, when d(index) reports a change.
                    boolean changed = composerImpl.f(this.content)
                            | ((dirty & 112 ^ 48) > 32 && composerImpl.d(index) || (dirty & 48) == 32)
                            | composerImpl.f(suggestedBrandUiModel);
                    Object remembered = composerImpl.K();
                    // The callback is rebuilt only when an input changed or K() returns the empty
                    // marker, so clicks keep a stable instance.
                    if (changed || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new ClickCallback(this.content, index, suggestedBrandUiModel, 1);
                        composerImpl.f0(remembered);
                    }
                    Ti.a_2 function0 = (Ti.a_2) remembered;
                    composerImpl.p(false);
                    // Every suggested brand card gets the fixed minimum width of 140.
                    SearchComposables.searchHeader(suggestedBrandUiModel, function0, null, BrandCardSizes.minCardWidth, composerImpl, 0, 4);
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return kotlin.v_2.a;
            }

            default: {
                J.c_2 itemScope = (J.c_2) obj;
                int index = ((Number) obj1).intValue();
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (((androidx.compose.runtime.r_2) composer).f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= ((androidx.compose.runtime.r_2) composer).d(index) ? 32 : 16;
                }
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // Same skip rule as kind 0: 146 after masking with 147 means nothing changed.
                if (composerImpl.N(dirty & 1, (dirty & 147) != 146)) {
                    CampaignBlockUiModel campaignBlockUiModel = (CampaignBlockUiModel) this.items.get(index);
                    composerImpl.V(-1175954127);
                    composerImpl.V(-1746271574);
                    // Same change test as kind 0: content, index or model differing forces a new
                    // IndexedAction.
                    boolean changed2 = composerImpl.f(this.content)
                            | ((dirty & 112 ^ 48) > 32 && composerImpl.d(index) || (dirty & 48) == 32)
                            | composerImpl.f(campaignBlockUiModel);
                    Object remembered = composerImpl.K();
                    if (changed2 || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new IndexedAction(this.content, index, campaignBlockUiModel, 3);
                        composerImpl.f0(remembered);
                    }
                    Ti.a_2 function02 = (Ti.a_2) remembered;
                    composerImpl.p(false);
                    LuxTypography luxTypography = (LuxTypography) composerImpl.j(LuxTheme.LocalLuxTypography);
                    composerImpl.V(644176094);
                    // A copy of textSmall with e1.t_2.h set; every other field is inherited.
                    O_2 textStyle = O_2.a(luxTypography.textSmall, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211);
                    composerImpl.p(false);
                    a2.b(campaignBlockUiModel, function02, null, com.google.common.util.concurrent.b_2.z(textStyle, 2, composerImpl, 8), composerImpl, 0, 4);
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return kotlin.v_2.a;
            }

        }


    }

}
