/*
 * Lets one class act as an RxJava Consumer, Function, Predicate or Action by holding a target
 * object and an integer kind. Each callback casts the target to the type its kind selects and
 * passes the value to that object's invoke. The caller must pair each kind with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package app.cart3

import app.compose2.BranchingLambda
import cart.CartTimerEvent
import app.order3.FragmentLambda
import app.async.DispatchingFunction
import app.dordalix.ui.SemanticsSetter
import app.ui.lambdas.SwitchLambda
import app.textfield.TextFieldKeyDispatcher
import io.reactivex.Completable
import io.reactivex.Single
import app.parcel.sizes.ColorSpaceImpl
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class CartCallbackAdapter(
    val kind: Int,
    val target: Any,
) : Consumer<Any?>, Function<Any, Any>, Predicate<Any>, Action {

    /**
     * Any kind not listed here, such as 1 or 4, falls to the DeepLinkProvider branch, so its
     * target must be one.
     */
    override fun accept(o: Any?) { when (kind) { 0, 2, 16, 18, 23 -> (target as Article).invoke(o);
        3, 5, 8, 11, 13 -> (target as DispatchingFunction).invoke(o);
        15 -> (target as CartCampaignHandler).invoke(o);
        else -> (target as DeepLinkProvider).invoke(o)} }

    /**
     * The kind picks both the target type and how the result is cast. 14 yields a Boolean, 20 a
     * ColorSpaceImpl, 21 an Int, 25 a CartTimerEvent, 26 a Completable, and every other kind a
     * Single. For example, kind 3 reaches else here and needs a DeepLinkProvider.
     */
    override fun apply(o: Any): Any { return when (kind) { 1, 6, 9, 10 -> (target as CartEventHandler).invoke(o) as Single<*>;
        4 -> (target as DispatchingFunction).invoke(o) as Single<*>;
        7 -> (target as TextFieldKeyDispatcher).invoke(o) as Single<*>;
        12, 17 -> (target as FragmentLambda).invoke(o) as Single<*>;
        14 -> (target as SemanticsSetter).invoke(o) as Boolean;
        19 -> (target as BranchingLambda).invoke(o) as Single<*>;
        20 -> (target as SwitchLambda).invoke(o) as ColorSpaceImpl;
        21 -> (target as SwitchLambda).invoke(o) as Int;
        25 -> (target as DeepLinkProvider).invoke(o) as CartTimerEvent;
        26 -> (target as DeepLinkProvider).invoke(o) as Completable;
        else -> (target as DeepLinkProvider).invoke(o) as Single<*>} }

    /**
     * run ignores kind. The presenter's state is reset before 0 is pushed to counterSubject, so
     * subscribers get the 0 only after the reset.
     */
    override fun run() { val presenter = target as CartPresenter;
        presenter.resetState();
        presenter.counterSubject.onNext(0) }

    /**
     * test ignores kind and always treats target as a FragmentLambda whose result must be a
     * Boolean.
     */
    override fun test(o: Any): Boolean { return (target as FragmentLambda).invoke(o) as Boolean }
}
