/*
 * Scheduler that keeps the five collaborators passed to its constructor in final fields, plus one
 * static Logger. It declares no methods of its own.
 */
package app.transport;

import f5.p_2;

import g5.f_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import m5.d_2;

public final class TransportScheduler implements Scheduler {

  public static final Logger LOGGER = Logger.getLogger(p_2.class.getName());

  public final Executor executor;
  public final f_2 workQueue;
  public final l5.c_2 storage;
  public final d_2 clock;
  public final n5.b_2 guard;

  public TransportScheduler(
    Executor executor,
    f_2 workQueue,
    l5.c_2 storage,
    d_2 clock,
    n5.b_2 guard) {
    this.executor = executor;
    this.workQueue = workQueue;
    this.storage = storage;
    this.clock = clock;
    this.guard = guard;
  }
}
