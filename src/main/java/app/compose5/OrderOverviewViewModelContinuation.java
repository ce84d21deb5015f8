/*
 * Holds the resume state for OrderOverviewViewModel.fetchOrders. On resume, invokeSuspend records
 * the incoming value, sets the sign bit of label and calls fetchOrders again with model and this
 * frame.
 */
package app.compose5;

import coroutines2.ContinuationBase;

import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel;

public final class OrderOverviewViewModelContinuation extends ContinuationBase {
    public OrderOverviewViewModel viewModel;
    public Object result;
    public int label;
    public final OrderOverviewViewModel model;

    public OrderOverviewViewModelContinuation(OrderOverviewViewModel viewModel, ContinuationBase continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so the lower bits of label keep whatever value they already
        // held.
        this.label |= Integer.MIN_VALUE;
        return OrderOverviewViewModel.fetchOrders(model, this);
    }
}
