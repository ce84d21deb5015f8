package feedback2

/**
 * The feedback SDK as the screens and the consent manager hold it; LorroviaTracker is the one
 * implementation. Callers only hold it and cast it back to the tracker.
 */
interface LorroviaSdk
