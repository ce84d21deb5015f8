package app.dispatch4

import com.google.android.material.carousel.CarouselLayoutManager

/**
 * Runs one of several unrelated jobs chosen by kind; the target is cast to the type that kind
 * expects. Only kind 4 is built; the other kinds wait in TaskRunnablePending.kt.
 */
class TaskRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                (target as CarouselLayoutManager).r0()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
