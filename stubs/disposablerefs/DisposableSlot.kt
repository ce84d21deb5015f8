// Stand-in: the holder that RxJava's DisposableHelper.replace swaps a subscription into.
package disposablerefs

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

typealias DisposableSlot = AtomicReference<Disposable>
