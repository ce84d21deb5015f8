/*
 * Interface that adds no members beyond those it inherits from ActionCallback.
 */
package pdp.listeners;

import app.address.ActionCallback;

public interface PdpFavouriteOwner extends ActionCallback {
}
