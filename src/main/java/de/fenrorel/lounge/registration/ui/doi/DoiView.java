/*
 * Marker interface that adds nothing to AuthView but gives the double opt-in screen its own view
 * type.
 */
package de.fenrorel.lounge.registration.ui.doi;

import de.fenrorel.lounge.registration.ui.AuthView;

public interface DoiView extends AuthView {

}
