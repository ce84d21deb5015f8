/*
 * Carries RemoteSettings.updateSettings across a suspension, with savedState and lock as public
 * slots. Resuming records the value, sets label's top bit and calls updateSettings with this
 * object.
 */
package app.sessionconfig;

// Continuation state for RemoteSettings.updateSettings.
public final class FetchContinuation extends Mi.c_2 {
  public Object savedState;
  public uj.a_2 lock;
  public Object result;
  public int label;
  public final RemoteSettings owner;

  public FetchContinuation(RemoteSettings owner, Mi.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateSettings(this);
  }
}
