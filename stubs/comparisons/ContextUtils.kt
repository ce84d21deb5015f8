// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): its comparison helper under
// another name, the same object as utils.ContextUtils.
package comparisons

typealias ContextUtils = utils.ContextUtils
