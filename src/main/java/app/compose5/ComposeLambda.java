/*
 * Captures an order overview item and three a_2 values, and replays them as a call to
 * AppHelpers.OrderDetailsScreen. The call happens when the object is invoked with a Compose
 * composer and an Integer. Both kind branches do the same work, so kind does not change the
 * result.
 */
package app.compose5;

import app.order.overview.OrderOverviewItemUiModel;

import helpers.AppHelpers;

import kotlin.Unit;

import Ti.a_2;
import Ti.e_2;

public final class ComposeLambda implements e_2 {

    public final int kind;
    public final OrderOverviewItemUiModel state;
    public final a_2 content;
    public final a_2 header;
    public final a_2 footer;

    /**
     * kind selects the switch branch in invoke, and both branches render the same screen with the
     * stored values.
     */
    public ComposeLambda(OrderOverviewItemUiModel orderOverviewItemUiModel, a_2 content, a_2 header, a_2 footer, int i, int kind) {
        this.kind = kind;
        this.state = orderOverviewItemUiModel;
        this.content = content;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a Compose composer and the second an Integer; any
                // other type throws ClassCastException.
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                // The changed value passed on is computed from the constant 1, not from the
                // Integer argument.
                int changed = androidx.compose.runtime.b_2.B(1);
                a_2 header = this.header;
                a_2 footer = this.footer;
                AppHelpers.OrderDetailsScreen(this.state, this.content, header, footer, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.b_2.B(1);
                a_2 header = this.header;
                a_2 footer = this.footer;
                AppHelpers.OrderDetailsScreen(this.state, this.content, header, footer, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
