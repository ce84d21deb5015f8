/*
 * Coroutine lambda that forwards each SocialSignInState it receives to the view model. invoke
 * builds a fresh instance through create, which stores the state in L$0, runs invokeSuspend, and
 * returns Unit whatever that returns; invokeSuspend passes the state to
 * SignOnAuthViewModel.handleSignInState without suspending.
 */
package app.authentication.sso;

import app.account3.SocialSignInState;
import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SignOnAuthResultCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SignOnAuthViewModel this$0;

    public SignOnAuthResultCollector(SignOnAuthViewModel signOnAuthViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = signOnAuthViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignOnAuthResultCollector signOnAuthResultCollector = new SignOnAuthResultCollector(this.this$0, continuation);
        // The state must be set here, because invokeSuspend reads its input only from L$0.
        signOnAuthResultCollector.L$0 = obj;
        return signOnAuthResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignOnAuthResultCollector signOnAuthResultCollector = (SignOnAuthResultCollector) create((SocialSignInState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is always returned.
        signOnAuthResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        SocialSignInState socialSignInState = (SocialSignInState) this.L$0;
        // Passing the view model explicitly lets the static handleSignInState update that view
        // model for this state.
        SignOnAuthViewModel.handleSignInState(this.this$0, socialSignInState);
        return Unit.INSTANCE;
    }
}
