/*
 * Groups the order data source, dispatcher provider and overview mapper as final fields, set once
 * in the constructor. It has no behaviour beyond holding them.
 */
package app.order2;

import app.order.OrderOverviewMapper;

import de.fenrorel.lounge.order.data.OrderDataSource;

import dispatchers.DispatcherProvider;

public final class OrderSources {

    public final OrderDataSource orderDataSource;

    public final DispatcherProvider dispatcherProvider;

    public final OrderOverviewMapper orderOverviewMapper;

    public OrderSources(OrderDataSource orderDataSource, DispatcherProvider dispatcherProvider, OrderOverviewMapper orderOverviewMapper) {
        this.orderDataSource = orderDataSource;
        this.dispatcherProvider = dispatcherProvider;
        this.orderOverviewMapper = orderOverviewMapper;
    }
}
