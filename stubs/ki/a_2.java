// Stand-in for an obfuscated library type: an action with no arguments (RxJava's Action).
package ki;

public interface a_2 extends io.reactivex.functions.Action {
}
