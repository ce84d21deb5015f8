/*
 * FreshnessCheck built from a TimeFactory; it declares no members of its own.
 */
package app.sso3;

import de.fenrorel.lounge.util.data.TimeFactory;

public final class TimeFactoryHolder implements FreshnessCheck {
  public TimeFactoryHolder(TimeFactory timeFactory) {}
}
