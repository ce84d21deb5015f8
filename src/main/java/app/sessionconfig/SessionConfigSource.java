package app.sessionconfig;

/**
 * Exposes an enabled flag, a ratio, a duration and a suspending remote fetch.
 */
public interface SessionConfigSource {

  kotlin.time.a_2 getDuration();

  Boolean isEnabled();

  Object fetchRemote(Ki.d_2 continuation);

  Double getRatio();
}
