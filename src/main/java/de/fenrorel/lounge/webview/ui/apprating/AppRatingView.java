/*
 * Declares the single operation an app-rating view must offer: hide().
 */
package de.fenrorel.lounge.webview.ui.apprating;

public interface AppRatingView {
    void hide();
}
