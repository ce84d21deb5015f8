/*
 * Three distinct ResultState instances that differ only by identity, since the class declares no
 * fields and no equals override.
 */
package app.sso3;

public final class ResultState implements SsoResult {
  public static final ResultState INITIAL;
  public static final ResultState LOADING;
  public static final ResultState DONE;

    static {

        INITIAL = new ResultState();
        LOADING = new ResultState();
        DONE = new ResultState();
    }
}
