/*
 * Holds a LinearLayout root with a LuxButton and a TextView label inside it, and exposes them as
 * fields; getRoot returns the LinearLayout as a View.
 */
package app.solnomex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;

public final class LuxActionBinding implements ContentBinding
{
    public final LuxButton button;
    public final TextView label;
    public final LinearLayout rootView;
    
    /**
     * The order is root, button, label, and no two parameters share a type.
     */
    public LuxActionBinding(final LinearLayout rootView, final LuxButton button, final TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
