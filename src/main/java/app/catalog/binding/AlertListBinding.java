/*
 * Wraps one ViewGroup as a list binding and picks the class that getRoot casts it to from a
 * viewType code; bind always uses code 0, so the view it receives must be a RecyclerView.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.alert.InlineAlertView;

public final class AlertListBinding implements ContentBinding {

    /**
     * Controls the cast in getRoot: codes 0 and 1 expect a RecyclerView, and any other value
     * expects an InlineAlertView.
     */
    public final int viewType;

    public final ViewGroup container;

    public AlertListBinding(ViewGroup container, int viewType) {
        this.viewType = viewType;
        this.container = container;
    }

    /** Binds the colour filter page's list (layout alert_list, whose root is the RecyclerView). */
    public static AlertListBinding bind(View rootView) {
        return new AlertListBinding((RecyclerView) rootView, 0);
    }

    @Override
    public View getRoot() {
        switch (viewType) {
            case 0:
                return (RecyclerView) container;
            case 1:
                return (RecyclerView) container;
            default:
                return (InlineAlertView) container;
        }
    }
}
