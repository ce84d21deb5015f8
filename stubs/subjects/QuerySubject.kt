// Stand-in for an obfuscated RxJava 2 subject: the search queries as they are typed, handed on to
// a served PublishSubject.
package subjects

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class QuerySubject {
    private val subject = PublishSubject.create<String>()

    fun onNext(query: String) = subject.onNext(query)

    fun toFlowable(strategy: BackpressureStrategy): Flowable<String> = subject.toFlowable(strategy)
}
