// Stand-in for the HTTP client's deque of deferred connection plans.
package deque

class PlanDeque : java.util.ArrayDeque<Any?>()
