/*
 * Reads and writes ImagePath as a JSON object with three nullable string properties. fromJson
 * stores each known value as it reads the object and clears that property's bit in mask0. It then
 * calls the plain constructor when all three names appeared, or else the constructor that also
 * takes the mask and uses defaults for the unseen properties. toJson writes the three names in a
 * fixed order.
 */
package de.fenrorel.lounge.config.data

class ImagePathJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ImagePath>() {
    /**
     * selectName returns an index into this list, or -1 for any other name. The order here must
     * match the when branches and the bit each branch clears.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("videoPath", "videoPreviewPath", "zalandoArticleImagePath")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "videoPath")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ImagePath>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImagePath)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ImagePath {
        @Suppress("NAME_SHADOWING") var reader = reader
        var videoPath: String? = null
        var videoPreviewPath: String? = null
        var zalandoArticleImagePath: String? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoPath = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. The next two names clear bits 1 and 2. A name repeated in the
                    // JSON just overwrites the value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videoPreviewPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    zalandoArticleImagePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, which means all three names appeared,
        // even if some were JSON null.
        if (mask0 == 0xfffffff8.toInt()) {
            return ImagePath(videoPath, videoPreviewPath, zalandoArticleImagePath)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = this.constructorRef ?: ImagePath::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer.TYPE,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Kotlin's defaults constructor uses the default for each parameter whose bit is still
            // set. With only videoPath present, mask0 is 0xfffffffe, so videoPreviewPath and
            // zalandoArticleImagePath get their defaults. An empty object keeps all bits set.
            return localConstructor.newInstance(
                videoPath,
                videoPreviewPath,
                zalandoArticleImagePath,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ImagePath?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoPath")
        nullableStringAdapter.toJson(writer, value_.videoPath)
        writer.name("videoPreviewPath")
        nullableStringAdapter.toJson(writer, value_.videoPreviewPath)
        writer.name("zalandoArticleImagePath")
        nullableStringAdapter.toJson(writer, value_.zalandoArticleImagePath)
        writer.endObject()
    }
}
