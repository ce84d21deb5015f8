/*
 * Holds the full set of views of a product page whose root is a NestedScrollView. These include
 * recommendation and suggestion containers, several ComposeViews, separators, rows and a carousel
 * of similar articles. Some parts are nested bindings: a RecyclerTextBinding header,
 * ContainerBinding and PdpDetailsBinding sections, and two FilterBinding columns, so their own
 * views are reached through those objects. The constructor assigns each argument to the final
 * field of the same name, and there is no lookup here.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import binding.ContentBinding;
import de.fenrorel.lounge.pdp.ui.PdpRecoContainerView;
import de.fenrorel.lounge.pdp.ui.PdpSuggestionsContainerView;
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView;
import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsCustomView;

public final class ProductRecoBinding implements ContentBinding {

    public final NestedScrollView root;

    public final RecyclerTextBinding header;

    public final View divider;

    public final Space spacer;

    /**
     * The first of two recommendation containers; recoContainerSecond holds the other.
     */
    public final PdpRecoContainerView recoContainer;

    public final ContainerBinding infoSection;

    public final LinearLayout topRow;

    public final PdpDetailsBinding detailsSection;

    public final LinearLayout bottomRow;

    public final ComposeView composeTop;

    public final View separatorTop;

    public final ComposeView composeMiddle;

    public final PdpRecoCampaignsCustomView campaignsView;

    public final ComposeView composeBottom;

    public final PdpRecoContainerView recoContainerSecond;

    public final View separatorMiddle;

    public final FrameLayout frameContainer;

    public final LinearLayout linearRow;

    /**
     * Both columns are FilterBinding instances, and the root class of each depends on its own
     * viewType, as used in FilterBinding.getRoot.
     */
    public final FilterBinding leftColumn;

    public final FilterBinding rightColumn;

    public final SimilarArticlesCarouselView similarArticles;

    /**
     * A second ContainerBinding, separate from infoSection.
     */
    public final ContainerBinding footerSection;

    public final PdpSuggestionsContainerView suggestionsView;

    public final ComposeView composeSuggestions;

    public final View separatorSuggestions;

    public final ComposeView composeFooter;

    public final View bottomSpacer;

    public final ComposeView bottomCompose;

    public final View bottomDivider;

    public final View bottomBar;

    /**
     * Takes thirty parameters in field order. Many share a type: six ComposeViews, two
     * PdpRecoContainerViews, two FilterBindings and two ContainerBindings. Because nothing tells
     * those apart, callers must keep their positions exact.
     */
    public ProductRecoBinding(NestedScrollView root, RecyclerTextBinding header, View divider, Space spacer, PdpRecoContainerView recoContainer, ContainerBinding infoSection, LinearLayout topRow, PdpDetailsBinding detailsSection, LinearLayout bottomRow, ComposeView composeTop, View separatorTop, ComposeView composeMiddle, PdpRecoCampaignsCustomView campaignsView, ComposeView composeBottom, PdpRecoContainerView recoContainerSecond, View separatorMiddle, FrameLayout frameContainer, LinearLayout linearRow, FilterBinding leftColumn, FilterBinding rightColumn, SimilarArticlesCarouselView similarArticles, ContainerBinding footerSection, PdpSuggestionsContainerView suggestionsView, ComposeView composeSuggestions, View separatorSuggestions, ComposeView composeFooter, View bottomSpacer, ComposeView bottomCompose, View bottomDivider, View bottomBar) {
        this.root = root;
        this.header = header;
        this.divider = divider;
        this.spacer = spacer;
        this.recoContainer = recoContainer;
        this.infoSection = infoSection;
        this.topRow = topRow;
        this.detailsSection = detailsSection;
        this.bottomRow = bottomRow;
        this.composeTop = composeTop;
        this.separatorTop = separatorTop;
        this.composeMiddle = composeMiddle;
        this.campaignsView = campaignsView;
        this.composeBottom = composeBottom;
        this.recoContainerSecond = recoContainerSecond;
        this.separatorMiddle = separatorMiddle;
        this.frameContainer = frameContainer;
        this.linearRow = linearRow;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.similarArticles = similarArticles;
        this.footerSection = footerSection;
        this.suggestionsView = suggestionsView;
        this.composeSuggestions = composeSuggestions;
        this.separatorSuggestions = separatorSuggestions;
        this.composeFooter = composeFooter;
        this.bottomSpacer = bottomSpacer;
        this.bottomCompose = bottomCompose;
        this.bottomDivider = bottomDivider;
        this.bottomBar = bottomBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
