package app.authentication.sso

/**
 * Where a sign-on screen goes next. Abstract rather than sealed, as the Java actions extend it.
 */
abstract class NavigationEvent
