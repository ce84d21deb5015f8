/*
 * Carries SettingsCache.updateConfig across a suspension, with savedCache as an extra public slot.
 * Resuming stores the value, sets label's top bit and calls updateConfig with only this object.
 */
package app.sessionconfig;

// Continuation state for SettingsCache.updateConfig.
public final class ConfigContinuation extends Mi.c_2 {
  public SettingsCache savedCache;
  public Object result;
  public int label;
  public final SettingsCache owner;

  public ConfigContinuation(SettingsCache cache, Mi.c_2 completion) {
    super(completion);
    this.owner = cache;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateConfig(this);
  }
}
