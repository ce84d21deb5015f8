// Stand-in for an obfuscated RxJava 2 name: Flowable's default buffer size.
package streams

import io.reactivex.Flowable

object FlowableStream {
    @JvmField
    val BUFFER_SIZE: Int = Flowable.bufferSize()
}
