/*
 * Suspend lambda that takes a throwable and reports it through logViewModelError for the captured
 * watchdog and view model. Each invoke call builds a fresh instance holding that throwable and
 * runs it straight through, finishing without suspending.
 */
package order.filter.ui;

import de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.extension.WatchdogExtensionsKt;

import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewModelErrorLogger extends SuspendLambda implements Function2 {
  public final Watchdog watchdog;
  public final OrderFilterViewModel viewModel;
  public Object throwable;

  public ViewModelErrorLogger(
         final Watchdog watchdog, final OrderFilterViewModel viewModel, final Continuation continuation) {
    // Arity 2: the throwable plus the continuation.
    super(2, continuation);
    this.watchdog = watchdog;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(final Object value, final Continuation continuation) {
     final ViewModelErrorLogger viewModelErrorLogger = new ViewModelErrorLogger(this.watchdog, this.viewModel, continuation);
    // Holds the throwable that invokeSuspend later logs.
    viewModelErrorLogger.throwable = value;
    return viewModelErrorLogger;
  }
  
  @Override
  public final Object invoke(final Object value, final Object continuation) {
    // The value must be a Throwable, or the cast throws.
    return ((ViewModelErrorLogger)this.create((Throwable)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(final Object result) {
    final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    com.bumptech.glide.c_2.E(result);
    final Throwable t = (Throwable)this.throwable;
    WatchdogExtensionsKt.logViewModelError(this.watchdog, this.viewModel, t);
    // Returning Unit rather than COROUTINE_SUSPENDED signals immediate completion.
    return Unit.INSTANCE;
  }
}
