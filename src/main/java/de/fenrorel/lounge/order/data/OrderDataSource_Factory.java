/*
 * Provider that assembles a new OrderDataSource on each get call from four injected providers: the
 * order API, the cancellation converter, a cache provider and an image cache directory.
 */
package de.fenrorel.lounge.order.data;

import inject.ComponentInterface;

import app.cache.CacheProvider;
import app.image3.ImageCacheDirectory;
import app.order.OrderCancellationConverter;

public final class OrderDataSource_Factory implements ComponentInterface {
    private ComponentInterface cacheStoreProvider;
    private ComponentInterface fileDataSourceProvider;
    private ComponentInterface orderApiProvider;
    private ComponentInterface orderCancellationConverterProvider;

    public OrderDataSource_Factory(
            ComponentInterface cacheStoreProvider,
            ComponentInterface fileDataSourceProvider,
            ComponentInterface orderApiProvider,
            ComponentInterface orderCancellationConverterProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.fileDataSourceProvider = fileDataSourceProvider;
        this.orderApiProvider = orderApiProvider;
        this.orderCancellationConverterProvider = orderCancellationConverterProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's order, not the field order. cacheStoreProvider must
        // yield a CacheProvider and fileDataSourceProvider an ImageCacheDirectory, or the casts
        // throw ClassCastException.
        return new OrderDataSource((OrderApi) this.orderApiProvider.get(), (OrderCancellationConverter) this.orderCancellationConverterProvider.get(), (CacheProvider) this.cacheStoreProvider.get(), (ImageCacheDirectory) this.fileDataSourceProvider.get());
    }
}
