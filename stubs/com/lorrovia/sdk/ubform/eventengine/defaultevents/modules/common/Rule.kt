// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): how a module's result joins the others.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Rule {
    AND, OR;

    /** This rule; [default] is what the modules fall back to when a module has none set. */
    fun getOrDefault(default: Rule): Rule = this
}
