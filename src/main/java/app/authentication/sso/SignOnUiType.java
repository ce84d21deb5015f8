package app.authentication.sso;

import android.os.Parcelable;

/**
 * Parcelable, so a chosen type can be stored in a Bundle.
 */
public abstract class SignOnUiType implements SignOnUiResources, Parcelable {

  /**
   * @return Whether this type is a login type rather than the register type.
   */
  public abstract boolean isLoginMode();

  /**
   * @return The type to switch to from the current type; the register type throws instead.
   */
  public abstract SignOnUiType getSwitchTarget();

  /** Thrown by the register type, which has no switch target. */
  public static final class IllegalRegisterStateException extends IllegalStateException {
  }
}
