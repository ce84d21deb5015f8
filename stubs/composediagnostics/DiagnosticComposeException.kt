// Stand-in for Compose runtime's diagnostic exception (internal in the served library) that the
// copied runtime helper attaches to a failure as a suppressed exception: it carries the
// composition's stack frames, one per line of its message.
package composediagnostics

class DiagnosticComposeException(val frames: List<*>) :
    RuntimeException("Composition stack when thrown:\n" + frames.joinToString("\n"))
