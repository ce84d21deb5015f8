package app.ui.address;

import android.view.View;

import de.fenrorel.lounge.ui.account.model.AddressBlockType;

import app.account.ReferenceAction;

import adapter.AdapterItem;
import app.ui.recycler.BaseViewHolder;

public final class AddAddressItem extends AdapterItem {
    public final ReferenceAction callbacks;
    public final int viewType;

    public AddAddressItem(ReferenceAction referenceAction) {
        // The layout resource id is handed to the superclass.
        super(2131558774);
        this.callbacks = referenceAction;
        // This value is an enum ordinal, so reordering AddressBlockType constants changes what
        // getViewType returns.
        this.viewType = AddressBlockType.TYPE_ADDRESS_ITEM_ADD.ordinal();
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new AddressViewHolder(this.callbacks, view);
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }
}
