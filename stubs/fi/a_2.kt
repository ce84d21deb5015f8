// Stand-in for the tracing library's obfuscated propagation format key (fi.a_2): the key under
// which the reporter options keep a propagator.
package fi

class a_2(val name: String)
