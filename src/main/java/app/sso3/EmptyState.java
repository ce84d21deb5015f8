/*
 * SsoResult carrying no data; INSTANCE is the shared instance.
 */
package app.sso3;

public final class EmptyState implements SsoResult {

  public static final EmptyState INSTANCE = new EmptyState();
}
