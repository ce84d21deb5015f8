/*
 * Carries ConfigsFetcher.fetchConfigs across a suspension. invokeSuspend records the resumed
 * value, sets label's top bit and re-enters fetchConfigs with two null arguments and this object.
 */
package app.sessionconfig;

// Continuation state for ConfigsFetcher.fetchConfigs.
public final class RepositoryContinuation extends Mi.c_2 {
  public Object result;
  public int label;
  public final ConfigsFetcher owner;

  public RepositoryContinuation(ConfigsFetcher fetcher, Mi.c_2 completion) {
    super(completion);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchConfigs(null, null, this);
  }
}
