/*
 * Maps the CartExpirationTriggerTime ordinals for ONE_MINUTE and FIVE_MINUTES to case numbers 1
 * and 2. Any other constant reads 0.
 */
package app.enums;

import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime;

public abstract class CartExpirationSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$cart$domain$model$CartExpirationTriggerTime;

    static {
        // A missing constant is skipped through its own catch, and the other entry is still set.
        int[] triggerMap = new int[CartExpirationTriggerTime.values().length];
        try {
            triggerMap[CartExpirationTriggerTime.ONE_MINUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            triggerMap[CartExpirationTriggerTime.FIVE_MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$cart$domain$model$CartExpirationTriggerTime = triggerMap;
    }
}
