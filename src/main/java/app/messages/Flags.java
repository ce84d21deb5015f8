/*
 * Holds two boolean fields, enabled and verbose, as a message that reads and writes the protobuf
 * wire format. The stream constructor fills the fields from wire tags 8 and 16 and hands every
 * other tag to parseUnknownFieldProto3. writeTo emits only flags that are true, followed by the
 * unknown fields, and getSerializedSize must count exactly the same entries. Size, hash and
 * initialization results are cached in fields on first use. getParserForType returns the shared
 * PARSER, and builders come from FlagMessageBuilder through toBuilder or newBuilderForType.
 */
package app.messages;

import java.io.IOException;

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
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class Flags extends R0_2 implements I1_2 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message; toBuilder compares against it by identity to skip copying.
     */
    public static final Flags DEFAULT_INSTANCE = new Flags();
    public static final FlagParser PARSER = new FlagParser();
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    public byte memoizedInitialized;
    public boolean enabled;
    public boolean verbose;

    public Flags() {
        this.memoizedInitialized = -1;
        this.enabled = false;
        this.verbose = false;
    }

    public static x2_2 getUnknownFieldsOf(Flags flags) {
        return flags.unknownFields;
    }

    /**
     * Two Flags are equal when both booleans and the unknown fields match; an object of any other
     * type is handed to the superclass equals.
     */
    @Override
    public final boolean equals(Object obj) {
        Flags other;
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof Flags)) {
            result = super.equals(obj);
        } else {
            other = (Flags) obj;
            result = this.enabled == other.enabled
                    && this.verbose == other.verbose
                    && this.unknownFields.equals(other.unknownFields);
        }
        return result;
    }

    /**
     * The default instance has no fields to carry over, so it gets a bare builder; any other
     * message is passed to mergeMessage on a new builder.
     */
    @Override
    public final FlagMessageBuilder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new FlagMessageBuilder();
        } else {
            FlagMessageBuilder newBuilder = new FlagMessageBuilder();
            newBuilder.mergeMessage(this);
            return newBuilder;
        }
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final T1 getParserForType() {
        return PARSER;
    }

    /**
     * A cached size other than -1 is returned as is. Otherwise only true flags count, matching
     * writeTo, which skips false ones; for example, with enabled true and verbose false the size
     * is z_2.x(1) plus the unknown fields' size.
     */
    @Override
    public final int getSerializedSize() {
        int serialized = this.memoizedSize;
        if (serialized != -1) {
            return serialized;
        }
        serialized = 0;
        if (this.enabled) {
            serialized = 0 + z_2.x(1);
        }
        if (this.verbose) {
            serialized += z_2.x(2);
        }
        this.memoizedSize = serialized + this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final x2_2 getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Zero in memoizedHashCode means not computed, so a hash that works out to 0 is rebuilt on
     * each call. The descriptor and both booleans are folded in with multipliers 37, 53 and 29 and
     * field number 2, and the hash of unknownFields.a is added last.
     */
    @Override
    public final int hashCode() {
        int hash;
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            hash = memoizedHashCode;
        } else {
            memoizedHashCode = N2_2.f(ProtoDescriptors.FLAGS_DESCRIPTOR, 779, 37, 1, 53) + c1_2.b(this.enabled);
            hash = (memoizedHashCode * 37) + 2;
            this.memoizedHashCode =
                    (((hash * 53) + c1_2.b(this.verbose)) * 29) + this.unknownFields.a.hashCode();
            hash = this.memoizedHashCode;
        }
        return hash;
    }

    /**
     * Registers Flags and FlagMessageBuilder on the shared static table through c on every call,
     * before returning the table.
     */
    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 table;
        table = ProtoDescriptors.FLAGS_FIELD_ACCESSOR_TABLE;
        table.c(Flags.class, FlagMessageBuilder.class);
        return table;
    }

    /**
     * No field can be missing, so an unchecked state (-1) becomes 1 and the answer is true; only a
     * stored 0 gives false.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedInitialized;
        boolean result;
        if (isInitialized == 1) {
            result = true;
        } else if (isInitialized == 0) {
            result = false;
        } else {
            this.memoizedInitialized = (byte) 1;
            result = true;
        }
        return result;
    }

    @Override
    public final C1_2 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes field 1 and then field 2, each only when true, so a message with both flags false
     * writes just its unknown fields; getSerializedSize must count the same entries.
     */
    @Override
    public final void writeTo(z_2 output) {
        boolean value = this.enabled;
        if (value) {
            output.S(1, value);
        }
        value = this.verbose;
        if (value) {
            output.S(2, value);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final C1_2 newBuilderForType(F0_2 parent) {
        return new FlagMessageBuilder(parent);
    }

    /**
     * Reads fields until tag 0 arrives or parseUnknownFieldProto3 rejects a field. A tag is the
     * field number shifted left three bits plus the wire type, so 8 is field 1 and 16 is field 2,
     * both varints. A repeated tag overwrites the earlier value.
     */
    public Flags(u_2 input, h0_2 extensionRegistry) {
        this();
        try {
            // Fails at once with NullPointerException if the registry is null.
            extensionRegistry.getClass();
            u2_2 unknownFieldsBuilder = x2_2.a();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.E();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.enabled = input.k();
                                continue;
                            }
                            if (tag == 16) {
                                this.verbose = input.k();
                                continue;
                            }
                            if (parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        // End of input, or a field that could not be parsed.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, so a caller can
                        // recover what was read before the error.
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Unknown fields are still set and extensions frozen before rethrowing, so the
                    // message attached to the exception is complete as far as parsing got.
                    this.unknownFields = unknownFieldsBuilder.b();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFieldsBuilder.b();
            makeExtensionsImmutable();
        } catch (Throwable e) {
            // Rethrows without wrapping; see rethrowUnchecked.
            throw rethrowUnchecked(e);
        }
    }

    public Flags(E0_2 builder) {
        super(builder);
    }

    /**
     * The cast to T is erased at run time, so this throws the given throwable unchanged, checked
     * or not, without the caller declaring it. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
