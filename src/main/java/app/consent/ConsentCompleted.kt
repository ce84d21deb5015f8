package app.consent

/** State of the consent trampoline once the user has answered the consent banner (or none was pending). */
object ConsentCompleted
