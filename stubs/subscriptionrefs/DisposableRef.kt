// Stand-in: the holder that RxJava's DisposableHelper.replace swaps a subscription into.
package subscriptionrefs

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

typealias DisposableRef = AtomicReference<Disposable>
