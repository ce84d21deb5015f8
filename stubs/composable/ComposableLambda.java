// Stand-in for Compose runtime's composable lambda (o0.c_2 is the same under its obfuscated
// name). It holds the block that
// the project's code hands in and calls it with the arguments that it is invoked with (the
// composer and changed flags last), whatever the arity.
package composable;

import androidx.compose.runtime.Lambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ComposableLambda implements Ti.e_2, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object> {
    public final boolean tracked;
    public final int key;
    public Object block;

    public ComposableLambda(boolean tracked, int key, Object block) {
        this.tracked = tracked;
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return Lambdas.invoke(block, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return Lambdas.invoke(block, p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return Lambdas.invoke(block, p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return Lambdas.invoke(block, p1, p2, p3, p4, p5);
    }
}
