// Stand-in for the Facebook SDK's crash shield under another name: the same object as app.crash.CrashReporter.
package crash

typealias CrashReporter = app.crash.CrashReporter
