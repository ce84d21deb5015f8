// Stand-in for an obfuscated library type: a function of no arguments that makes a value.
package functions;

public interface ValueFactory extends kotlin.jvm.functions.Function0<Object> {
}
