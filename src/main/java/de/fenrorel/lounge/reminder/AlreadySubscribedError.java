/*
 * Extends Throwable directly, so catch (Exception) blocks do not catch it.
 */
package de.fenrorel.lounge.reminder;

final class AlreadySubscribedError extends Throwable {
  public AlreadySubscribedError() {
  }
}
