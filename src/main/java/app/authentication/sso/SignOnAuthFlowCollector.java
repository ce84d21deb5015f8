/*
 * Coroutine lambda that takes one SsoResponse and turns it into a flow. invoke goes through
 * create, which builds a new instance holding the same coordinator and screen and stores the
 * response in L$0, then runs invokeSuspend. invokeSuspend packs response, coordinator and screen
 * into a SignOnFlowBlock and returns a SuspendBlockFlow over it without suspending.
 */
package app.authentication.sso;

import coroutine.context.Continuation;
import coordinator.SsoCoordinator;
import coroutines2.SuspendLambda;
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker$AuthScreen;
import app.flow.collect.SuspendBlockFlow;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sso.SsoResponse;

public final class SignOnAuthFlowCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SsoCoordinator $coordinator;
    public final AuthenticationTracker$AuthScreen $authScreen;

    public SignOnAuthFlowCollector(SsoCoordinator ssoCoordinator, AuthenticationTracker$AuthScreen authScreen, Continuation continuation) {
        super(2, continuation);
        this.$coordinator = ssoCoordinator;
        this.$authScreen = authScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignOnAuthFlowCollector signOnAuthFlowCollector = new SignOnAuthFlowCollector(this.$coordinator, this.$authScreen, continuation);
        // invokeSuspend reads the response from L$0, so it must be set here before the body runs.
        signOnAuthFlowCollector.L$0 = obj;
        return signOnAuthFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The returned flow is the result of invokeSuspend; nothing is collected at this point.
        return ((SignOnAuthFlowCollector) create((SsoResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        SsoResponse response = (SsoResponse) this.L$0;
        SsoCoordinator coordinator = this.$coordinator;
        // The null last argument is passed as the block's continuation.
        SignOnFlowBlock block = new SignOnFlowBlock(response, coordinator, this.$authScreen, null);
        return new SuspendBlockFlow(block);
    }
}
