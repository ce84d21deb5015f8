/*
 * Login variant of the sign-on UI type: it stores title, subtitle, footer and button resource ids
 * plus a dismissable flag passed in at construction, has no hint, reports login mode, and always
 * switches to Variant.VARIANT.
 */
package app.authentication.sso;

public abstract class SignOnLoginUiType extends SignOnUiType {
  public SignOnLoginUiType(
      int titleResId,
      int subtitleResId,
      int footerResId,
      Integer secondaryButtonResId,
      Integer primaryButtonResId,
      boolean dismissable) {

    this.titleResId = titleResId;
    this.subtitleResId = subtitleResId;
    this.footerResId = footerResId;
    this.secondaryButtonResId = secondaryButtonResId;
    this.primaryButtonResId = primaryButtonResId;
    this.dismissable = dismissable;
  }

  /**
   * The shared default login type, dismissable; the constructor takes the secondary button id
   * before the primary, so the fourth value is secondary and the fifth primary.
   */
  public static final DefaultVariant DEFAULT =
      new DefaultVariant(2131951790, 2131951798, 2131951818, 2131951814, 2131951811, true);

  public final int titleResId;
  public final int subtitleResId;
  public final int footerResId;
  public final Integer secondaryButtonResId;
  public final Integer primaryButtonResId;
  public final boolean dismissable;

  @Override
  public final Integer getHintResId() {
    // Login types never show a hint, unlike the register type.
    return null;
  }

  @Override
  public final boolean isDismissable() {
    return dismissable;
  }

  @Override
  public final int getTitleResId() {
    return titleResId;
  }

  @Override
  public final int getSubtitleResId() {
    return subtitleResId;
  }

  @Override
  public final Integer getPrimaryButtonResId() {
    return primaryButtonResId;
  }

  @Override
  public final Integer getSecondaryButtonResId() {
    return secondaryButtonResId;
  }

  @Override
  public final int getFooterResId() {
    return footerResId;
  }

  @Override
  public final boolean isLoginMode() {
    return true;
  }

  @Override
  public final SignOnUiType getSwitchTarget() {
    // Every login type switches to the same target, whatever its stored ids.
    return Variant.VARIANT;
  }
}
