/*
 * Pairs a feedback form type with its result flag.
 */
package app.feedback

import app.parcel2.IntPairFlag
import com.lorrovia.sdk.ubform.sdk.form.FormType

internal data class ClosingFormData(
    val formType: FormType,
    val feedbackResult: IntPairFlag,
)
