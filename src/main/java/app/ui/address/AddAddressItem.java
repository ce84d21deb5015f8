/*
 * Creates view holders for the add-address row. It passes a layout resource to the base creator
 * and reports its view type from the AddressBlockType enum. It builds AddressViewHolder objects
 * that each receive the stored callback.
 */
package app.ui.address;

import android.view.View;

import de.fenrorel.lounge.ui.account.model.AddressBlockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.multiadapter.BaseViewHolder;
import app.multiadapter.LayoutViewHolderCreator;

public final class AddAddressItem extends LayoutViewHolderCreator {
    public final Function0<Unit> callbacks;
    public final int viewType;

    public AddAddressItem(Function0<Unit> referenceAction) {
        // The layout resource ID is passed as a literal integer to the base creator.
        super(2131558774);
        this.callbacks = referenceAction;
        // This value is an enum ordinal, so reordering AddressBlockType constants changes what
        // viewType() returns.
        this.viewType = AddressBlockType.TYPE_ADDRESS_ITEM_ADD.ordinal();
    }

    @Override
    public final BaseViewHolder newViewHolder(View view) {
        // Every holder created here shares the same callback instance.
        return new AddressViewHolder(this.callbacks, view);
    }

    @Override
    public final int viewType() {
        return this.viewType;
    }
}
