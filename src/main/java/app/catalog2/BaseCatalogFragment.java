/*
 * Abstract catalog presenter with fixed answers for the non-personalised case: campaign id is
 * null, isPersonalized is false, screen views are tracked with two null arguments, and page-scroll
 * and loadPage calls do nothing. loadCatalog takes a CancelHandler from the image cache, shows
 * loading, launches LoadPageCoroutine safely in the view-model scope and runs the handler when
 * that job completes. Subclasses supply showPage, loadItems and the tracker.
 */
package app.catalog2;

import app.talvonex.CatalogTracker;

import app.ui.base.PreconditionedViewModel;
import app.ui.base.Preconditions;

import filter.ui.model.FilterUiModel2;

import app.coroutines.CancelHandler;

import dispatchers.DispatcherProvider;

public abstract class BaseCatalogFragment extends CatalogPresenter {

    public BaseCatalogFragment(DispatcherProvider dispatchers, Preconditions tracker) {
        super(dispatchers, tracker);
    }

    @Override
    public final void trackScreenView() {
        getTracker().trackScreenView(null, null);
    }

    @Override
    public final void onPageScrolled(int page) {
    }

    @Override
    public final String getCampaignId() {
        return null;
    }

    public abstract void showPage(int pageIndex);

    /**
     * isReset and showEmpty are ignored: every call loads with null, 0 and the current filters.
     */
    @Override
    public final void loadCatalog(boolean isReset, boolean showEmpty) {
        // The load trace ends with the job, whether it succeeds, fails or is cancelled.
        CancelHandler disposer = getLazyImageCache().loadCatalog(null, 0, getFiltersApplied());
        showLoading();
        launchSafely(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new LoadPageCoroutine(this, disposer, null)).invokeOnCompletion(disposer);
    }

    @Override
    public final void loadPage(int index, FilterUiModel2 filterUiModel) {
    }

    @Override
    public final Boolean isPersonalized() {
        return Boolean.FALSE;
    }

    public abstract Object loadItems(kotlin.coroutines.Continuation<? super app.catalog.uimodel.CatalogUiModel> continuation);

    public abstract CatalogTracker getTracker();
}
