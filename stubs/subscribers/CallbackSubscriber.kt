// Stand-in for an obfuscated RxJava 2 class: a subscriber made of callbacks (RxJava's own
// LambdaSubscriber, with nothing to do on completion), which can be disposed.
package subscribers

import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.subscribers.LambdaSubscriber
import org.reactivestreams.Subscription

class CallbackSubscriber<T> private constructor(private val subscriber: LambdaSubscriber<T>) :
    FlowableSubscriber<T> by subscriber, Subscription by subscriber, Disposable by subscriber {

    constructor(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onSubscribe: Consumer<in Subscription>) :
        this(LambdaSubscriber(onNext, onError, Functions.EMPTY_ACTION, onSubscribe))
}
