/*
 * View holder whose bind only casts each item to CartFooter and sets nothing, so a non-footer item
 * throws ClassCastException.
 */
package cart.ui.viewholder;

import android.view.View;

import app.multiadapter.BaseViewHolder;
import uimodel.IdentifiableUiModel;
import app.ui.model.CartFooter;

public final class FallbackCartViewHolder extends BaseViewHolder {

    @Override
    public final void bind(IdentifiableUiModel item) {
        CartFooter footer = (CartFooter) item;
    }

    public FallbackCartViewHolder(View view) {
        super(view);
    }
}
