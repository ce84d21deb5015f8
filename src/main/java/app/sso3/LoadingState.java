package app.sso3;

/**
 * SsoResult carrying no data; INSTANCE is the shared instance.
 */
public final class LoadingState implements SsoResult {

  public static final LoadingState INSTANCE = new LoadingState();
}
