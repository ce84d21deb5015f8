/*
 * Converts ABCDExperimentConfig to and from a JSON object with snake_case keys. fromJson keeps
 * each field in a local variable and throws when any of the seven required fields is null or
 * missing. A bitmask records which of the four optional keys appeared. When all four appeared it
 * calls the primary constructor; otherwise it calls the default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes all eleven keys in declaration order.
 */
package de.fenrorel.lounge.authentication.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.abtesting.AssignmentType
import java.lang.reflect.Constructor

class ABCDExperimentConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ABCDExperimentConfig>() {
    /**
     * The position in this list is what selectName returns: 0 to 6 are the required keys and 7 to
     * 10 the optional ones, so parameter i has mask bit i.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("name", "project_id", "assignment_type", "control_assignment", "variant_b_assignment", "variant_c_assignment", "variant_d_assignment", "forced_assignment", "team_owner", "force_is_online", "server_timeout_millis")

    /**
     * Shared by name, projectId and all four assignment strings; its non-null type makes a JSON
     * null come back as null, which the parse loop turns into an error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    val assignmentTypeAdapter: JsonAdapter<AssignmentType> =
        moshi.adapter(AssignmentType::class.java, emptySet(),
            "assignmentType")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "forcedVariant")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forcedLive")

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "serverTimeoutMillis")

    @Volatile
    var constructorRef: Constructor<ABCDExperimentConfig>? = null

    override fun fromJson(reader: JsonReader): ABCDExperimentConfig {
        reader.beginObject()
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        var name: String? = null
        var projectId: String? = null
        var assignmentType: AssignmentType? = null
        var control: String? = null
        var variantB: String? = null
        var variantC: String? = null
        var variantD: String? = null
        var forcedVariant: String? = null
        var owningTeam: String? = null
        var forcedLive: Boolean? = null
        var serverTimeoutMillis: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once, naming both the property and the JSON
                // key; a key that never appears is caught later with missingProperty.
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> projectId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("projectId", "project_id", reader)
                2 -> assignmentType = assignmentTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assignmentType", "assignment_type", reader)
                3 -> control = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("control", "control_assignment", reader)
                4 -> variantB = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantB", "variant_b_assignment", reader)
                5 -> variantC = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantC", "variant_c_assignment", reader)
                6 -> variantD = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantD", "variant_d_assignment", reader)
                7 -> {
                    forcedVariant = nullableStringAdapter.fromJson(reader)
                    // Only the optional keys clear bits, 0x80 to 0x400 for parameters 7 to 10. An
                    // explicit null still counts as present, and a repeated key keeps its last
                    // value.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    owningTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    forcedLive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    serverTimeoutMillis = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x80 + 0x100 + 0x200 + 0x400 = 0x780, and -1 with those bits cleared is -1921, so this
        // matches only when all four optional keys were present. Bits 0 to 6 are never cleared,
        // because those values are always passed.
        if (mask0 == -1921) {
            return ABCDExperimentConfig(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                projectId = projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
                assignmentType = assignmentType ?: throw Util.missingProperty("assignmentType", "assignment_type",
                    reader),
                control = control ?: throw Util.missingProperty("control", "control_assignment",
                    reader),
                variantB = variantB ?: throw Util.missingProperty("variantB", "variant_b_assignment",
                    reader),
                variantC = variantC ?: throw Util.missingProperty("variantC", "variant_c_assignment",
                    reader),
                variantD = variantD ?: throw Util.missingProperty("variantD", "variant_d_assignment",
                    reader),
                forcedVariant = forcedVariant,
                owningTeam = owningTeam,
                forcedLive = forcedLive,
                serverTimeoutMillis = serverTimeoutMillis
            )
        }
        // Missing optional properties take the default values of the constructor
        val localConstructor: Constructor<ABCDExperimentConfig> = this.constructorRef
            ?: ABCDExperimentConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                AssignmentType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked again here because this path still needs them. The bitmask
        // tells the constructor which optional parameters to default, and the final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
            assignmentType ?: throw Util.missingProperty("assignmentType", "assignment_type", reader),
            control ?: throw Util.missingProperty("control", "control_assignment", reader),
            variantB ?: throw Util.missingProperty("variantB", "variant_b_assignment", reader),
            variantC ?: throw Util.missingProperty("variantC", "variant_c_assignment", reader),
            variantD ?: throw Util.missingProperty("variantD", "variant_d_assignment", reader),
            forcedVariant,
            owningTeam,
            forcedLive,
            serverTimeoutMillis,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ABCDExperimentConfig?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // Whether a null optional value appears in the output depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.name)
        writer.name("project_id")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("assignment_type")
        assignmentTypeAdapter.toJson(writer, value.assignmentType)
        writer.name("control_assignment")
        stringAdapter.toJson(writer, value.control)
        writer.name("variant_b_assignment")
        stringAdapter.toJson(writer, value.variantB)
        writer.name("variant_c_assignment")
        stringAdapter.toJson(writer, value.variantC)
        writer.name("variant_d_assignment")
        stringAdapter.toJson(writer, value.variantD)
        writer.name("forced_assignment")
        nullableStringAdapter.toJson(writer, value.forcedVariant)
        writer.name("team_owner")
        nullableStringAdapter.toJson(writer, value.owningTeam)
        writer.name("force_is_online")
        nullableBooleanAdapter.toJson(writer, value.forcedLive)
        writer.name("server_timeout_millis")
        nullableLongAdapter.toJson(writer, value.serverTimeoutMillis)
        writer.endObject()
    }

    /**
     * Capacity 42 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ABCDExperimentConfig").append(')')
        }
}
