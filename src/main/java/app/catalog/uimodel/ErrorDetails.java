package app.catalog.uimodel;

/**
 * Describes a failure by title, message and code.
 */
public interface ErrorDetails {

    String getTitle();

    String getMessage();

    String getCode();
}
