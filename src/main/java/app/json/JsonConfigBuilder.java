/*
 * Mutable holder of JSON settings in public fields: format flags, array and class discriminator
 * names, the discriminator mode and a serializersModule, with no logic of its own.
 */
package app.json;

import com.google.android.gms.measurement.internal.A_2;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class JsonConfigBuilder {

    public boolean prettyPrint;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean useAlternativeNames;
    public String arrayDiscriminatorName;
    public ClassDiscriminatorMode discriminatorMode;
    public String classDiscriminatorName;
    public A_2 serializersModule;
}
