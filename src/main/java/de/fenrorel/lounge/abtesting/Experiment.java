package de.fenrorel.lounge.abtesting;

import abtesting.assignment.ExperimentParameter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The specs of an A/B test. ExperimentProfileService parses a TypedSpecs' remote profile with the
 * adapter of its profile type, an AdaptedSpecs' with the adapter factory it brings.
 */
public interface Experiment {

    interface TypedSpecs<T, P> extends ExperimentParameter {
        KClass<P> getProfileType();
    }

    interface AdaptedSpecs<T, P> extends ExperimentParameter {
        Function1<Moshi, JsonAdapter<?>> getAdapterFactory();
    }
}
