/*
 * Resource ids a sign-on screen type supplies; the Integer getters may return null, and
 * dismissable defaults to true.
 */
package app.authentication.sso;

public interface SignOnUiResources {
  Integer getHintResId();

  int getTitleResId();

  int getSubtitleResId();

  Integer getPrimaryButtonResId();

  Integer getSecondaryButtonResId();

  int getFooterResId();

  default boolean isDismissable() {
    return true;
  }
}
