package session

import app.monitoring.SessionIdGenerator

/** The app session's id, drawn once from the app's session id generator. */
class SessionTracker(generator: SessionIdGenerator) {
    val sessionId: String by lazy { generator.nextSessionId() }
}
