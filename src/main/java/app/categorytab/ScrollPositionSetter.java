/*
 * Suspend lambda taking an Int position that sets the target ItemPagerView's scroll item position
 * and completes without suspending. create stores the position on a fresh instance and
 * invokeSuspend reads it back, so invoke always goes through create first.
 */
package app.categorytab;

import app.compose3.ItemPagerView;
import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollPositionSetter extends SuspendLambda implements Function2 {
    public final ItemPagerView target;
    /**
     * Copied from the first argument by create; it stays 0 on an instance made only by the
     * constructor.
     */
    public int position;

     public ScrollPositionSetter(ItemPagerView target, Continuation continuation) {
        this.target = target;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        ScrollPositionSetter positionSetter = new ScrollPositionSetter(target, p2);
        positionSetter.position = ((Number) p1).intValue();
        return positionSetter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument must be a Number; intValue drops any fraction, so 3.7 becomes 3.
        int position = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        ScrollPositionSetter positionSetter = ((ScrollPositionSetter) create(position, continuation));
        Unit unit = Unit.INSTANCE;
        positionSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(p2);
        int pos = this.position;
        target.setScrollItemPosition(pos);
        return Unit.INSTANCE;
    }
}
