/*
 * SsoResult wrapping an IllegalStateException cause. equals and hashCode delegate to the cause, so
 * two failures are equal when their causes are equal. toString prints the result as
 * Failure(cause=...).
 */
package app.sso3;

public final class FailureState implements SsoResult {
  public final IllegalStateException cause;

  public FailureState(IllegalStateException illegalStateException) {
    this.cause = illegalStateException;
  }

  @Override // java.lang.Object
  public final boolean equals(Object object) {
    if (this != object) {
      if ((object instanceof FailureState)) {
        if (this.cause.equals(((FailureState)object).cause)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return this.cause.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    return "Failure(cause=" + this.cause + ")";
  }
}
