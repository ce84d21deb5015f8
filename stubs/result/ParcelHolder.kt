// Stand-in for an obfuscated androidx.activity.result name: the result of a started activity
// (resultCode and data), handed on to the served ActivityResult.
package result

typealias ParcelHolder = androidx.activity.result.ActivityResult
