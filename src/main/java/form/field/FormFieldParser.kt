/*
 * Turns one form-field JSON object into its field model by reading the "type" string and branching
 * on it. Each branch builds the model from the same object, sets defaults, and copies optional
 * keys only when they are present, so absent keys leave the model's own values. A mood field whose
 * "mode" is the star type becomes a StarField instead. Unrecognised types raise JSONException.
 */
package form.field

import app.collections.EmptyList
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType
import fields.CheckboxField
import fields.ContinueField
import fields.EmailField
import fields.HeaderField
import fields.MoodField
import fields.MultipleChoiceField
import fields.NumberedField
import fields.RadioField
import fields.ScreenshotField
import fields.StarField
import fields.TextAreaField
import fields.TextOnlyField
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a form field JSON object into the matching field model.
 */
internal object FormFieldParser {
    private const val EMAIL_PLACEHOLDER_KEY = "placeholder"
    private const val HTML_TEXT_SUPPORT_KEY = "html"
    private const val FONT_FAMILY_KEY = "type"

    /**
     * One shared instance, passed to every TextAreaField that parse builds.
     */
    val separator = NewlineSeparator(EmptyList, 'X')

    fun parse(obj: JSONObject): FieldModel<*> {
        // FONT_FAMILY_KEY is "type", the field-type key; getString throws JSONException when it is
        // absent.
        val type = obj.getString(FONT_FAMILY_KEY)
        // Branches are tried in order, and the first matching type wins.
        return when {
            type == FieldType.CHECKBOX.type -> {
                // Each checkbox starts with a new, empty selection list.
                CheckboxField(obj = obj).apply {
                    value = ArrayList()
                }
            }
            type == FieldType.CHOICE.type -> {
                MultipleChoiceField(obj = obj).apply {
                    // "default" is stored in color_inactive and "empty" in background, each only
                    // when present.
                    if (obj.has("default")) {
                        color_inactive = obj.getString("default")
                    }
                    if (obj.has("empty")) {
                        background = obj.getString("empty")
                    }
                }
            }
            type == FieldType.EMAIL.type -> {
                EmailField(obj, 1).apply {
                    value = ""
                    if (obj.has(EMAIL_PLACEHOLDER_KEY)) {
                        email = obj.getString(EMAIL_PLACEHOLDER_KEY)
                    }
                }
            }
            type == FieldType.HEADER.type -> {
                HeaderField(obj, 1).apply {
                    value = ""
                    if (obj.has("text")) {
                        value = (obj.getString("text"))
                    }
                }
            }
            type == FieldType.MOOD.type -> {
                if (obj.has("mode")) {
                    val mode = obj.getString("mode")
                    // Only an exact star-type mode switches the type. The StarField returns
                    // straight from parse with value -1 and fieldType STAR, so the MoodField below
                    // is skipped.
                    if (FieldType.STAR.type == mode) {
                        return StarField(obj, 0).apply {
                            fieldType = FieldType.STAR
                            value = -1
                        }
                    }
                }
                MoodField(obj = obj)
            }
            // Both paragraph types share TextOnlyField.
            type == FieldType.PARAGRAPH.type || type == FieldType.PARAGRAPH_WITH_TITLE.type -> {
                TextOnlyField(obj, 1).apply {
                    value = ""
                    if (obj.has(HTML_TEXT_SUPPORT_KEY)) {
                        use_room_text = obj.getBoolean(HTML_TEXT_SUPPORT_KEY)
                    }
                    // This overwrites the earlier value even when "text" is missing, because
                    // optString then returns an empty string.
                    value = obj.optString("text")
                }
            }
            type == FieldType.RADIO.type -> {
                RadioField(obj = obj).apply {
                    value = ""
                }
            }
            // NPS and rating both build NumberedField and differ only in isNPS.
            type == FieldType.NPS.type -> {
                NumberedField(obj = obj, isNPS = true)
            }
            type == FieldType.RATING.type -> {
                NumberedField(obj = obj, isNPS = false)
            }
            type == FieldType.TEXT.type || type == FieldType.TEXT_AREA.type -> {
                TextAreaField(obj = obj, separator = separator)
            }
            type == FieldType.SCREENSHOT.type -> {
                ScreenshotField(obj = obj).apply {
                    if (obj.has("screenshotTitle")) {
                        screenshotTitle = obj.getString("screenshotTitle")
                    }
                    fieldType = FieldType.SCREENSHOT
                }
            }
            type == FieldType.CONTINUE.type -> {
                ContinueField(obj, 1).apply {
                    value = ""
                    if (obj.has("title")) {
                        title = (obj.getString("title"))
                    }
                    if (obj.has("cancel")) {
                        subTitle = obj.getString("cancel")
                    }
                }
            }
            else -> {
                // The message repeats the type that matched no branch.
                throw JSONException("Unknown field type: ${obj.getString(FONT_FAMILY_KEY)}")
            }
        }
    }
}
