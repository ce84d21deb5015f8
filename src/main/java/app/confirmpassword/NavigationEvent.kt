package app.confirmpassword

/**
 * Where the confirm password screen goes next. Abstract rather than sealed, as a Java event
 * extends it.
 */
abstract class NavigationEvent
