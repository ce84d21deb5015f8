/*
 * Writes and reads a list of AssetlinksJsonItem as a JSON array over buffered streams. Both
 * directions share one Json instance configured by JsonSettings, so output and input use the same
 * format.
 */
package app.sso2

import de.fenrorel.sso.security.AssetlinksJsonItem

import java.io.BufferedInputStream
import java.io.BufferedOutputStream

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Top-level and shared by both stream functions.
 */
val json = Json(builderAction = JsonSettings.jsonSettings)

@OptIn(ExperimentalSerializationApi::class)
internal fun List<AssetlinksJsonItem>.writeToStream(target: BufferedOutputStream) {
    json.encodeToStream(ListSerializer(AssetlinksJsonItem.serializer()), this, target)
}

@OptIn(ExperimentalSerializationApi::class)
internal fun BufferedInputStream.readFromStream(): List<AssetlinksJsonItem> {
    return json.decodeFromStream(ListSerializer(AssetlinksJsonItem.serializer()), this)
}
