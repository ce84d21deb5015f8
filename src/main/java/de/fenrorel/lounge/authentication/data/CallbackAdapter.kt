/*
 * Bridges RxJava Function, Consumer and Predicate calls onto one delegate object. The constructor
 * tag picks which delegate type apply and accept cast to, so each tag must be paired with a
 * delegate of the matching class. A mismatch fails only on first use, with ClassCastException.
 * test ignores the tag entirely.
 */
package de.fenrorel.lounge.authentication.data

import app.cart.addtocart.FunctionReferenceAdapter
import android.util.Log
import android.view.View
import de.fenrorel.lounge.reminder.ReminderRescheduleAction
import app.dispatch3.DispatchingFunction
import app.enummap.Article
import app.functions.DispatchFunction
import app.catalog.state.SwitchingLambda
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Kinds that nothing constructs (tags 0, 7, 8, 15, 16, 26 and the R1/g7/c5 callbacks) are parked in
 * CallbackAdapterPending.kt.
 *
 * Forwards consumer, function and predicate calls to a delegate picked by [tag].
 */
internal class CallbackAdapter(private val tag: kotlin.Int, delegate: kotlin.Any) : Function<Any, Any?>, Consumer<Any>, Predicate<Any> {
    /**
     * Held untyped and cast on each call, because the tag decides its real class.
     */
    private val delegate: kotlin.Any

    /**
     * Tag 18 discards the delegate's result and returns Unit. The fallback branch ignores t and
     * returns a copy of the Article with a null size-chart URL, so any tag not listed lands there.
     */
    override fun apply(t: kotlin.Any): kotlin.Any? {
        return when (tag) {
            1 -> (delegate as GoogleLoginCredentialsMapper).invoke(t as AuthenticationResponse)
            4 -> (delegate as AuthDataCallback).invoke(t)
            6 -> (delegate as AuthDataCallback).invoke(t)
            9 -> (delegate as DispatchingFunction).invoke(t)
            12 -> (delegate as DispatchingFunction).invoke(t)
            13 -> (delegate as FunctionReferenceAdapter).invoke(t)
            14 -> (delegate as DispatchingFunction).invoke(t)
            17 -> (delegate as DispatchFunction).invoke(t)
            18 -> {
                (delegate as DispatchFunction).invoke(t)
                Unit
            }
            23 -> (delegate as DispatchFunction).invoke(t)
            27 -> (delegate as SwitchingLambda).invoke(t)
            28 -> (delegate as SwitchLambda).invoke(t)
            else -> (delegate as Article).withSizeChartRelativeUrl(null)
        }
    }

    /**
     * Tags 2, 3 and 5 feed AuthDataCallback. Every tag not listed, including 21, goes to
     * ReminderRescheduleAction.
     */
    override fun accept(t: kotlin.Any) {
        when (tag) {
            2 -> (delegate as AuthDataCallback).invoke(t)
            10 -> (delegate as SwitchLambda).invoke(t)
            11 -> (delegate as FunctionReferenceAdapter).invoke(t)
            3 -> (delegate as AuthDataCallback).invoke(t)
            5 -> (delegate as AuthDataCallback).invoke(t)
            21 -> (delegate as ReminderRescheduleAction).invoke(t)
            else -> (delegate as ReminderRescheduleAction).invoke(t)
        }
    }

    /**
     * The delegate must be a ReminderRescheduleAction whose result is a Boolean, or the casts
     * throw.
     */
    override fun test(t: kotlin.Any): kotlin.Boolean {
        return (delegate as ReminderRescheduleAction).invoke(t) as kotlin.Boolean
    }

    /**
     * Runs at construction, so delegate is set before any callback can fire.
     */
    init {
        this.delegate = delegate
    }
}
