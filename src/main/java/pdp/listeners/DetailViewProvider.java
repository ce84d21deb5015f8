/*
 * Supplier for a PdpView in which kind decides what invoke() returns. Kind 0 reloads the view and
 * returns Unit, and kind 1 returns a dimension in pixels. Kinds 2 to 7 return child views looked
 * up by resource id, and any other kind returns a new ProductItemAdapter built with the view's
 * price formatter. Each call repeats the lookup or the creation, so a caller that wants a single
 * instance must keep the result.
 */
package pdp.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.fenrorel.lounge.lux.LuxPlusLabelView;
import de.fenrorel.lounge.ui.view.ErrorView;
import functions.NoArgFunction;
import pdp.media.ProductItemAdapter;

public final class DetailViewProvider implements NoArgFunction {
    public final int kind;
    public final PdpView pdpView;

    public DetailViewProvider(PdpView pdpView, int kind) {
        this.kind = kind;
        this.pdpView = pdpView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This passes true, whereas ActionRunnable's reload passes false.
                this.pdpView.reload(true);
                return kotlin.Unit.INSTANCE;
            case 1:
                // getDimensionPixelSize rounds the dimension to whole pixels, and the result is
                // boxed because invoke returns Object.
                return Integer.valueOf(this.pdpView.getResources().getDimensionPixelSize(2131166164));
            case 2:
                return (LinearLayout) this.pdpView.findViewById(2131362914);
            case 3:
                return (TextView) this.pdpView.findViewById(2131362910);
            case 4:
                return (LuxPlusLabelView) this.pdpView.findViewById(2131362911);
            case 5:
                return (RecyclerView) this.pdpView.findViewById(2131362913);
            case 6:
                return (ErrorView) this.pdpView.findViewById(2131362909);
            case 7:
                return this.pdpView.findViewById(2131362912);
            default:
                return new ProductItemAdapter(this.pdpView, this.pdpView.getPriceTextFormatter());
        }
    }
}
