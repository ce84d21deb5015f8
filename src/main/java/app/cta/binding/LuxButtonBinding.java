/*
 * Holds a LinearLayout root together with the LuxButton, title and subtitle views inside it, so
 * callers reach each view as a field instead of looking it up.
 */
package app.cta.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;

public final class LuxButtonBinding implements ContentBinding
{
    public final LinearLayout rootView;
    
    public final LuxButton button;
    public final TextView title;
    public final TextView subtitle;
    
    public LuxButtonBinding(final LinearLayout rootView, final LuxButton button, final TextView title, final TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }
    
    /**
     * Satisfies ContentBinding by handing back the LinearLayout root as a plain View.
     */
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
