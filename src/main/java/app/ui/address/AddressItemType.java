package app.ui.address;

import adapter.AdapterItemMarker;

/**
 * Empty marker extending AdapterItemMarker; it adds no members of its own.
 */
public interface AddressItemType extends AdapterItemMarker {
}
