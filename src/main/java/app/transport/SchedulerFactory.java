/*
 * Provider that builds a new TransportScheduler on every get call. It pulls an executor, work
 * queue, storage, clock and guard from its five injected providers and casts each one to the
 * matching constructor type. The providers are read only when get runs, not at construction.
 */
package app.transport;

import f5.q_2;

import g5.f_2;

import java.util.concurrent.Executor;

import m5.d_2;

public final class SchedulerFactory implements h5.b_2 {
  public final Gi.a_2 executorProvider;
  public final Gi.a_2 workQueueProvider;
  public final q_2 storageProvider;
  public final Gi.a_2 clockProvider;
  public final Gi.a_2 guardProvider;

  public SchedulerFactory(Gi.a_2 executorProvider, Gi.a_2 workQueueProvider, q_2 storageProvider, Gi.a_2 clockProvider, Gi.a_2 guardProvider) {
    this.executorProvider = executorProvider;
    this.workQueueProvider = workQueueProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public final Object get() {
    return new TransportScheduler((Executor)executorProvider.get(), (f_2)workQueueProvider.get(), (l5.c_2)storageProvider.get(), (d_2)clockProvider.get(), (n5.b_2)guardProvider.get());
  }
}
