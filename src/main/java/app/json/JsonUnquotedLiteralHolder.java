/*
 * Keeps one shared InlineDescriptor, created at class load by DescriptorFactory from a fixed
 * serial name and StringLiteralSerializer.INSTANCE.
 */
package app.json;

import descriptors.DescriptorFactory;
import descriptors.InlineDescriptor;
import descriptors.StringLiteralSerializer;

public abstract class JsonUnquotedLiteralHolder {
    public static final InlineDescriptor unquotedLiteralSerializer = DescriptorFactory.create("kotlinx.serialization.json.JsonUnquotedLiteral", StringLiteralSerializer.INSTANCE);
}
