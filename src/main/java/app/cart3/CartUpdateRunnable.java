/*
 * Runs one of two cart updates for a CartManager and a CartDetails, the kind being fixed by which
 * constructor built it. Kind 0 clears the local cart when experiments are off; kind 1 writes the
 * details to the cart database and records unavailable-item counts.
 */
package app.cart3;

import app.events.SingletonSentinelD;
import app.helpers.DataHolder;
import app.lounge.actions.MultiActionFunction;

import com.google.android.gms.internal.measurement.a2;

import de.fenrorel.lounge.cart.data.CartStorage;

import mapping.JsonParser;

import reactive.RunnableAction;

import storage.CartDao;

public final class CartUpdateRunnable implements RunnableAction {
    public final int kind;
    public final CartManager owner;
    public final CartDetails request;

    /**
     * Argument order with the details first selects kind 0.
     */
    public CartUpdateRunnable(CartDetails cartDetails, CartManager cartManager) {
        this.kind = 0;
        this.request = cartDetails;
        this.owner = cartManager;
    }

    /**
     * Argument order with the manager first selects kind 1.
     */
    public CartUpdateRunnable(CartManager cartManager, CartDetails cartDetails) {
        this.kind = 1;
        this.owner = cartManager;
        this.request = cartDetails;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CartDetails cartDetails = this.request;
                if (!cartDetails.experiments.enabled) {
                    CartManager cartManager = this.owner;
                    boolean clearLocalCart = cartManager.clearLocalCart();
                    // The count is reset to 0 whether or not anything was cleared; the event and
                    // the invalidation follow only when clearLocalCart returned true.
                    cartManager.cartCountSubject.onNext(0);
                    if (clearLocalCart) {
                        cartManager.eventBus.subject.onNext(SingletonSentinelD.INSTANCE);
                        cartManager.cartDomain.invalidate();
                    }
                    return;
                }
                return;
            default:
                CartManager cartManager2 = this.owner;
                CartDao cartDao = cartManager2.cartDao;
                DataHolder dataHolder = JsonParser.toDataHolder(this.request);
                // The details are converted to a DataHolder first, then handed with the DAO's
                // database to a2.H inside a MultiActionFunction with code 24.
                a2.H(cartDao.database, new MultiActionFunction(cartDao, 24, dataHolder));
                CartDetails cartDetails2 = this.request;
                if (cartDetails2.isCartFromUnreservedCart) {
                    Integer num = cartDetails2.unavailableItemsCount;
                    // A null unavailableItemsCount counts as 0, so the shown flag becomes false;
                    // for 3 the stored count is 3 and the flag is true.
                    int intValue = num != null ? num.intValue() : 0;
                    CartStorage cartStorage = cartManager2.cartStorage;
                    cartStorage.setCardUnavailableCount(intValue);
                    cartStorage.setCardUnavailableCountShown((num != null ? num.intValue() : 0) > 0);
                    return;
                }
                return;
        }
    }
}
