/*
 * One holder type serves several layouts, with the root's class recorded in viewType for getRoot
 * to use. The six-argument constructor fixes viewType at 0 and spreads its arguments over the
 * generic fields. The seven-argument constructor takes the code from the caller. bind handles the
 * layout with code 2: it checks five children of a ConstraintLayout root and throws a
 * NullPointerException naming the first missing one.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;
import de.fenrorel.lounge.catalog.ui.view.ToolsFilterButton;
import de.fenrorel.lounge.ui.view.LoungeChipView;

public final class FilterBinding implements ContentBinding {

    /**
     * Codes 0 and 3 expect a LinearLayout root, 1 and 2 a ConstraintLayout, and any other value a
     * NestedScrollView.
     */
    public final int viewType;

    public final ViewGroup container;

    public final View firstView;

    /**
     * Declared as Object, so readers must cast it; bind stores a TextView here and the
     * six-argument constructor stores a LinearLayout.
     */
    public final Object dataObject;

    /**
     * Also an Object: the six-argument constructor stores a ContainerBinding2 here, while bind
     * stores an ImageView.
     */
    public final Object secondView;

    public final View thirdView;

    public final View fourthView;

    /**
     * Maps header to firstView, recycler to secondView, sortButton to thirdView, dateChip to
     * fourthView and layLoading to dataObject.
     */
    public FilterBinding(LinearLayout root, LinearLayout header, ContainerBinding2 recycler, ToolsFilterButton sortButton, LoungeChipView dateChip, LinearLayout layLoading) {
        this.viewType = 0;
        this.container = root;
        this.firstView = header;
        this.secondView = recycler;
        this.thirdView = sortButton;
        this.fourthView = dateChip;
        this.dataObject = layLoading;
    }

    public FilterBinding(ViewGroup container, View firstView, Object dataObject, View secondView, View thirdView, View fourthView, int viewType) {
        this.viewType = viewType;
        this.container = container;
        this.firstView = firstView;
        this.dataObject = dataObject;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public View getRoot() {
        // The layout type of the root depends on which layout this binding was created for.
        switch (viewType) {
            case 0:
                return (LinearLayout) container;
            case 1:
                return (ConstraintLayout) container;
            case 2:
                return (ConstraintLayout) container;
            case 3:
                return (LinearLayout) container;
            default:
                return (NestedScrollView) container;
        }
    }

    public static FilterBinding bind(View rootView) {
        // id tracks the lookup in progress, so a failure names that child. For example, if the
        // ImageView is missing, id holds the value set just before that lookup.
        int id = 2131362870;
        TextView firstView = ViewBindings.findChildViewById(rootView, 2131362870);
        if (firstView != null) {
            id = 2131362871;
            TextView dataObject = ViewBindings.findChildViewById(rootView, 2131362871);
            if (dataObject != null) {
                id = 2131362921;
                ImageView secondView = ViewBindings.findChildViewById(rootView, 2131362921);
                if (secondView != null) {
                    id = 2131362922;
                    TextView thirdView = ViewBindings.findChildViewById(rootView, 2131362922);
                    if (thirdView != null) {
                        id = 2131362923;
                        TextView fourthView = ViewBindings.findChildViewById(rootView, 2131362923);
                        if (fourthView != null) {
                            // Code 2 matches the ConstraintLayout cast made here, which getRoot
                            // repeats for that code.
                            return new FilterBinding((ConstraintLayout) rootView, firstView, dataObject, secondView, thirdView, fourthView, 2);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
