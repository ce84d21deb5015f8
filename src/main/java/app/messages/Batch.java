/*
 * Immutable message with a 64-bit value in field 1, a repeated list of KeyValue items in field 4,
 * and any unknown fields kept from input. The parsing constructor reads tagged fields until an end
 * tag or an unhandled tag, then freezes the list. BatchBuilder fills a fresh instance through the
 * builder constructor instead. getSerializedSize and writeTo walk the fields in the same order and
 * skip the same defaults, so the reported size matches what is written. Size, hash code and
 * initialization state are computed once and then cached.
 */
package app.messages;

import androidx.compose.runtime.d0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.G1_2;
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

public final class Batch extends
        R0_2 implements
        I1_2 {

    /**
     * Shared empty instance; toBuilder and BatchBuilder.mergeFrom compare against it by reference
     * to skip work.
     */
    public static final Batch defaultInstance = new Batch();
    public static final RecordParserFactory PARSER =
            new RecordParserFactory();
    private static final long serialVersionUID = 0L;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    public long value;

    public List items;

    public Batch() {
        memoizedIsInitialized = -1;
        value = 0L;
        items = Collections.emptyList();
    }

    /**
     * Parses a message from input, rejecting a null extension registry with NullPointerException
     * before any read. On failure the partly filled message is attached to the thrown exception so
     * a caller can still merge it.
     */
    public Batch(u_2 input, h0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) throw new NullPointerException();
        // Bit 2 records that items has been replaced by a private ArrayList, so later field-4
        // entries append to it instead of allocating again.
        int mutable_bitField0_ = 0;
        u2_2 unknownFieldsBuilder = x2_2.a();
        try {
            boolean done = false;
            while (!done) {
                // Tags follow the protobuf wire format: 8 = field 1 << 3 | wire type 0 (varint),
                // and 34 = field 4 << 3 | wire type 2 (length-delimited); 0 ends the loop.
                int tag = input.E();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // If field 1 appears more than once, only the last value read is kept.
                    case 8: {
                        value = input.G();
                        break;
                    }
                    case 34: {
                        // The first item swaps the immutable empty list for a mutable one; with
                        // two items the list is created once and both are appended.
                        if ((mutable_bitField0_ & 2) != 2) {
                            items = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }
                        items.add(
                                input.u(
                                        KeyValue.PARSER,
                                        extensionRegistry));
                        break;
                    }
                    default: {
                        // When the unknown-field handler returns false, parsing stops as if the
                        // end had been reached.
                        if (parseUnknownFieldProto3(
                                input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this lets BatchBuilder.parseAndMerge recover the fields read so far.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see only the protocol exception type, again
            // carrying the partial message.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.a = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so even a partial message handed out through
            // the exception has an unmodifiable list and its unknown fields set.
            if ((mutable_bitField0_ & 2) == 2) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.b();
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by BatchBuilder.buildPartial, which assigns value and items after this returns.
     */
    public Batch(E0_2 builder) {
        super(builder);
    }

    /**
     * Both this and shouldUseFieldBuilders return the same inherited flag; BatchBuilder uses them
     * to decide whether to create an items field builder.
     */
    public static boolean shouldUseFieldBuildersAlways() {
        return alwaysUseFieldBuilders;
    }

    public static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static x2_2 unknownFieldsOf(Batch message) {
        return message.unknownFields;
    }

    @Override
    public final x2_2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so an unknown state resolves to true and is cached.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;
        size = 0;
        long one = this.value;
        // Field 1 is left out when it is zero, matching writeTo, so a default value adds no bytes.
        if (one != 0L) {
            size += z_2.O(1, one);
        }
        // Each item adds its own tagged, length-prefixed size under field 4; an empty list adds
        // nothing.
        for (int fourmidable = 0; fourmidable < this.items.size(); fourmidable++) {
            size +=
                    z_2
                            .J(4, (G1_2) this.items.get(fourmidable));
        }
        // Unknown fields kept from parsing are counted, so serializing again preserves them.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final C1_2 newBuilderForType(F0_2 tree) {
        BatchBuilder mother = new BatchBuilder(tree);
        // The parent-taking builder constructor leaves items2 unset, so it is set here; otherwise
        // a later merge or add would hit a null list.
        mother.items2 = Collections.emptyList();
        if (Batch.shouldUseFieldBuilders()) {
            mother.ensureItemsBuilder();
        }
        return mother;
    }

    @Override
    public final BatchBuilder toBuilder() {
        // The default instance has nothing to merge, so a fresh builder is returned directly.
        if (this == defaultInstance) {
            return new BatchBuilder();
        }
        BatchBuilder copycat = new BatchBuilder();
        copycat.mergeFrom(this);
        return copycat;
    }

    @Override
    public final C1_2 newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    public final T1 getParserForType() {
        return PARSER;
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return defaultInstance;
    }

    @Override
    public final void writeTo(z_2 no) {
        // Field 1 is written only when nonzero, then each item as field 4, then unknown fields, in
        // step with getSerializedSize.
        long one = this.value;
        if (one != 0L) {
            no.l0(1, one);
        }
        for (int fourmidable = 0; fourmidable < this.items.size(); fourmidable++) {
            no.d0(4, (G1_2) this.items.get(fourmidable));
        }
        this.unknownFields.writeTo(no);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Batch)) {
            // Objects of another type go to the superclass comparison rather than being answered
            // false here.
            return super.equals(obj);
        }
        Batch partner = (Batch) obj;
        if (this.value != partner.value) return false;
        // List equality compares items in order, so the same items in a different order are
        // unequal.
        if (!this.items.equals(partner.items)) return false;
        if (!this.unknownFields.equals(partner.unknownFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A stored 0 counts as not yet computed, so a hash that works out to 0 is recomputed on
        // every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = N2_2.f(ProtoDescriptors.batchDescriptor, 779, 37, 1, 53);
        hash += c1_2.c(this.value);
        // Items contribute only when present, so a message without items hashes from value and
        // unknown fields alone.
        if (this.items.size() > 0) {
            hash = d0_2.w(hash, 37, 4, 53);
            hash += this.items.hashCode();
        }
        hash *= 29;
        hash += this.unknownFields.a.hashCode();
        return this.memoizedHashCode = hash;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 no = ProtoDescriptors.batchFieldAccessorTable;
        no.c(Batch.class, BatchBuilder.class);
        return no;
    }
}
