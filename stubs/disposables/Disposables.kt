// Stand-in for the disposable names of an RxJava 2 build, handed on to RxJava's own types.
package disposables

typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
typealias DisposableResource = io.reactivex.disposables.Disposable
