/*
 * When the class loads, wraps StaticComposableLambda.SECOND_LAMBDA and a fixed number in an o0.c_2
 * and publishes it as imageLambda.
 */
package app.ui.compose2;

public abstract class ComposableSingletons {
  public static final o0.c_2 imageLambda;

  static {
    StaticComposableLambda second = StaticComposableLambda.SECOND_LAMBDA;
    imageLambda = new o0.c_2(false, 2022862881, second);
    StaticComposableLambda first = StaticComposableLambda.FIRST_LAMBDA;
    // This instance is created but not kept.
    new o0.c_2(false, 191951332, first);
  }
}
