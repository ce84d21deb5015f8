/*
 * Holds every view of a catalog screen: the title texts, alert and button, the list, scroll view,
 * Compose view and swipe refresh. It also holds four nested bindings for filters, sorting, the
 * empty state and the footer. getRoot returns the FrameLayout; the other views are reachable only
 * through these fields.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.fenrorel.lounge.lux.alert.InlineAlertView;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

import app.webview.binding.ScreenBinding;
import binding.ContentBinding;

public final class CatalogScreenBinding implements ContentBinding {
    public final InlineAlertView alert;
    public final LuxButton button;
    public final ComposeView compose;
    public final ContainerBinding2 emptyState;
    public final FilterBinding filters;
    public final RecyclerTextBinding footer;
    /**
     * header is a TextView, while header2 holds the nested ScreenBinding, so the two similar names
     * refer to different kinds of object.
     */
    public final TextView header;
    public final RecyclerView list;
    public final ErrorView errorView;
    public final ScreenBinding header2;
    public final LoungeProgressView progress;
    public final FrameLayout root;
    public final ScrollView scroll;
    public final SortingBinding sorting;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView subtitle;
    public final TextView title;
    /**
     * divider receives the plain View argument that follows the ComposeView in the constructor.
     */
    public final View divider;

    /**
     * Three TextView parameters arrive in a row and are told apart only by position: the first
     * becomes title, the second subtitle and the third header. Reordering them at a call site
     * still compiles but wires the wrong texts. The remaining parameters are all of distinct
     * types.
     */
    public CatalogScreenBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, InlineAlertView inlineAlertView, FilterBinding filterBinding, ScreenBinding screenBinding, ErrorView errorView, ContainerBinding2 containerBinding2, RecyclerView recyclerView, SortingBinding sortingBinding, LoungeProgressView loungeProgressView, ScrollView scrollView, RecyclerTextBinding recyclerTextBinding, ComposeView composeView, View view, LuxButton luxButton, SwipeRefreshLayout swipeRefreshLayout) {
        root = frameLayout;
        title = textView;
        subtitle = textView2;
        header = textView3;
        alert = inlineAlertView;
        filters = filterBinding;
        header2 = screenBinding;
        this.errorView = errorView;
        this.emptyState = containerBinding2;
        this.list = recyclerView;
        this.sorting = sortingBinding;
        this.progress = loungeProgressView;
        this.scroll = scrollView;
        this.footer = recyclerTextBinding;
        this.compose = composeView;
        this.divider = view;
        this.button = luxButton;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
