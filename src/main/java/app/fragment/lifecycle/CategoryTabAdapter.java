/*
 * Pager adapter that builds one category-tab fragment per entry of tabs, in Compose or classic
 * form depending on useCompose, and tracks which tab fragment has focus. Item ids come from each
 * category id's hashCode, and hasItemId scans the tabs using the same derivation. A set of
 * FocusableFragment wrappers is filled and emptied by posted listeners, and dispatchSelection sets
 * each wrapper's focus from selectedFragment.
 */
package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;

import app.campaign.CategoryTabMetaDataUiModel;
import app.collections.EmptyList;

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment;
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pager.FragmentStateAdapterInterface;

import kotlin.reflect.KProperty;

public final class CategoryTabAdapter extends FragmentStateAdapterInterface {
    /**
     * Null means no tab is selected; SelectTabWhenResumed sets it and CategoryTabListenerUpdate
     * clears it when that fragment is removed.
     */
    public AbstractCategoryTabFragment selectedFragment;
    /**
     * Copied into each fragment at creation, so a change affects only fragments created
     * afterwards.
     */
    public int sourceIndex;
    public final boolean useCompose;
    public List tabs;
    public final LinkedHashSet listeners;

    public CategoryTabAdapter(Fragment fragment, boolean useCompose) {
        super(fragment);
        this.useCompose = useCompose;
        // Starts as the empty list, so getItemCount is 0 until tabs is replaced.
        this.tabs = EmptyList.INSTANCE;
        // A LifecycleStrategyFactory bound to this adapter is registered as a transaction callback
        // next.
        this.listeners = new LinkedHashSet<>();
        registerFragmentTransactionCallback(new LifecycleStrategyFactory(this));
    }

    // Without a selected tab every tab gets focus, otherwise only the selected one.
    public static final void dispatchSelection(CategoryTabAdapter categoryTabAdapter) {
        AbstractCategoryTabFragment selected = categoryTabAdapter.selectedFragment;
        LinkedHashSet listeners = categoryTabAdapter.listeners;
        // An empty set takes the else branch, whose loop then does nothing. Example: with A, B and
        // C registered and B selected, A and C get false and B gets true.
        if (selected == null && !listeners.isEmpty()) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((FocusableFragment) it.next()).setFocusEnabled(true);
            }
        } else {
            for (FocusableFragment focusableFragment : (LinkedHashSet<FocusableFragment>) listeners) {
                focusableFragment.setFocusEnabled(focusableFragment.getFragment().equals(categoryTabAdapter.selectedFragment));
            }
        }
    }

    @Override
    public final boolean hasItemId(long itemId) {
        Iterable<CategoryTabMetaDataUiModel> tabs = (Iterable<CategoryTabMetaDataUiModel>) this.tabs;
        // Empty collections return false without iterating; ids are compared as the category id's
        // int hashCode widened to long, matching getItemId.
        if (!(tabs instanceof Collection) || !((Collection) tabs).isEmpty()) {
            for (CategoryTabMetaDataUiModel categoryTabMetaDataUiModel : tabs) {
                if ((long) categoryTabMetaDataUiModel.getCategoryId().hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Both branches set the same three arguments: position, the tab's tag as category key, and
        // sourceIndex, using delegatedProperties slots 1, 0 and 2.
        if (useCompose) {
            String categoryKey = ((CategoryTabMetaDataUiModel) tabs.get(position)).getTag();
            int sourceIndex = this.sourceIndex;
            CategoryTabComposeFragment fragment = new CategoryTabComposeFragment();
            KProperty[] properties = CategoryTabComposeFragment.delegatedProperties;
            fragment.positionArgument.setValue(fragment, properties[1], position);
            fragment.categoryKeyArgument.setValue(fragment, properties[0], categoryKey);
            fragment.sourceIndexArgument.setValue(fragment, properties[2], sourceIndex);
            return fragment;
        }
        String categoryKey = ((CategoryTabMetaDataUiModel) tabs.get(position)).getTag();
        int sourceIndex = this.sourceIndex;
        CategoryTabFragment fragment = new CategoryTabFragment();
        KProperty[] properties = CategoryTabFragment.delegatedProperties;
        fragment.positionArgument.setValue(fragment, properties[1], position);
        fragment.categoryKeyArgument.setValue(fragment, properties[0], categoryKey);
        fragment.sourceIndexArgument.setValue(fragment, properties[2], sourceIndex);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return tabs.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((CategoryTabMetaDataUiModel) tabs.get(position)).getCategoryId().hashCode();
    }
}
