/*
 * Accumulates the fields of a Report and produces instances through buildPartial and build. Each
 * repeated list lives either in a plain list field or, once its get...FieldBuilder method has run,
 * in an a2 field builder that takes over the list. Bits 4, 8 and 16 of bitField0 record whether
 * itemsA, itemsB or itemsC is a list this builder owns and may add to. mergeOther copies a Report
 * in field by field, and mergeFromStream parses a Report and then merges it. buildPartial seals
 * owned lists so that the built Report and this builder can share them.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.D_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.G1_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.I_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.a2;
import tortemex.com.google.protobuf.a_2;
import tortemex.com.google.protobuf.e_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;

public final class ReportBuilder extends E0_2 implements I1_2 {
    /**
     * A set bit 4, 8 or 16 means itemsA, itemsB or itemsC is a mutable list created here. A clear
     * bit means the list may be shared with a Report or be the empty list, and must be copied
     * before anything is added.
     */
    public int bitField0;
    /**
     * Becomes the built Report's id.
     */
    public long value;
    /**
     * Null means no nested value; buildPartial passes it through as is.
     */
    public q2_2 nestedMessage;
    public a2 itemsAFieldBuilder;
    public a2 itemsBFieldBuilder;
    public a2 itemsCFieldBuilder;
    public List itemsA;
    public List itemsB;
    public List itemsC;

    /**
     * Builds without a parent. Lists start as the shared empty list, and field builders for all
     * three are created straight away when alwaysUseFieldBuildersForTop is true.
     */
    public ReportBuilder() {
        super(null);
        this.nestedMessage = null;
        List emptyList = Collections.EMPTY_LIST;
        this.itemsA = emptyList;
        this.itemsB = emptyList;
        this.itemsC = emptyList;
        if (Report.alwaysUseFieldBuildersForTop()) {
            getItemsAFieldBuilder();
            getItemsBFieldBuilder();
            getItemsCFieldBuilder();
        }
    }

    @Override
    public final C1_2 addRepeatedField(I_2 field, Object obj) {
        addRepeatedField_2(field, obj);
        return this;
    }

    /**
     * buildPartial resets the initialization cache to -1, and Report.isInitialized turns that into
     * true, so the exception branch is not reached for a freshly built Report.
     */
    @Override
    public final D1_2 build() {
        Report result = buildPartial();
        boolean initialized = result.isInitialized();
        if (initialized) {
            return result;
        } else {
            throw a_2.newUninitializedMessageException(result);
        }
    }

    /**
     * For each list without a field builder, an owned mutable list is wrapped as unmodifiable, its
     * bit is cleared, and the same list object goes into the result. A later merge then sees the
     * cleared bit and copies before adding, so it cannot alter the built Report. Lists held by a
     * field builder come from its g instead. Example: a bitField0 of 12 becomes 12 & -5 = 8 after
     * itemsA, then 8 & -9 = 0 after itemsB.
     */
    @Override
    public final Report buildPartial() {
        a2 fieldBuilder;
        Report result = new Report(this);
        result.memoizedInitialized = (byte) -1;
        int from_bitField0_ = this.bitField0;
        result.nested = this.nestedMessage;
        result.id = this.value;
        fieldBuilder = this.itemsAFieldBuilder;
        if (fieldBuilder == null) {
            if ((from_bitField0_ & 4) == 4) {
                this.itemsA = Collections.unmodifiableList(this.itemsA);
                this.bitField0 = from_bitField0_ & -5;
            }
            result.itemsA = this.itemsA;
        } else {
            result.itemsA = fieldBuilder.g();
        }
        fieldBuilder = this.itemsBFieldBuilder;
        if (fieldBuilder == null) {
            if ((this.bitField0 & 8) == 8) {
                this.itemsB = Collections.unmodifiableList(this.itemsB);
                this.bitField0 &= -9;
            }
            result.itemsB = this.itemsB;
        } else {
            result.itemsB = fieldBuilder.g();
        }
        fieldBuilder = this.itemsCFieldBuilder;
        if (fieldBuilder == null) {
            if ((this.bitField0 & 16) == 16) {
                this.itemsC = Collections.unmodifiableList(this.itemsC);
                this.bitField0 &= -17;
            }
            result.itemsC = this.itemsC;
        } else {
            result.itemsC = fieldBuilder.g();
        }
        onBuilt();
        return result;
    }

    @Override
    public final Object clone() {
        return (ReportBuilder) clone_2();
    }

    /**
     * Runs only once. The a2 receives the current list, whether that list is owned (bit 8), the
     * parent for children and isClean. The plain itemsB field is then set to null, so code must
     * check itemsBFieldBuilder before touching itemsB.
     */
    public final a2 getItemsBFieldBuilder() {
        if (this.itemsBFieldBuilder == null) {
            this.itemsBFieldBuilder =
                    new a2(
                            this.itemsB,
                            (this.bitField0 & 8) == 8,
                            getParentForChildren(),
                            isClean());
            this.itemsB = null;
        }
        return this.itemsBFieldBuilder;
    }

    /**
     * Same hand-over as for itemsB, using bit 16; itemsC is null afterwards.
     */
    public final a2 getItemsCFieldBuilder() {
        if (this.itemsCFieldBuilder == null) {
            this.itemsCFieldBuilder =
                    new a2(
                            this.itemsC,
                            (this.bitField0 & 16) == 16,
                            getParentForChildren(),
                            isClean());
            this.itemsC = null;
        }
        return this.itemsCFieldBuilder;
    }

    /**
     * Same hand-over as for itemsB, using bit 4; itemsA is null afterwards.
     */
    public final a2 getItemsAFieldBuilder() {
        if (this.itemsAFieldBuilder == null) {
            this.itemsAFieldBuilder =
                    new a2(
                            this.itemsA,
                            (this.bitField0 & 4) == 4,
                            getParentForChildren(),
                            isClean());
            this.itemsA = null;
        }
        return this.itemsAFieldBuilder;
    }

    /**
     * Merges other into this builder field by field, and returns at once for the default instance.
     * A present nested value is combined with or taken into this builder, a non-zero id replaces
     * value, and non-empty lists are appended or shared. Unknown fields are then merged.
     */
    public final void mergeOther(Report other) {
        a2 fieldBuilder;
        if (other == Report.DEFAULT_INSTANCE) {
            return;
        }
        if (other.nested != null) {
            q2_2 otherNested = other.getNested();
            q2_2 current = this.nestedMessage;
            // When a nested value is already held, a builder from q2_2.d receives the current
            // value and then the other's value through d, and its partial build becomes the new
            // value. Otherwise the other's value is taken directly.
            if (current != null) {
                p2_2 builder = q2_2.d.toBuilder();
                builder.d(current);
                builder.d(otherNested);
                this.nestedMessage = (q2_2) builder.buildPartial();
            } else {
                this.nestedMessage = otherNested;
            }
            onChanged();
        }
        long other_id = other.id;
        // A zero id in other counts as unset and leaves value alone.
        if (other_id != 0) {
            this.value = other_id;
            onChanged();
        }
        fieldBuilder = this.itemsAFieldBuilder;
        if (fieldBuilder == null) {
            if (!other.itemsA.isEmpty()) {
                // An empty own list is replaced by other's list object itself with bit 4 cleared,
                // so nothing is copied until something is added. A non-empty list this builder
                // does not own is first copied into a new ArrayList with bit 4 set, then other's
                // entries are appended. Example: a shared [x] plus other's [y, z] becomes a copied
                // [x], then [x, y, z].
                if (this.itemsA.isEmpty()) {
                    this.itemsA = other.itemsA;
                    this.bitField0 = this.bitField0 & -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.itemsA = new ArrayList(this.itemsA);
                        this.bitField0 |= 4;
                    }
                    this.itemsA.addAll(other.itemsA);
                }
                onChanged();
            }
        } else {
            if (!other.itemsA.isEmpty()) {
                // When the field builder's b is empty, its a is cleared, the field builder is
                // dropped, and other's list is taken as a shared list with bit 4 cleared. A new
                // field builder is then made only if alwaysUseFieldBuildersForItemsA is true.
                // Otherwise other's elements are handed to the field builder through b.
                if (fieldBuilder.b.isEmpty()) {
                    fieldBuilder.a = null;
                    this.itemsAFieldBuilder = null;
                    this.itemsA = other.itemsA;
                    this.bitField0 &= -5;
                    if (Report.alwaysUseFieldBuildersForItemsA()) {
                        fieldBuilder = getItemsAFieldBuilder();
                    } else {
                        fieldBuilder = null;
                    }
                    this.itemsAFieldBuilder = fieldBuilder;
                } else {
                    fieldBuilder.b(other.itemsA);
                }
            }
        }
        // itemsB follows the same rules as itemsA, using bit 8 and mask -9.
        fieldBuilder = this.itemsBFieldBuilder;
        if (fieldBuilder == null) {
            if (!other.itemsB.isEmpty()) {
                if (this.itemsB.isEmpty()) {
                    this.itemsB = other.itemsB;
                    this.bitField0 = this.bitField0 & -9;
                } else {
                    if ((this.bitField0 & 8) != 8) {
                        this.itemsB = new ArrayList(this.itemsB);
                        this.bitField0 |= 8;
                    }
                    this.itemsB.addAll(other.itemsB);
                }
                onChanged();
            }
        } else {
            if (!other.itemsB.isEmpty()) {
                if (fieldBuilder.b.isEmpty()) {
                    fieldBuilder.a = null;
                    this.itemsBFieldBuilder = null;
                    this.itemsB = other.itemsB;
                    this.bitField0 &= -9;
                    if (Report.alwaysUseFieldBuildersForItemsB()) {
                        fieldBuilder = getItemsBFieldBuilder();
                    } else {
                        fieldBuilder = null;
                    }
                    this.itemsBFieldBuilder = fieldBuilder;
                } else {
                    this.itemsBFieldBuilder.b(other.itemsB);
                }
            }
        }
        // itemsC follows the same rules as itemsA, using bit 16 and mask -17.
        fieldBuilder = this.itemsCFieldBuilder;
        if (fieldBuilder == null) {
            if (!other.itemsC.isEmpty()) {
                if (this.itemsC.isEmpty()) {
                    this.itemsC = other.itemsC;
                    this.bitField0 = this.bitField0 & -17;
                } else {
                    if ((this.bitField0 & 16) != 16) {
                        this.itemsC = new ArrayList(this.itemsC);
                        this.bitField0 |= 16;
                    }
                    this.itemsC.addAll(other.itemsC);
                }
                onChanged();
            }
        } else {
            if (!other.itemsC.isEmpty()) {
                if (fieldBuilder.b.isEmpty()) {
                    fieldBuilder.a = null;
                    this.itemsCFieldBuilder = null;
                    this.itemsC = other.itemsC;
                    this.bitField0 &= -17;
                    if (Report.alwaysUseFieldBuildersForItemsC()) {
                        fieldBuilder = getItemsCFieldBuilder();
                    } else {
                        fieldBuilder = null;
                    }
                    this.itemsCFieldBuilder = fieldBuilder;
                } else {
                    this.itemsCFieldBuilder.b(other.itemsC);
                }
            }
        }
        // Runs for any non-default other, even when all of its fields are empty.
        x2_2 unknownFields_of_other = Report.getUnknownFieldsOf(other);
        mergeUnknownFields(unknownFields_of_other);
        onChanged();
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return Report.DEFAULT_INSTANCE;
    }

    @Override
    public final D_2 getDescriptorForType() {
        return ProtoDescriptors.REPORT_DESCRIPTOR;
    }

    /**
     * Parses a whole Report from the stream with the parsing constructor and merges it through
     * mergeOther. If parsing fails with InvalidProtocolBufferException, the partial Report taken
     * from e.a is merged before the error propagates, so fields read before the failure stay in
     * this builder.
     */
    public final void mergeFromStream(u_2 input, h0_2 extensionRegistry) {
        try {
            Report partial = null;
            Report parsed;
            try {
                try {
                    // Lets the catch below compile: the parsing constructor rethrows its errors unchecked.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    Report.PARSER.getClass();
                    parsed = new Report(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (Report) e.a;
                    // The throwable returned by e.h() is what propagates, not e itself.
                    throw e.h();
                }
            } catch (Throwable e) {
                // Keep whatever was read before the failure.
                if (partial != null) {
                    mergeOther(partial);
                }
                throw e;
            }
            mergeOther(parsed);
        } catch (Throwable th) {
            // Rethrown unwrapped, checked or not; see rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 table;
        table = ProtoDescriptors.REPORT_FIELD_ACCESSOR_TABLE;
        table.c(Report.class, ReportBuilder.class);
        return table;
    }

    /**
     * Both stream-merging overrides delegate to mergeFromStream and return this builder.
     */
    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 mergeUnknownFields_2(x2_2 fields) {
        return (ReportBuilder) mergeUnknownFields(fields);
    }

    @Override
    public final C1_2 setField(I_2 field, Object obj) {
        setField_2(field, obj);
        return this;
    }

    @Override
    public final E0_2 setUnknownFields_2(x2_2 fields) {
        return (ReportBuilder) super.setUnknownFieldsProto3(fields);
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
        return Report.DEFAULT_INSTANCE;
    }

    @Override
    public final e_2 mergeFrom(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final C1_2 setUnknownFields(x2_2 fields) {
        return (ReportBuilder) super.setUnknownFieldsProto3(fields);
    }

    /**
     * Another Report goes through mergeOther; any other message type is left to the superclass
     * merge.
     */
    @Override
    public final a_2 mergeFrom(D1_2 other) {
        if (other instanceof Report) {
            mergeOther((Report) other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Same setup as the no-argument constructor, but the given parent is passed to the superclass.
     */
    public ReportBuilder(F0_2 parent) {
        super(parent);
        this.nestedMessage = null;
        List emptyList = Collections.EMPTY_LIST;
        this.itemsA = emptyList;
        this.itemsB = emptyList;
        this.itemsC = emptyList;
        if (Report.alwaysUseFieldBuildersForTop()) {
            getItemsAFieldBuilder();
            getItemsBFieldBuilder();
            getItemsCFieldBuilder();
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so any throwable passes through without wrapping
     * or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
