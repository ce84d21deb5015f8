package app.session

/** A social sign-in session that a sign-on screen holds (AuthSessionStore). */
interface AppSession
