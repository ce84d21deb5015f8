/*
 * Register variant of the sign-on UI type, with all resource ids fixed in code: it has a hint, is
 * never in login mode, and has no switch target.
 */
package app.authentication.sso;


public abstract class SignOnRegisterUiType extends SignOnUiType {
  public static final SimpleVariant REGISTER = new SimpleVariant();

  @Override
  public final Integer getHintResId() {
    return 2131951813;
  }

  @Override
  public final int getTitleResId() {
    return 2131951801;
  }

  @Override
  public final int getSubtitleResId() {
    return 2131951819;
  }

  @Override
  public final Integer getPrimaryButtonResId() {
    return 2131951790;
  }

  @Override
  public final Integer getSecondaryButtonResId() {
    return 2131951817;
  }

  @Override
  public final int getFooterResId() {
    return 2131951818;
  }

  @Override
  public final boolean isLoginMode() {
    return false;
  }

  @Override
  public final SignOnUiType getSwitchTarget() {
    // Calling this on the register type always throws; callers must check isLoginMode first.
    throw new SignOnUiType.IllegalRegisterStateException();
  }
}
