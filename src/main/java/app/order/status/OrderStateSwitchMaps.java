/*
 * Builds three static lookup tables, one each for article, order and cancellation states, filled
 * once by the static initializer in that order. Each table is as long as its enum's values() array
 * and is indexed by ordinal. Listed constants get fixed positive numbers from 1; any ordinal not
 * listed keeps Java's default 0.
 */
package app.order.status;

import de.fenrorel.lounge.order.data.model.OrderArticleState;
import de.fenrorel.lounge.order.data.model.OrderCancellationState;
import de.fenrorel.lounge.order.data.model.OrderState;

public abstract class OrderStateSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderArticleState;
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderState;
    public static final int[] $SwitchMap$de$zalando$lounge$order$data$model$OrderCancellationState;

    // Maps enum ordinals to the case numbers used by switch statements.
    static {
        // Example: if SHIPPED had ordinal 4 here, articleStates[4] would become 5. Each store is
        // guarded separately, so a constant missing at run time throws NoSuchFieldError, which is
        // caught and leaves only that slot at 0.
        int[] articleStates = new int[OrderArticleState.values().length];
        try {
            articleStates[OrderArticleState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.CANCELLATION_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.CANCELLATION_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.SHIPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.RETURNED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            articleStates[OrderArticleState.CANCELLED_BY_CUSTOMER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderArticleState = articleStates;
        // Order states take 1 to 6, and these numbers are independent of the article table:
        // SHIPPED is 5 there but 4 here.
        int[] orderStates = new int[OrderState.values().length];
        try {
            orderStates[OrderState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.PAYMENT_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.SHIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.RETURNED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderState = orderStates;
        // Only five cancellation constants get numbers, 1 to 5; any other constant of that enum
        // reads 0 in this table.
        int[] cancellationStates = new int[OrderCancellationState.values().length];
        try {
            cancellationStates[OrderCancellationState.PARTIAL_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cancellationStates[OrderCancellationState.FULL_IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cancellationStates[OrderCancellationState.PARTIAL_CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cancellationStates[OrderCancellationState.FULL_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cancellationStates[OrderCancellationState.PARTIAL_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$order$data$model$OrderCancellationState = cancellationStates;
    }
}
