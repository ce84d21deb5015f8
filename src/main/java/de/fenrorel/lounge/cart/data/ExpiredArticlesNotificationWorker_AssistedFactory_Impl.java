/*
 * Adapts ExpiredArticlesNotificationWorker_Factory to AssistedWorkerFactory. create forwards the
 * context and worker parameters unchanged and returns the worker it gets back as a
 * ParcelableEnergyFilter.
 */
package de.fenrorel.lounge.cart.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import worker.ParcelableEnergyFilter;

import workfactory.AssistedWorkerFactory;

public final class ExpiredArticlesNotificationWorker_AssistedFactory_Impl implements AssistedWorkerFactory {
  private ExpiredArticlesNotificationWorker_Factory delegateFactory;

  @Override
  public final ParcelableEnergyFilter create(Context context, WorkerParameters params) {
    return delegateFactory.createWorker(context, params);
  }
}
