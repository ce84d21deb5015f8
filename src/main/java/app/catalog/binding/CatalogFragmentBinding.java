/*
 * Wraps an already inflated catalog layout and resolves every field eagerly with findViewById.
 * bind hands the layout's root to the private constructor. The tools row, the toggle rows, the
 * banner and the empty state are grouped into nested holders, and each nested holder searches only
 * inside its own container. A top-level field whose id is absent stays null. getRoot gives back
 * the view that was passed to bind.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;
import de.fenrorel.lounge.R;
import de.fenrorel.lounge.catalog.ui.CatalogSearchTextFieldView;
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView;
import de.fenrorel.lounge.catalog.ui.view.CatalogItemsGridView;
import de.fenrorel.lounge.catalog.ui.view.EmptySearchResultsView;
import de.fenrorel.lounge.catalog.ui.view.ToolsFilterButton;
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout;
import de.fenrorel.lounge.imageview.RatioImageView;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;
import ui.chips.CategoryChipsView;

/**
 * The catalog screen (CatalogFragment, CatalogStateAdapter, CatalogFragmentBinder): app bar with
 * header, toolbar and tools row, the article list and grid, the filter bar, the empty, error and
 * loading views, and the search bar with its suggestions and overlay.
 */
public final class CatalogFragmentBinding implements ContentBinding {

    /** A row with a switch: its container and toggle (my filter, the tools' switch row). */
    public static final class ToggleRowBinding {
        public final View container;
        public final CompoundButton toggle;

        /**
         * The toggle is searched inside this container only, so the my-filter row and the switch
         * row can both use R.id.toggle and each gets its own switch.
         */
        public ToggleRowBinding(View container) {
            this.container = container;
            this.toggle = container.findViewById(R.id.toggle);
        }
    }

    /** A banner: only its container is shown or hidden. */
    public static final class BannerBinding {
        public final View container;

        public BannerBinding(View container) {
            this.container = container;
        }
    }

    /** The empty catalog: its action button. */
    public static final class EmptyCatalogBinding {
        public final View root;
        public final View actionButton;

        /**
         * The action button is looked up under root, so a null root throws NullPointerException
         * here.
         */
        public EmptyCatalogBinding(View root) {
            this.root = root;
            this.actionButton = root.findViewById(R.id.action_button);
        }
    }

    /** The tools row under the toolbar: filter button, category chips, my filter, sorting. */
    public static final class ToolsBinding {
        /**
         * container is the R.id.tools view itself; toolsRow is a separate view found inside it.
         */
        public final View container;
        public final CategoryChipsView categoryChips;
        public final ToolsFilterButton filterButton;
        public final ToggleRowBinding myFilter;
        public final View myFilterChip;
        /**
         * quickFiltersRow and sortRow are typed ViewGroup, so their ids must name containers, not
         * plain views.
         */
        public final ViewGroup quickFiltersRow;
        public final ViewGroup sortRow;
        public final ToggleRowBinding switchRow;
        public final View toolsRow;

        /**
         * All lookups are scoped to the tools container. myFilter and switchRow each wrap their
         * own subtree, so the R.id.tools view must hold both rows or their constructors call
         * findViewById on null.
         */
        public ToolsBinding(View container) {
            this.container = container;
            this.categoryChips = container.findViewById(R.id.category_chips);
            this.filterButton = container.findViewById(R.id.filter_button);
            this.myFilter = new ToggleRowBinding(container.findViewById(R.id.my_filter));
            this.myFilterChip = container.findViewById(R.id.my_filter_chip);
            this.quickFiltersRow = container.findViewById(R.id.quick_filters_row);
            this.sortRow = container.findViewById(R.id.sort_row);
            this.switchRow = new ToggleRowBinding(container.findViewById(R.id.switch_row));
            this.toolsRow = container.findViewById(R.id.tools_row);
        }
    }

