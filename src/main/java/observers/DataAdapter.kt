package observers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

/**
 * An observer made of its three callbacks (what subscribe(onNext, onError, onComplete) builds); as
 * a Disposable it ends the subscription.
 */
class DataAdapter<T> private constructor(observer: LambdaObserver<T>) : Observer<T> by observer, Disposable by observer {
    constructor(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action) :
        this(LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()))
}
