package app.session

/** A social sign-in session that a sign-on screen holds (SessionRepository, the Google one). */
interface SessionStorage
