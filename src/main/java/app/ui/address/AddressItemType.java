package app.ui.address;

import app.multiadapter.BaseViewHolderListener;

/**
 * Empty marker extending BaseViewHolderListener; it adds no members of its own.
 */
public interface AddressItemType extends BaseViewHolderListener {
}
