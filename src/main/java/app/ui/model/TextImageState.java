package app.ui.model;

/**
 * getTextResId returns an int id, not the text itself.
 */
public interface TextImageState {
  int getTextResId();

  boolean isImageVisible();
}
