package adapter

import app.rx.ApiCall
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Lets Retrofit services return ApiCall<T>: the request runs as RxJava's Single<T> (synchronous,
 * subscribed where the caller subscribes) and is handed on as an ApiCall. Other return types are
 * left to the other factories.
 */
class ServiceCallAdapter : CallAdapter.Factory() {

    private val singles = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != ApiCall::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        val singleType = SingleOf(bodyType)
        @Suppress("UNCHECKED_CAST")
        val single = singles.get(singleType, annotations, retrofit) as CallAdapter<Any, Single<Any>>
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType(): Type = single.responseType()
            override fun adapt(call: retrofit2.Call<Any>): ApiCall<Any> = ApiCall.from(single.adapt(call))
        }
    }

    private class SingleOf(private val body: Type) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = arrayOf(body)
        override fun getRawType(): Type = Single::class.java
        override fun getOwnerType(): Type? = null
    }
}
