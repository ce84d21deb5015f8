package de.fenrorel.lounge.ui;

import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers that presenters and services run their Rx chains on: network work on the io
 * pool, results on the main thread.
 */
public class RxUtilProvider {

    public Scheduler getNetworkScheduler() {
        return Schedulers.io();
    }

    public Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Subscribes upstream on the network scheduler and delivers on the main thread.
     */
    public <T> SingleTransformer<T, T> getNetworkToUiSingleTransformer() {
        return upstream -> upstream.subscribeOn(getNetworkScheduler()).observeOn(getUiScheduler());
    }
}
