/*
 * Moshi model for one size mapping: an initial value and metric, a target value and metric, gender
 * and garment type. The adapter reads value from initialValue, metric from initialMetric and
 * garmentType from attributeSet; the other fields use their own names.
 */
package de.fenrorel.lounge.myfilter.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MyFilterMappingDataModel {
    public static final int $stable = 8;

    @Json(name = "initialValue")
    private String value;

    @Json(name = "initialMetric")
    private MyFilterMetric metric;

    private MyFilterMetric targetMetric;

    private String targetValue;

    private String gender;

    @Json(name = "attributeSet")
    private String garmentType;

    /**
     * Parameters come target-first, unlike the field order, so positional callers pass targetValue
     * first and value fourth.
     */
    public MyFilterMappingDataModel(String targetValue, MyFilterMetric targetMetric, MyFilterMetric metric, String value, String gender, String garmentType) {
        this.targetValue = targetValue;
        this.targetMetric = targetMetric;
        this.metric = metric;
        this.value = value;
        this.gender = gender;
        this.garmentType = garmentType;
    }

    public final String getGarmentType() {
        return this.garmentType;
    }

    public final String getGender() {
        return this.gender;
    }

    public final MyFilterMetric getMetric() {
        return this.metric;
    }

    public final MyFilterMetric getTargetMetric() {
        return this.targetMetric;
    }

    public final String getTargetValue() {
        return this.targetValue;
    }

    public final String getValue() {
        return this.value;
    }
}
