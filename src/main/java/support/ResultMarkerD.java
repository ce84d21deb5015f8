package support;

import app.multiadapter.BaseViewHolderListener;

/**
 * Marker interface of the size filter page, the listener its size rows hand a tapped value to; adds
 * nothing beyond BaseViewHolderListener.
 */
public interface ResultMarkerD extends BaseViewHolderListener {
}
