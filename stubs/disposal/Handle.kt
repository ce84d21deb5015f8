// Stand-in for the subscription handle name of an RxJava 2 build, handed on to RxJava's Disposable.
package disposal

typealias Handle = io.reactivex.disposables.Disposable
