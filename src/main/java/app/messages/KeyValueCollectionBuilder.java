/*
 * Builder for MetricsReport messages holding an optional q2_2 reporter and a repeated list of
 * entries. The list lives in one of two places: the plain entries list while entriesFieldBuilder
 * is null, or inside entriesFieldBuilder once getEntriesFieldBuilder has moved it there, after
 * which entries is null. Bit 2 of bitField0 records whether entries is a private mutable copy.
 * While that bit is clear, the list may be shared or the empty constant, so it is copied before
 * any add. buildPartial hands the list to a new MetricsReport, and mergeCollection and
 * mergeFromStream combine reports into this builder.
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
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.a2;
import tortemex.com.google.protobuf.a_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;

public final class KeyValueCollectionBuilder extends E0_2 implements I1_2 {
    public List entries;
    public a2 entriesFieldBuilder;
    /**
     * Holds the reporter that buildPartial passes to MetricsReport.reporter.
     */
    public q2_2 keyValue;
    /**
     * Only the bit with value 2 is used here. Since -3 is ~2, "&= -3" clears just that bit.
     */
    public int bitField0;

    /**
     * Starts with no reporter and the shared immutable empty list. When
     * MetricsReport.alwaysUseFieldBuilders() is true, the list moves into a field builder at once.
     */
    public KeyValueCollectionBuilder() {
        super(null);
        this.keyValue = null;
        this.entries = Collections.EMPTY_LIST;
        if (MetricsReport.alwaysUseFieldBuilders()) {
            getEntriesFieldBuilder();
        }
    }

    /**
     * Leaves every field at its Java default, so entries is null here rather than an empty list.
     */
    public KeyValueCollectionBuilder(F0_2 parent) {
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
        return (KeyValueCollectionBuilder) clone_2();
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return MetricsReport.DEFAULT_INSTANCE;
    }

    @Override
    public final D_2 getDescriptorForType() {
        return ProtoDescriptors.metricsReportDescriptor;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 fieldAccessorTable = ProtoDescriptors.metricsReportFieldAccessorTable;
        fieldAccessorTable.c(MetricsReport.class, KeyValueCollectionBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final C1_2 setField(tortemex.com.google.protobuf.I_2 field, Object fieldValue) {
        setField_2(field, fieldValue);
        return this;
    }

    @Override
    public final E0_2 setUnknownFields_2(x2_2 unknownFields) {
        return (KeyValueCollectionBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
        return MetricsReport.DEFAULT_INSTANCE;
    }

    @Override
    public final tortemex.com.google.protobuf.e_2 mergeFrom(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final C1_2 setUnknownFields(x2_2 unknownFields) {
        return (KeyValueCollectionBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final a_2 mergeUnknownFields_2(x2_2 unknownFields) {
        return (KeyValueCollectionBuilder) mergeUnknownFields(unknownFields);
    }

    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 mergeFrom(D1_2 other) {
        if (other instanceof MetricsReport) {
            mergeCollection((MetricsReport) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final D1_2 build() {
        MetricsReport buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a_2.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final MetricsReport buildPartial() {
        MetricsReport metricsReport = new MetricsReport(this);
        metricsReport.memoizedIsInitialized = (byte) -1;
        int i = this.bitField0;
        q2_2 reporter = this.keyValue;
        metricsReport.reporter = reporter;
        a2 fieldBuilder = this.entriesFieldBuilder;
        if (fieldBuilder == null) {
            // A private ArrayList is wrapped as unmodifiable and bit 2 is cleared. The next add in
            // this builder then copies the list instead of changing the one the built message now
            // shares.
            if ((i & 2) == 2) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField0 &= -3;
            }
            metricsReport.items = this.entries;
        } else {
            metricsReport.items = fieldBuilder.g();
        }
        onBuilt();
        return metricsReport;
    }

    public final a2 getEntriesFieldBuilder() {
        if (this.entriesFieldBuilder == null) {
            // Created once, from the current list, whether that list is a private copy, the parent
            // and isClean(). entries is then nulled so that the field builder alone holds the
            // list.
            this.entriesFieldBuilder = new a2(this.entries, (this.bitField0 & 2) == 2, getParentForChildren(), isClean());
            this.entries = null;
        }
        return this.entriesFieldBuilder;
    }

    public final void mergeCollection(MetricsReport metricsReport) {
        if (metricsReport == MetricsReport.DEFAULT_INSTANCE) {
            return;
        }
        // With no reporter here, the incoming one is taken as it is. Otherwise a builder from
        // q2_2.d.toBuilder() is given the current reporter and then the incoming one, in that
        // order, and its buildPartial result is stored.
        if (metricsReport.reporter != null) {
            q2_2 reporter = metricsReport.getReporter();
            q2_2 current = this.keyValue;
            if (current != null) {
                p2_2 newBuilder = q2_2.d.toBuilder();
                newBuilder.d(current);
                newBuilder.d(reporter);
                this.keyValue = newBuilder.buildPartial();
            } else {
                this.keyValue = reporter;
            }
            onChanged();
        }
        if (this.entriesFieldBuilder == null) {
            // Plain-list path. An empty list here adopts the source's list without copying and
            // clears bit 2. Otherwise the list is copied once into an ArrayList and the source
            // items are appended. Example: [a] merged with [b, c] gives a new ArrayList [a, b, c]
            // with bit 2 set.
            if (!metricsReport.items.isEmpty()) {
                if (this.entries.isEmpty()) {
                    this.entries = metricsReport.items;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.entries = new ArrayList(this.entries);
                        this.bitField0 |= 2;
                    }
                    this.entries.addAll(metricsReport.items);
                }
                onChanged();
            }
        } else if (!metricsReport.items.isEmpty()) {
            // When entriesFieldBuilder.b is empty, the field builder is dropped and the source's
            // list is adopted as in the plain path. It is wrapped again only if
            // alwaysUseFieldBuildersOnMerge() is true.
            if (this.entriesFieldBuilder.b.isEmpty()) {
                a2 fieldBuilder = this.entriesFieldBuilder;
                fieldBuilder.a = null;
                this.entriesFieldBuilder = null;
                this.entries = metricsReport.items;
                this.bitField0 &= -3;
                this.entriesFieldBuilder = MetricsReport.alwaysUseFieldBuildersOnMerge() ? getEntriesFieldBuilder() : null;
            } else {
                // Otherwise the source items are passed to the existing field builder.
                this.entriesFieldBuilder.b(metricsReport.items);
            }
        }
        mergeUnknownFields(MetricsReport.unknownFieldsOf(metricsReport));
        onChanged();
    }

    public final void mergeFromStream(u_2 input, h0_2 extensionRegistry) {
        MetricsReport partial = null;
        MetricsReport metricsReport;
        try {
            try {
                MetricsReport.PARSER.getClass();
                metricsReport = new MetricsReport(input, extensionRegistry);
            } catch (Throwable e) {
                // The parsing constructor throws InvalidProtocolBufferException without declaring it.
                if (e instanceof InvalidProtocolBufferException) {
                    // As in KeyValueBuilder, partial comes only from an
                    // InvalidProtocolBufferException, and the catch below merges it before
                    // rethrowing, so entries read before the error are kept.
                    partial = (MetricsReport) ((InvalidProtocolBufferException) e).a;
                    throw ((InvalidProtocolBufferException) e).h();
                }
                throw e;
            }
        } catch (Throwable e) {
            if (partial != null) {
                mergeCollection(partial);
            }
            throw rethrow(e);
        }
        mergeCollection(metricsReport);
    }
}
