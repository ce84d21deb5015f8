// Stand-in name for an obfuscated library interface: RxJava 2's io.reactivex.functions.Action, as its users show
// (SessionRefreshTask and LifecycleInitializer are the splash's Completable.fromAction body and doOnComplete hook).
package actions;

public interface RunAction extends io.reactivex.functions.Action {
}