    public final View root;
    /**
     * appBar and appBarLayout come from different ids (app_bar and app_bar_layout); either one is
     * null if the layout lacks that id.
     */
    public final LoungeAppBarLayout appBar;
    public final LoungeAppBarLayout appBarLayout;
    public final View appbarShadow;
    public final CatalogFiltersView catalogFilters;
    /**
     * catalogList and itemsGridView share a type but read catalog_list and items_grid_view
     * respectively.
     */
    public final CatalogItemsGridView catalogList;
    public final CatalogItemsGridView itemsGridView;
    public final FrameLayout contentContainer;
    public final TextView countdownText;
    public final EmptyCatalogBinding emptyCatalog;
    public final EmptySearchResultsView emptySearchResults;
    public final ErrorView errorView;
    public final CatalogFiltersView filtersView;
    public final View header;
    public final View headerBackground;
    public final View headerContainer;
    public final View headerContent;
    public final RatioImageView headerImage;
    public final TextView headerSubtitle;
    public final ComposeView loyaltyBenefitView;
    public final BannerBinding moreSizesBanner;
    public final ComposeView productGrid;
    public final LoungeProgressView progressView;
    public final RecyclerView recyclerView;
    public final View retryButton;
    public final View scrollToTopButton;
    public final CatalogSearchTextFieldView searchBar;
    public final CatalogSearchTextFieldView searchTextField;
    public final View searchOverlay;
    public final View shimmerView;
    public final View subtitleRow;
    public final ComposeView suggestions;
    public final Toolbar toolbar;
    public final View toolbarContent;
    public final ToolsBinding tools;

    /**
     * findViewById returns the first match in a depth-first search that includes root itself, or
     * null if nothing matches. The result is cast to the field's type on assignment, so a view of
     * another class under one of these ids throws ClassCastException while binding.
     */
    private CatalogFragmentBinding(View root) {
        this.root = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.appbarShadow = root.findViewById(R.id.appbar_shadow);
        this.catalogFilters = root.findViewById(R.id.catalog_filters);
        this.catalogList = root.findViewById(R.id.catalog_list);
        this.itemsGridView = root.findViewById(R.id.items_grid_view);
        this.contentContainer = root.findViewById(R.id.content_container);
        this.countdownText = root.findViewById(R.id.countdown_text);
        // Nested holders are built unconditionally, so a missing empty_catalog, more_sizes_banner
        // or tools view fails inside that holder's constructor rather than leaving a null field.
        this.emptyCatalog = new EmptyCatalogBinding(root.findViewById(R.id.empty_catalog));
        this.emptySearchResults = root.findViewById(R.id.empty_search_results);
        this.errorView = root.findViewById(R.id.error_view);
        this.filtersView = root.findViewById(R.id.filters_view);
        this.header = root.findViewById(R.id.header);
        this.headerBackground = root.findViewById(R.id.header_background);
        this.headerContainer = root.findViewById(R.id.header_container);
        this.headerContent = root.findViewById(R.id.header_content);
        this.headerImage = root.findViewById(R.id.header_image);
        this.headerSubtitle = root.findViewById(R.id.header_subtitle);
        this.loyaltyBenefitView = root.findViewById(R.id.loyalty_benefit_view);
        this.moreSizesBanner = new BannerBinding(root.findViewById(R.id.more_sizes_banner));
        this.productGrid = root.findViewById(R.id.product_grid);
        this.progressView = root.findViewById(R.id.progress_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.retryButton = root.findViewById(R.id.retry_button);
        this.scrollToTopButton = root.findViewById(R.id.scroll_to_top_button);
        this.searchBar = root.findViewById(R.id.search_bar);
        this.searchTextField = root.findViewById(R.id.search_text_field);
        this.searchOverlay = root.findViewById(R.id.search_overlay);
        this.shimmerView = root.findViewById(R.id.shimmer_view);
        this.subtitleRow = root.findViewById(R.id.subtitle_row);
        this.suggestions = root.findViewById(R.id.suggestions);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarContent = root.findViewById(R.id.toolbar_content);
        this.tools = new ToolsBinding(root.findViewById(R.id.tools));
    }

    /**
     * Nothing is inflated here; the view must already be the inflated catalog layout. Each call
     * builds a new holder with fresh lookups.
     */
    public static CatalogFragmentBinding bind(View view) {
        return new CatalogFragmentBinding(view);
    }

    /**
     * Returns the view handed to bind, not a view looked up inside it.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
