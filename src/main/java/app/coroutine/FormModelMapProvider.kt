/*
 * Builds a new map from model class to mapper, pairing FormModel and TargetingOptionsModel with
 * their mapper objects.
 */
package app.coroutine

import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import app.event.TargetingOptionsModel
import app.mapper.FormModelMapper
import app.mapper.TargetingOptionsMapper

object FormModelMapProvider  {

    fun create() = mapOf(

        FormModel::class to FormModelMapper,
        TargetingOptionsModel::class to TargetingOptionsMapper
    )
}
