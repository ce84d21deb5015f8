/*
 * Holds one protobuf message that pairs a string key with at most one typed value: a string, a
 * 64-bit integer, a double, a boolean or a JSON string. The oneof is kept as a valueCase number
 * plus a single Object slot whose boxed type must match that number. The parsing constructor fills
 * both from wire data. getSerializedSize and writeTo emit field 1 only for a non-empty key, and
 * then only the value field that valueCase names. The key and the string-typed values may be held
 * either as a String or as a q_2, and each is switched lazily to the form its caller last needed.
 */
package app.messages;

import androidx.compose.runtime.d0_2;

import com.tortemex.tracer.grpc.KeyValue$ValueCase;

import java.io.IOException;
import java.io.Serializable;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.N2_2;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.R0_2;
import tortemex.com.google.protobuf.T1;
import tortemex.com.google.protobuf.c1_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.q_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class KeyValue extends R0_2 implements I1_2 {
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message with an empty key and valueCase 0. toBuilder and
     * KeyValueBuilder.mergeKeyValue compare against it by identity to skip work.
     */
    public static final KeyValue DEFAULT_INSTANCE = new KeyValue();
    public static final FlagsParser PARSER = new FlagsParser();
    /**
     * Names the member that value holds: 0 for none, then 2 for string, 3 for long, 4 for double,
     * 5 for boolean and 6 for JSON string. Every getter, equals, hashCode and the size and write
     * code cast value by this number, so the two must always change together.
     */
    public int valueCase;
    public Object value;
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a q_2. It is volatile so that a swap between the two forms, made by
     * getKey, getSerializedSize or writeTo, is seen by other threads.
     */
    public volatile Serializable key;

    public KeyValue() {
        this.valueCase = 0;
        this.memoizedIsInitialized = -1;
        this.key = "";
    }

    /**
     * Reads fields until tag 0, or until an unknown field that parseUnknownFieldProto3 declines.
     * Tags follow protobuf's rule of field number times eight plus wire type: 10 is field 1
     * length-delimited, 24 is field 3 varint, 33 is field 4 fixed64 and 40 is field 5 varint. Each
     * value tag overwrites valueCase and value, so the last oneof member on the wire wins.
     */
    public KeyValue(u_2 input, h0_2 extensionRegistry) {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        u2_2 unknownFieldsBuilder = x2_2.a();
        boolean done = false;
        while (!done) {
            try {
                try {
                    try {
                        int tag = input.E();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.key = input.D();
                        } else if (tag == 18) {
                            String stringValue = input.D();
                            this.valueCase = 2;
                            this.value = stringValue;
                        } else if (tag == 24) {
                            this.valueCase = 3;
                            this.value = Long.valueOf(input.t());
                        } else if (tag == 33) {
                            this.valueCase = 4;
                            this.value = Double.valueOf(input.m());
                        } else if (tag == 40) {
                            this.valueCase = 5;
                            this.value = Boolean.valueOf(input.k());
                        } else if (tag == 50) {
                            String jsonValue = input.D();
                            this.valueCase = 6;
                            this.value = jsonValue;
                        } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Stores this half-filled message in the exception's a field.
                        // KeyValueBuilder.mergeFromStream reads it back from there and merges what
                        // was parsed before the failure.
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures are wrapped the same way, so callers only see
                        // InvalidProtocolBufferException carrying the partial message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable e) {
                    // On any failure the unknown fields gathered so far are still attached before
                    // the exception leaves, so the partial message carries them too.
                    this.unknownFields = unknownFieldsBuilder.b();
                    makeExtensionsImmutable();
                    throw e;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
        this.unknownFields = unknownFieldsBuilder.b();
        makeExtensionsImmutable();
    }

    public KeyValue(E0_2 builder) {
        super(builder);
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 fieldAccessorTable = ProtoDescriptors.keyValueFieldAccessorTable;
        fieldAccessorTable.c(KeyValue.class, KeyValueBuilder.class);
        return fieldAccessorTable;
    }

    /**
     * Static accessor so that KeyValueBuilder.mergeKeyValue can read another message's inherited
     * unknownFields.
     */
    public static x2_2 unknownFieldsOf(KeyValue keyValue) {
        return keyValue.unknownFields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValue)) {
            return super.equals(obj);
        }
        KeyValue keyValue = (KeyValue) obj;
        // Two messages are equal only when key, value case, active value and unknown fields all
        // match. For case 0, no branch below runs, so equals stays true from this line.
        boolean equals = getKey().equals(keyValue.getKey()) && KeyValue$ValueCase.forNumber(this.valueCase).equals(KeyValue$ValueCase.forNumber(keyValue.valueCase));
        if (!equals) {
            return false;
        }
        int i = this.valueCase;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            equals = getJsonValue().equals(keyValue.getJsonValue());
                        }
                    } else {
                        equals = getBoolValue() == keyValue.getBoolValue();
                    }
                } else {
                    // Compares bit patterns, so NaN equals NaN, while 0.0 and -0.0 differ.
                    equals = Double.doubleToLongBits(getDoubleValue()) == Double.doubleToLongBits(keyValue.getDoubleValue());
                }
            } else {
                equals = getIntValue() == keyValue.getIntValue();
            }
        } else {
            equals = getStringValue().equals(keyValue.getStringValue());
        }
        if (equals && this.unknownFields.equals(keyValue.unknownFields)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false instead of failing when another case is active. getIntValue and getDoubleValue
     * follow the same pattern, returning 0 and 0.0.
     */
    public final boolean getBoolValue() {
        if (this.valueCase == 5) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final long getIntValue() {
        if (this.valueCase == 3) {
            return ((Long) this.value).longValue();
        }
        return 0;
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    @Override
    public final T1 getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not computed. The result is cached, so any field changed after the first call
        // would not be reflected here.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        Serializable currentKey = this.key;
        q_2 keyBytes;
        // Converts a String key to q_2 once and stores it back, so a later writeTo reuses the
        // converted form.
        if (currentKey instanceof String) {
            keyBytes = q_2.h((String) currentKey);
            this.key = keyBytes;
        } else {
            keyBytes = (q_2) currentKey;
        }
        // An empty key adds nothing, in step with writeTo, which skips field 1 in that case.
        int computeStringSize = !keyBytes.isEmpty() ? R0_2.computeStringSize(1, this.key) : 0;
        if (this.valueCase == 2) {
            computeStringSize += R0_2.computeStringSize(2, this.value);
        }
        if (this.valueCase == 3) {
            computeStringSize += z_2.H(3, ((Long) this.value).longValue());
        }
        if (this.valueCase == 4) {
            ((Double) this.value).getClass();
            computeStringSize += z_2.A(4);
        }
        if (this.valueCase == 5) {
            ((Boolean) this.value).getClass();
            computeStringSize += z_2.x(5);
        }
        if (this.valueCase == 6) {
            computeStringSize += R0_2.computeStringSize(6, this.value);
        }
        // Unknown fields kept from parsing are counted as well, so they survive a parse-then-write
        // round trip.
        int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final x2_2 getUnknownFields() {
        return this.unknownFields;
    }

    public final String getJsonValue() {
        // When case 6 is not active the result is the empty default. A q_2 value is converted to a
        // String and cached back, but only while case 6 is still the active case.
        Object jsonValue = this.valueCase == 6 ? this.value : "";
        if (jsonValue instanceof String) {
            return (String) jsonValue;
        }
        String string = ((q_2) jsonValue).p();
        if (this.valueCase == 6) {
            this.value = string;
        }
        return string;
    }

    @Override
    public final int hashCode() {
        int memoizedHash = this.memoizedHashCode;
        // Zero doubles as "not computed", so a hash that really is 0 is recomputed on every call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Starts from N2_2.f over the descriptor plus the key's hash. Each case branch then folds
        // in its field number and the value's hash through d0_2.w.
        int hashCode = getKey().hashCode() + N2_2.f(ProtoDescriptors.keyValueDescriptor, 779, 37, 1, 53);
        int i = this.valueCase;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            hashCode = getJsonValue().hashCode() + d0_2.w(hashCode, 37, 6, 53);
                        }
                    } else {
                        hashCode = c1_2.b(getBoolValue()) + d0_2.w(hashCode, 37, 5, 53);
                    }
                } else {
                    // Hashes the bit pattern, matching the bitwise double comparison in equals.
                    hashCode = c1_2.c(Double.doubleToLongBits(getDoubleValue())) + d0_2.w(hashCode, 37, 4, 53);
                }
            } else {
                hashCode = c1_2.c(getIntValue()) + d0_2.w(hashCode, 37, 3, 53);
            }
        } else {
            hashCode = getStringValue().hashCode() + d0_2.w(hashCode, 37, 2, 53);
        }
        // Multiplies by 29 before adding the unknown fields' hash, and stores the result for later
        // calls.
        int hashCode2 = this.unknownFields.a.hashCode() + (hashCode * 29);
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    public final String getKey() {
        Serializable currentKey = this.key;
        if (currentKey instanceof String) {
            return (String) currentKey;
        }
        // Converts a q_2 key to a String on first read and stores it back, so later reads take the
        // String path.
        String string = ((q_2) currentKey).p();
        this.key = string;
        return string;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // This code only ever stores 1, so an unset memo becomes true on the first call.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public final String getStringValue() {
        Object stringValue = this.valueCase == 2 ? this.value : "";
        if (stringValue instanceof String) {
            return (String) stringValue;
        }
        String string = ((q_2) stringValue).p();
        if (this.valueCase == 2) {
            this.value = string;
        }
        return string;
    }

    @Override
    public final KeyValueBuilder toBuilder() {
        // The default instance has nothing to merge, so an empty builder is returned directly.
        if (this == DEFAULT_INSTANCE) {
            return new KeyValueBuilder();
        }
        KeyValueBuilder keyValueBuilder = new KeyValueBuilder();
        keyValueBuilder.mergeKeyValue(this);
        return keyValueBuilder;
    }

    @Override
    public final C1_2 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final void writeTo(z_2 output) {
        try {
            Serializable currentKey = this.key;
            q_2 keyBytes;
            if (currentKey instanceof String) {
                keyBytes = q_2.h((String) currentKey);
                this.key = keyBytes;
            } else {
                keyBytes = (q_2) currentKey;
            }
            if (!keyBytes.isEmpty()) {
                R0_2.writeString(output, 1, this.key);
            }
            if (this.valueCase == 2) {
                R0_2.writeString(output, 2, this.value);
            }
            if (this.valueCase == 3) {
                output.l0(3, ((Long) this.value).longValue());
            }
            if (this.valueCase == 4) {
                output.W(((Double) this.value).doubleValue(), 4);
            }
            if (this.valueCase == 5) {
                output.S(5, ((Boolean) this.value).booleanValue());
            }
            if (this.valueCase == 6) {
                R0_2.writeString(output, 6, this.value);
            }
            this.unknownFields.writeTo(output);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final C1_2 newBuilderForType(F0_2 parent) {
        KeyValueBuilder keyValueBuilder = new KeyValueBuilder(parent);
        keyValueBuilder.valueCase = 0;
        keyValueBuilder.key = "";
        return keyValueBuilder;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
