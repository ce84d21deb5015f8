// Stand-in for the feedback SDK's field type (the SDK isn't served): the kinds of form field,
// each with the type string that a form's JSON names it by.
package com.lorrovia.sdk.ubform.sdk.field.view.common

enum class FieldType(val type: String) {
    CHECKBOX("checkbox"),
    CHOICE("choice"),
    CONTINUE("continue"),
    EMAIL("email"),
    HEADER("header"),
    MOOD("mood"),
    NPS("nps"),
    PARAGRAPH("paragraph"),
    PARAGRAPH_WITH_TITLE("paragraphwithtitle"),
    RADIO("radio"),
    RATING("rating"),
    SCREENSHOT("screenshot"),
    STAR("star"),
    TEXT("text"),
    TEXT_AREA("textarea");

    companion object {
        /** The field type named [type], or null for a type this SDK doesn't know. */
        @JvmStatic
        fun getByType(type: String): FieldType? = entries.firstOrNull { it.type == type }
    }
}
