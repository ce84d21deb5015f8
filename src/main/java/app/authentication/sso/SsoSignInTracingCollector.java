/*
 * Coroutine lambda that ends the view model's sign-in trace according to each SsoSignInState. The
 * state's tracingEvent is turned into a case number through the switch map: null does nothing,
 * SUCCESS stops the trace, and CANCEL marks it cancelled before stopping. In both stopping cases
 * the tracker's trace field is cleared, so a repeated event finds no trace and only sets the field
 * to null again.
 */
package app.authentication.sso;

import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel;
import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent;
import functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import trace.Trace;
import app.tracing2.SsoSignInTracker;

public final class SsoSignInTracingCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SignOnAuthViewModel this$0;

    public SsoSignInTracingCollector(SignOnAuthViewModel signOnAuthViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = signOnAuthViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SsoSignInTracingCollector ssoSignInTracingCollector = new SsoSignInTracingCollector(this.this$0, continuation);
        ssoSignInTracingCollector.L$0 = obj;
        return ssoSignInTracingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SsoSignInTracingCollector ssoSignInTracingCollector = (SsoSignInTracingCollector) create((SsoSignInState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ssoSignInTracingCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        SsoSignInState ssoSignInState = (SsoSignInState) this.L$0;
        SignOnAuthViewModel viewModel = this.this$0;
        SsoSignInTracingEvent tracingEvent = ssoSignInState.tracingEvent;
        int index;
        // A null event maps to -1, which skips tracing entirely.
        if (tracingEvent == null) {
            index = -1;
        } else {
            index = SsoSignInTracingEventSwitchMap.$SwitchMap$de$zalando$lounge$authentication$ui$sso$SsoSignInTracingEvent[tracingEvent.ordinal()];
        }
        // Example: SUCCESS maps to 1 and takes the else branch; CANCEL maps to 2 and takes the
        // inner branch.
        if (index != -1) {
            SsoSignInTracker tracker = viewModel.ssoSignInTracker;
            // The trace is read fresh from the tracker each time, and every call is null-checked,
            // so an event that arrives with no running trace is harmless.
            if (index != 1) {
                if (index != 2) {
                    // Reached when an event constant has no switch-map entry, since its slot is 0.
                    throw new NoWhenBranchMatchedException();
                }
                // Cancelled: mark the running trace before stopping it
                Trace trace = tracker.trace;
                if (trace != null) {
                    trace.putAttribute("trace.cancelled", true);
                }
                Trace currentTrace = tracker.trace;
                if (currentTrace != null) {
                    currentTrace.stop();
                }
                // Clearing the field keeps a later event from stopping the same trace twice.
                tracker.trace = null;
            } else {
                Trace trace = tracker.trace;
                if (trace != null) {
                    trace.stop();
                }
                // Success clears the field the same way, but without the cancelled attribute.
                tracker.trace = null;
            }
        }
        return Unit.INSTANCE;
    }
}
