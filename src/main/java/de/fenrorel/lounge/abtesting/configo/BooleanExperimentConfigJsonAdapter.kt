/*
 * Converts BooleanExperimentConfig to and from JSON objects with snake_case keys, for example
 * control_assignment for control and force_is_online for forcedLive. Reading collects each key
 * into a local, then builds the object directly when all four optional keys were seen, or through
 * the cached synthetic defaults constructor with a bit mask otherwise. Writing always emits the
 * nine keys in the order of the options table. Required and optional properties share adapters by
 * type, and only the call sites decide whether null is allowed.
 */
package de.fenrorel.lounge.abtesting.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.abtesting.AssignmentType
import java.lang.reflect.Constructor

class BooleanExperimentConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanExperimentConfig>() {
    /**
     * The when branches in fromJson depend on these positions; forced_assignment is index 5 here,
     * one lower than in the three-way adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "project_id",
        "assignment_type",
        "control_assignment",
        "variant_b_assignment",
        "forced_assignment",
        "team_owner",
        "force_is_online",
        "server_timeout_millis",
    )

    /**
     * Serves the five required strings; the trailing argument only labels a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val assignmentTypeAdapter: JsonAdapter<AssignmentType> =
        moshi.adapter(AssignmentType::class.java, emptySet(), "assignmentType")

    /**
     * The same String lookup again; its callers accept a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "forcedVariant")

    /**
     * Object types are needed so that a JSON null can stay null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forcedLive")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "serverTimeoutMillis")

    /**
     * Set lazily on the first read that lacks an optional key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<BooleanExperimentConfig>? = null

    /**
     * Explicit null on a required key fails immediately with unexpectedNull; a required key that
     * is absent fails with missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): BooleanExperimentConfig {
        var name: String? = null
        var projectId: String? = null
        var assignmentType: AssignmentType? = null
        var control: String? = null
        var variantB: String? = null
        var forcedVariant: String? = null
        var owningTeam: String? = null
        var forcedLive: Boolean? = null
        var serverTimeoutMillis: Long? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "project_id", reader)
                2 -> assignmentType = assignmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignmentType", "assignment_type", reader)
                3 -> control = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control", "control_assignment", reader)
                4 -> variantB = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantB", "variant_b_assignment", reader)
                5 -> {
                    forcedVariant = nullableStringAdapter.fromJson(reader)
                    // Bit 5 matches forcedVariant's index among the constructor parameters, and
                    // bits 6 to 8 cover the three that follow.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    owningTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    forcedLive = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    serverTimeoutMillis = longAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // Names that selectName cannot match are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used
        if (mask0 == 0x1E0.inv()) {
            // 0x1E0 sets bits 5 to 8, so this branch needs all four optional keys; an object
            // without server_timeout_millis keeps bit 8 set and skips it.
            return BooleanExperimentConfig(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                projectId = projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
                assignmentType = assignmentType ?: throw Util.missingProperty("assignmentType", "assignment_type", reader),
                control = control ?: throw Util.missingProperty("control", "control_assignment", reader),
                variantB = variantB ?: throw Util.missingProperty("variantB", "variant_b_assignment", reader),
                forcedVariant = forcedVariant,
                owningTeam = owningTeam,
                forcedLive = forcedLive,
                serverTimeoutMillis = serverTimeoutMillis
            )
        }
        // Parameter list is the nine properties, the Int mask and the marker type; the marker
        // argument is null. If only team_owner was read, mask0 is -1 with bit 6 cleared, so
        // forcedVariant, forcedLive and serverTimeoutMillis get their null defaults.
        val localConstructor: Constructor<BooleanExperimentConfig> = this.constructorRef
            ?: BooleanExperimentConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                AssignmentType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
            assignmentType ?: throw Util.missingProperty("assignmentType", "assignment_type", reader),
            control ?: throw Util.missingProperty("control", "control_assignment", reader),
            variantB ?: throw Util.missingProperty("variantB", "variant_b_assignment", reader),
            forcedVariant,
            owningTeam,
            forcedLive,
            serverTimeoutMillis,
            mask0,
            null
        )
    }

    /**
     * Writing null directly throws; a nullable value has to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BooleanExperimentConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("project_id")
        stringAdapter.toJson(writer, value_.projectId)
        writer.name("assignment_type")
        assignmentTypeAdapter.toJson(writer, value_.assignmentType)
        writer.name("control_assignment")
        stringAdapter.toJson(writer, value_.control)
        writer.name("variant_b_assignment")
        stringAdapter.toJson(writer, value_.variantB)
        writer.name("forced_assignment")
        nullableStringAdapter.toJson(writer, value_.forcedVariant)
        writer.name("team_owner")
        nullableStringAdapter.toJson(writer, value_.owningTeam)
        writer.name("force_is_online")
        booleanAdapter.toJson(writer, value_.forcedLive)
        writer.name("server_timeout_millis")
        longAdapter.toJson(writer, value_.serverTimeoutMillis)
        writer.endObject()
    }

    /**
     * 45 is the length of the resulting text: a 21-character prefix, the 23-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(BooleanExperimentConfig)") }
}
