package app.ui.model;

/**
 * Three text parts plus a flag; no accessor here enforces non-null strings.
 */
public interface TextContent {
  String getTitle();

  String getSubtitle();

  String getFooter();

  boolean isVisible();
}
