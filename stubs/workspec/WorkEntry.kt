// Stand-in for the background-work library's record of one piece of work, handed on to its own.
package workspec

typealias WorkEntry = androidx.work.impl.model.WorkSpec
