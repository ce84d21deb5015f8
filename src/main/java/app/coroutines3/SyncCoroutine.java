/*
 * Takes a TaskScope and, for one MultiTypeHolder, starts a CountryRefreshCoroutine and then a
 * LanguageCodeLoader on that scope, both built with the same holder. The create method makes a
 * fresh copy that stores the scope in L$0. The invoke method calls create and then runs
 * invokeSuspend with Unit. The invokeSuspend method reads the scope back from L$0, so it depends
 * on create having run first.
 */
package app.coroutines3;

import app.concurrent.CoroutineBuilders;
import app.concurrent.TaskScope;
import app.coroutines.LambdaBase;
import app.lambdas.TwoArgFunction;
import app.multi.MultiTypeHolder;

import com.bumptech.glide.AppUiUtils;

import coroutine.context.SuspendContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncCoroutine extends LambdaBase implements TwoArgFunction {
    public Object L$0;
    public final MultiTypeHolder this$0;

    public SyncCoroutine(MultiTypeHolder holder, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = holder;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation completion) {
        SyncCoroutine coroutine = new SyncCoroutine(this.this$0, completion);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncCoroutine) create((TaskScope) coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes the resume value to AppUiUtils.throwOnFailure before either coroutine is started.
        AppUiUtils.throwOnFailure(obj);
        MultiTypeHolder holder = this.this$0;
        TaskScope coroutineScope = (TaskScope) this.L$0;
        CoroutineBuilders.launch(coroutineScope, null, null, new CountryRefreshCoroutine(holder, null), 3);
        // Whatever the second launch returns becomes the result of invokeSuspend.
        return CoroutineBuilders.launch(coroutineScope, null, null, new LanguageCodeLoader(holder, null), 3);
    }
}
