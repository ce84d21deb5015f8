/*
 * Holds a message with an optional nested q2_2 value, a long id and three repeated message lists,
 * and converts it to and from the protobuf wire format. The stream constructor reads fields 1 to 5
 * and collects repeated entries into fresh lists, which are made unmodifiable once reading ends or
 * fails. writeTo and getSerializedSize emit the same fields in the same order and must change
 * together. ReportBuilder builds and merges instances, with toBuilder and newBuilderForType as
 * entry points, and ReportParser wraps the parsing constructor.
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
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.R0_2;
import tortemex.com.google.protobuf.T1;
import tortemex.com.google.protobuf.c1_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class Report extends R0_2 implements I1_2 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message; toBuilder and ReportBuilder.mergeOther test for it by identity.
     */
    public static final Report DEFAULT_INSTANCE = new Report();
    public static final ReportParser PARSER = new ReportParser();
    public byte memoizedInitialized;
    /**
     * Null means field 1 is absent; getNested then returns q2_2.d instead.
     */
    public q2_2 nested;
    public long id;
    public List itemsA;
    public List itemsB;
    public List itemsC;

    public Report() {
        this.memoizedInitialized = -1;
        this.id = 0L;
        // All three lists share Collections.EMPTY_LIST, which rejects additions, so parsing and
        // building swap in their own list before adding to it.
        List emptyList = Collections.EMPTY_LIST;
        this.itemsA = emptyList;
        this.itemsB = emptyList;
        this.itemsC = emptyList;
    }

    /**
     * These four methods all return the same static flag from R0_2; ReportBuilder uses them to
     * decide whether to create field builders eagerly.
     */
    public static boolean alwaysUseFieldBuildersForItemsA() {
        return R0_2.alwaysUseFieldBuilders;
    }

    public static boolean alwaysUseFieldBuildersForItemsB() {
        return R0_2.alwaysUseFieldBuilders;
    }

    public static boolean alwaysUseFieldBuildersForItemsC() {
        return R0_2.alwaysUseFieldBuilders;
    }

    public static x2_2 getUnknownFieldsOf(Report report) {
        return report.unknownFields;
    }

    public static boolean alwaysUseFieldBuildersForTop() {
        return R0_2.alwaysUseFieldBuilders;
    }

    /**
     * Nested values are compared only when both sides have one; one present and one absent makes
     * the messages unequal. After that, id, the three lists element by element in order, and the
     * unknown fields must all match.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean hasNested;
        boolean otherHasNested;
        Report other;
        boolean result;
        boolean nestedEquals;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof Report)) {
            result = super.equals(obj);
        } else {
            other = (Report) obj;
            hasNested = this.nested != null;
            otherHasNested = other.nested != null;
            if (hasNested != otherHasNested) {
                result = false;
            } else {
                nestedEquals = !hasNested || getNested().equals(other.getNested());
                if (!nestedEquals || this.id != other.id || !this.itemsA.equals(other.itemsA) || !this.itemsB.equals(other.itemsB) || !this.itemsC.equals(other.itemsC) || !this.unknownFields.equals(other.unknownFields)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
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
     * A cached size other than -1 is reused. An absent nested value, a zero id and empty lists add
     * nothing. Each list element adds its own entry under field number 3, 4 or 5, so an itemsA
     * list of two items counts field 3 twice.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.nested != null) {
            size += z_2.J(1, getNested());
        }
        long id = this.id;
        if (id != 0) {
            size += z_2.O(2, id);
        }
        for (int i = 0; i < this.itemsA.size(); i++) {
            size += z_2.J(3, (G1_2) this.itemsA.get(i));
        }
        for (int i = 0; i < this.itemsB.size(); i++) {
            size += z_2.J(4, (G1_2) this.itemsB.get(i));
        }
        for (int i = 0; i < this.itemsC.size(); i++) {
            size += z_2.J(5, (G1_2) this.itemsC.get(i));
        }
        this.memoizedSize = size + this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final x2_2 getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Starts from the descriptor's hash plus 779 and folds in each field through d0_2.w with its
     * field number, then adds that field's own hash. id is folded in even when 0, but nested only
     * when present and each list only when non-empty. The total is multiplied by 29 and the hash
     * of unknownFields.a is added; a result of 0 is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int hash;
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            hash = memoizedHashCode;
        } else {
            memoizedHashCode =
                    (ProtoDescriptors.REPORT_DESCRIPTOR.hashCode() + 779);
            if (this.nested != null) {
                memoizedHashCode = d0_2.w(memoizedHashCode, 37, 1, 53) + getNested().hashCode();
            }
            memoizedHashCode = d0_2.w(memoizedHashCode, 37, 2, 53) + c1_2.c(this.id);
            if (this.itemsA.size() > 0) {
                memoizedHashCode = d0_2.w(memoizedHashCode, 37, 3, 53) + this.itemsA.hashCode();
            }
            if (this.itemsB.size() > 0) {
                memoizedHashCode = d0_2.w(memoizedHashCode, 37, 4, 53) + this.itemsB.hashCode();
            }
            if (this.itemsC.size() > 0) {
                memoizedHashCode = d0_2.w(memoizedHashCode, 37, 5, 53) + this.itemsC.hashCode();
            }
            this.memoizedHashCode =
                    (memoizedHashCode * 29) + this.unknownFields.a.hashCode();
            hash = this.memoizedHashCode;
        }
        return hash;
    }

    /**
     * Registers Report and ReportBuilder on the shared table through c on each call, before
     * returning the table.
     */
    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 table;
        table = ProtoDescriptors.REPORT_FIELD_ACCESSOR_TABLE;
        table.c(Report.class, ReportBuilder.class);
        return table;
    }

    /**
     * No field is required: -1 becomes 1 and gives true, a stored 1 gives true, and only a stored
     * 0 gives false.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedInitialized;
        boolean result = false;
        if (isInitialized == 1) {
            result = true;
        } else if (isInitialized != 0) {
            this.memoizedInitialized = (byte) 1;
            result = true;
        }
        return result;
    }

    /**
     * Never returns null: an absent nested field yields q2_2.d.
     */
    public final q2_2 getNested() {
        q2_2 result = this.nested;
        if (result == null) {
            result = q2_2.d;
        }
        return result;
    }

    /**
     * The default instance yields an empty builder; any other message is copied in through
     * mergeOther.
     */
    @Override
    public final ReportBuilder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new ReportBuilder();
        } else {
            ReportBuilder newBuilder = new ReportBuilder();
            newBuilder.mergeOther(this);
            return newBuilder;
        }
    }

    @Override
    public final C1_2 newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes fields in number order 1 to 5 and then the unknown fields, skipping a null nested
     * value and a zero id. Each list element is written as its own field entry, mirroring
     * getSerializedSize.
     */
    @Override
    public final void writeTo(z_2 output) {
        if (this.nested != null) {
            output.d0(1, getNested());
        }
        long id = this.id;
        if (id != 0) {
            output.l0(2, id);
        }
        for (int i = 0; i < this.itemsA.size(); i++) {
            output.d0(3, (G1_2) this.itemsA.get(i));
        }
        for (int i = 0; i < this.itemsB.size(); i++) {
            output.d0(4, (G1_2) this.itemsB.get(i));
        }
        for (int i = 0; i < this.itemsC.size(); i++) {
            output.d0(5, (G1_2) this.itemsC.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Starts the child builder with no nested value and the shared empty lists. When
     * alwaysUseFieldBuildersForTop is true, field builders for all three lists are created at
     * once.
     */
    @Override
    public final C1_2 newBuilderForType(F0_2 parent) {
        ReportBuilder newBuilder = new ReportBuilder(parent);
        newBuilder.nestedMessage = null;
        List emptyList = Collections.EMPTY_LIST;
        newBuilder.itemsA = emptyList;
        newBuilder.itemsB = emptyList;
        newBuilder.itemsC = emptyList;
        if (alwaysUseFieldBuildersForTop()) {
            newBuilder.getItemsAFieldBuilder();
            newBuilder.getItemsBFieldBuilder();
            newBuilder.getItemsCFieldBuilder();
        }
        return newBuilder;
    }

    /**
     * Reads tag by tag until tag 0 or a field that cannot be parsed. Tags are the field number
     * shifted left three bits plus the wire type: 10, 26, 34 and 42 are fields 1, 3, 4 and 5, all
     * length-delimited, while 16 is field 2 as a varint. itemsA elements are read with
     * Item.PARSER, and itemsB and itemsC elements with Entry.PARSER.
     */
    public Report(u_2 input, h0_2 extensionRegistry) {
        this();
        try {
            // A null registry fails here with NullPointerException.
            extensionRegistry.getClass();
            u2_2 unknownFieldsBuilder = x2_2.a();
            boolean done = false;
            // Bits 4, 8 and 16 mark itemsA, itemsB and itemsC as freshly allocated lists.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.E();
                        if (tag != 0) {
                            if (tag == 10) {
                                // If field 1 was already read, the new value is passed through d
                                // to a builder made from the old value, and that builder's partial
                                // build replaces the field. Otherwise the new value is stored as
                                // read.
                                q2_2 current = this.nested;
                                p2_2 nestedBuilder;
                                if (current != null) {
                                    nestedBuilder = current.toBuilder();
                                } else {
                                    nestedBuilder = null;
                                }
                                this.nested = (q2_2) input.u(q2_2.e, extensionRegistry);
                                if (nestedBuilder != null) {
                                    nestedBuilder.d(this.nested);
                                    this.nested = nestedBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 16) {
                                // Each occurrence of field 2 overwrites the previous id.
                                this.id = input.G();
                                continue;
                            }
                            if (tag == 26) {
                                // The first itemsA element read swaps the shared empty list for a
                                // new ArrayList and sets bit 4, so later elements append to that
                                // same list; fields 4 and 5 do the same with bits 8 and 16.
                                if ((mutableBits & 4) != 4) {
                                    this.itemsA = new ArrayList<>();
                                    mutableBits |= 4;
                                }
                                this.itemsA.add(input.u(Item.PARSER, extensionRegistry));
                                continue;
                            }
                            if (tag == 34) {
                                if ((mutableBits & 8) != 8) {
                                    this.itemsB = new ArrayList<>();
                                    mutableBits |= 8;
                                }
                                this.itemsB.add(input.u(Entry.PARSER, extensionRegistry));
                                continue;
                            }
                            if (tag == 42) {
                                if ((mutableBits & 16) != 16) {
                                    this.itemsC = new ArrayList<>();
                                    mutableBits |= 16;
                                }
                                this.itemsC.add(input.u(Entry.PARSER, extensionRegistry));
                                continue;
                            }
                            if (parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        // End of input, or a field that could not be parsed.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partially read message travels on the exception;
                        // ReportBuilder.mergeFromStream takes it back from e.a.
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // On failure, owned lists are sealed and unknown fields set before rethrowing,
                    // so the partial message on the exception is in the same state as a finished
                    // one.
                    if ((mutableBits & 4) == 4) {
                        this.itemsA = Collections.unmodifiableList(this.itemsA);
                    }
                    if ((mutableBits & 8) == 8) {
                        this.itemsB = Collections.unmodifiableList(this.itemsB);
                    }
                    if ((mutableBits & 16) == 16) {
                        this.itemsC = Collections.unmodifiableList(this.itemsC);
                    }
                    this.unknownFields = unknownFieldsBuilder.b();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            // Only lists this constructor allocated are wrapped; lists still holding the shared
            // empty list already reject changes.
            if ((mutableBits & 4) == 4) {
                this.itemsA = Collections.unmodifiableList(this.itemsA);
            }
            if ((mutableBits & 8) == 8) {
                this.itemsB = Collections.unmodifiableList(this.itemsB);
            }
            if ((mutableBits & 16) == 16) {
                this.itemsC = Collections.unmodifiableList(this.itemsC);
            }
            this.unknownFields = unknownFieldsBuilder.b();
            makeExtensionsImmutable();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Used by ReportBuilder.buildPartial, which then assigns every field itself.
     */
    public Report(E0_2 builder) {
        super(builder);
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable, checked or not, leaves the
     * parsing constructor unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
