/*
 * Holds one consent template's description of a data processing service as immutable values that
 * kotlinx.serialization can encode and decode; it has no behavior of its own.
 */
package de.fenrorel.mobile.consent

import kotlinx.serialization.Serializable

/**
 * Properties without defaults must be present when decoding, while the last four default to null
 * and may be omitted.
 */
@Serializable
class UsercentricsTemplate constructor(
    public final val dataProcessor: String, public final val defaultCategorySlug: String,
    public final val description: String?, public final val dataPurposes: List<String>,
    public final val technologyUsed: List<String>, public final val dataCollectedList: List<String>,
    public final val legalGround: String, public final val locationOfProcessing: String,
    public final val retentionPeriodDescription: String,
    public final val policyOfProcessorUrl: String, public final val optOutUrl: String,
    public final val templateId: String, public final val isHidden: Boolean,
    public final val descriptionOfService: String? = null, public final val legalBasisList: List<String>? = null,
    public final val dataPurposesList: List<String>? = null, public final val privacyPolicyURL: String? = null,
)
