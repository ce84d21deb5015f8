/*
 * Gson factory that supplies a ListTypeAdapter for parameterized List types, wrapped around the
 * adapter Gson resolves for the list's element type. Any other type, including a raw List without
 * type arguments, gets null, so Gson moves on to its next factory.
 */
package de.fenrorel.payment.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

object ListTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(
        gson: Gson,
        type: TypeToken<T>,
    ): TypeAdapter<T>? {
        val rawType: Class<*> = type.rawType
        val genericType = type.type
        if (rawType == List::class.java && genericType is ParameterizedType) {
            val typeParameters = genericType.actualTypeArguments
            val firstTypeParameter = typeParameters.first()
            val innerAdapter = gson.getAdapter(TypeToken.get(firstTypeParameter))

            @Suppress("UNCHECKED_CAST")
            return ListTypeAdapter<Any>(innerAdapter) as TypeAdapter<T>
        }
        return null
    }
}
