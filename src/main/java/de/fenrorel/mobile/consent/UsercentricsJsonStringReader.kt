/*
 * Implements UsercentricsReader by getting JSON text for a language from consentCopyProvider and
 * decoding it with jsonParser; nothing is cached, so each call fetches and parses again.
 */
package de.fenrorel.mobile.consent

import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer

class UsercentricsJsonStringReader(
    private val jsonParser: Json,
    private val consentCopyProvider: ConsentCopyProvider,
) : UsercentricsReader {
    /**
     * Malformed or mismatched text throws a SerializationException; jsonParser's configuration
     * decides whether unknown keys are tolerated.
     */
    override suspend fun readSettings(lang: String): UsercentricsSettings =
        jsonParser.decodeFromString(
            string = consentCopyProvider.settingsJsonString(lang),
            deserializer = UsercentricsSettings.serializer(),
        )

    /**
     * Expects a top-level JSON array; an empty array yields an empty list.
     */
    override suspend fun readTemplates(lang: String): List<UsercentricsTemplate> =
        jsonParser.decodeFromString(
            string = consentCopyProvider.templatesJsonString(lang),
            deserializer = ListSerializer(UsercentricsTemplate.serializer()),
        )
}
