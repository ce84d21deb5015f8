/*
 * Mutable builder for KeyValue that keeps its own key, valueCase and value. setKey,
 * setStringValue, mergeKeyValue and stream merging change those fields, and each then calls
 * onChanged. buildPartial copies the three fields into a new KeyValue, and build adds the
 * isInitialized check. mergeFromStream parses a whole KeyValue from input and merges it. If
 * parsing fails, it first merges whatever was read and then rethrows.
 */
package app.messages;

import com.tortemex.tracer.grpc.KeyValue$ValueCase;

import java.io.Serializable;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.D_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.G1_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.a_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;

public final class KeyValueBuilder extends E0_2 implements I1_2 {
    /**
     * Uses the same numbering as KeyValue.valueCase, and value must hold the boxed type that
     * matches it.
     */
    public int valueCase;
    public Object value;
    public Serializable key;

    public KeyValueBuilder() {
        super(null);
        this.valueCase = 0;
        this.key = "";
        // Reading the default instance makes sure KeyValue is initialized.
        KeyValue defaultInstance = KeyValue.DEFAULT_INSTANCE;
    }

    /**
     * Leaves key null. KeyValue.newBuilderForType(F0_2) sets key and case right after calling
     * this.
     */
    public KeyValueBuilder(F0_2 parent) {
        super(parent);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final C1_2 addRepeatedField(tortemex.com.google.protobuf.I_2 field, Object fieldValue) {
        addRepeatedField_2(field, fieldValue);
        return this;
    }

    @Override
    public final Object clone() {
        return (KeyValueBuilder) clone_2();
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return KeyValue.DEFAULT_INSTANCE;
    }

    @Override
    public final D_2 getDescriptorForType() {
        return ProtoDescriptors.keyValueDescriptor;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 fieldAccessorTable = ProtoDescriptors.keyValueFieldAccessorTable;
        fieldAccessorTable.c(KeyValue.class, KeyValueBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final C1_2 setField(tortemex.com.google.protobuf.I_2 field, Object fieldValue) {
        setField_2(field, fieldValue);
        return this;
    }

    @Override
    public final E0_2 setUnknownFields_2(x2_2 unknownFields) {
        return (KeyValueBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
        return KeyValue.DEFAULT_INSTANCE;
    }

    @Override
    public final tortemex.com.google.protobuf.e_2 mergeFrom(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final C1_2 setUnknownFields(x2_2 unknownFields) {
        return (KeyValueBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final a_2 mergeUnknownFields_2(x2_2 unknownFields) {
        return (KeyValueBuilder) mergeUnknownFields(unknownFields);
    }

    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 mergeFrom(D1_2 other) {
        if (other instanceof KeyValue) {
            mergeKeyValue((KeyValue) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final KeyValue build() {
        KeyValue buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        // Reached only when the built message reports itself uninitialized.
        throw a_2.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final KeyValue buildPartial() {
        KeyValue keyValue = new KeyValue(this);
        keyValue.valueCase = 0;
        keyValue.memoizedIsInitialized = (byte) -1;
        Serializable serializable = this.key;
        // The key object is shared as it stands, whether String or q_2, with no conversion.
        keyValue.key = serializable;
        int i = this.valueCase;
        if (i == 2) {
            keyValue.value = this.value;
        }
        if (i == 3) {
            keyValue.value = this.value;
        }
        if (i == 4) {
            keyValue.value = this.value;
        }
        if (i == 5) {
            keyValue.value = this.value;
        }
        if (i == 6) {
            keyValue.value = this.value;
        }
        // valueCase is set last, after value. A builder in case 0 therefore yields a message with
        // case 0 and a null value.
        keyValue.valueCase = i;
        onBuilt();
        return keyValue;
    }

    public final void mergeKeyValue(KeyValue keyValue) {
        // Merging the default instance changes nothing, so this returns before any onChanged call.
        if (keyValue == KeyValue.DEFAULT_INSTANCE) {
            return;
        }
        // An empty source key leaves this builder's key as it is. getKey has just stored the
        // source key back as a String, so the assignment copies a String.
        if (!keyValue.getKey().isEmpty()) {
            Serializable serializable = keyValue.key;
            this.key = serializable;
            onChanged();
        }
        // The source's active case replaces whatever case this builder had. Example: the builder
        // holds int 7 and the source holds bool true, so afterwards only bool true remains. A
        // source matching no branch leaves the value untouched.
        switch (KeyValue$ValueCase.forNumber(keyValue.valueCase)) {
            case STRING_VALUE:
                this.valueCase = 2;
                // The string and JSON cases copy the raw object, which may be a String or a q_2.
                this.value = keyValue.value;
                onChanged();
                break;
            case INT_VALUE: {
                long intValue = keyValue.getIntValue();
                this.valueCase = 3;
                this.value = Long.valueOf(intValue);
                onChanged();
                break;
            }
            case DOUBLE_VALUE: {
                double doubleValue = keyValue.getDoubleValue();
                this.valueCase = 4;
                this.value = Double.valueOf(doubleValue);
                onChanged();
                break;
            }
            case BOOL_VALUE: {
                boolean boolValue = keyValue.getBoolValue();
                this.valueCase = 5;
                this.value = Boolean.valueOf(boolValue);
                onChanged();
                break;
            }
            case JSON_VALUE:
                this.valueCase = 6;
                this.value = keyValue.value;
                onChanged();
                break;
            default:
                break;
        }
        mergeUnknownFields(KeyValue.unknownFieldsOf(keyValue));
        onChanged();
    }

    public final void mergeFromStream(u_2 input, h0_2 extensionRegistry) {
        KeyValue partial = null;
        KeyValue keyValue;
        try {
            try {
                KeyValue.PARSER.getClass();
                keyValue = new KeyValue(input, extensionRegistry);
            } catch (Throwable e) {
                // The parsing constructor throws InvalidProtocolBufferException without declaring it.
                if (e instanceof InvalidProtocolBufferException) {
                    // partial is set only for InvalidProtocolBufferException, taken from the
                    // message the parsing constructor stored in it. The outer catch merges it, so
                    // fields read before the error are kept.
                    partial = (KeyValue) ((InvalidProtocolBufferException) e).a;
                    throw ((InvalidProtocolBufferException) e).h();
                }
                throw e;
            }
        } catch (Throwable e) {
            if (partial != null) {
                mergeKeyValue(partial);
            }
            throw rethrow(e);
        }
        mergeKeyValue(keyValue);
    }

    public final void setKey(String str) {
        // getClass throws NullPointerException on a null argument before any state changes.
        str.getClass();
        this.key = str;
        onChanged();
    }

    public final void setStringValue(String str) {
        str.getClass();
        // Switches the oneof to the string case, dropping any value of another type.
        this.valueCase = 2;
        this.value = str;
        onChanged();
    }
}
