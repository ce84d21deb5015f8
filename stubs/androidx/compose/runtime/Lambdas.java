// Helper of the Compose runtime stand-ins (m_2, r_2, b_2 ...): calls a lambda that the
// project's code hands to the runtime, whether it is a Kotlin function or one of the tree's own
// function interfaces, which all expose an invoke method.
package androidx.compose.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls lambdas by arity. content unwraps a ComposableLambda to its block, then passes scope
 * before composer and changed only when the target takes three arguments. invoke returns null for
 * a null function and otherwise tries these in turn: Kotlin Function0 to Function3, Runnable with
 * no arguments, a public non-bridge invoke with a matching parameter count, and then the single
 * method of a one-method interface. It rethrows a RuntimeException or Error raised by the call as
 * it is, and throws IllegalArgumentException when nothing matches.
 */
public final class Lambdas {
    private Lambdas() {
    }

    /** Calls a composable content lambda, with scope first when it takes one. */
    public static Object content(Object fn, Object scope, Object composer, int changed) {
        Object target = fn instanceof composable.ComposableLambda ? ((composable.ComposableLambda) fn).block : fn;
        return takes(target, 3) ? invoke(target, scope, composer, changed) : invoke(target, composer, changed);
    }

    /** Whether fn is a function of n arguments. */
    private static boolean takes(Object fn, int n) {
        if (fn instanceof kotlin.jvm.functions.Function0 || fn instanceof kotlin.jvm.functions.Function1
                || fn instanceof kotlin.jvm.functions.Function2 || fn instanceof kotlin.jvm.functions.Function3) {
            return n == 0 && fn instanceof kotlin.jvm.functions.Function0
                    || n == 1 && fn instanceof kotlin.jvm.functions.Function1
                    || n == 2 && fn instanceof kotlin.jvm.functions.Function2
                    || n == 3 && fn instanceof kotlin.jvm.functions.Function3;
        }
        for (Method m : fn.getClass().getMethods()) {
            if (m.getName().equals("invoke") && m.getParameterCount() == n) {
                return true;
            }
        }
        for (Class<?> type : fn.getClass().getInterfaces()) {
            Method[] methods = type.getMethods();
            if (methods.length == 1 && methods[0].getParameterCount() == n) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static Object invoke(Object fn, Object... args) {
        if (fn == null) {
            return null;
        }
        switch (args.length) {
            case 0:
                if (fn instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0<Object>) fn).invoke();
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1<Object, Object>) fn).invoke(args[0]);
                break;
            case 2:
                if (fn instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2<Object, Object, Object>) fn).invoke(args[0], args[1]);
                break;
            case 3:
                if (fn instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) fn).invoke(args[0], args[1], args[2]);
                break;
            default:
                break;
        }
        if (fn instanceof Runnable && args.length == 0) {
            ((Runnable) fn).run();
            return null;
        }
        for (Method m : fn.getClass().getMethods()) {
            if (m.getName().equals("invoke") && m.getParameterCount() == args.length && !m.isBridge()) {
                try {
                    m.setAccessible(true);
                    return m.invoke(fn, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        // The tree's own function interfaces may name their single method otherwise (Ti.f_2.c).
        for (Class<?> type : fn.getClass().getInterfaces()) {
            Method[] methods = type.getMethods();
            if (methods.length == 1 && methods[0].getParameterCount() == args.length) {
                try {
                    return methods[0].invoke(fn, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException("Not a function of " + args.length + " arguments: " + fn.getClass().getName());
    }
}
