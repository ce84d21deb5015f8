/*
 * Mutable builder that collects a value and a list of KeyValue items and produces Batch messages.
 * Items live either in the plain list items2 or, once ensureItemsBuilder has run, in a field
 * builder. After that handover items2 is null, and each method that touches items checks
 * itemsBuilder first to choose the path. The plain list is shared copy-on-write: it may belong to
 * a merged message or to a message already built, and bit 2 of bits is set only while the builder
 * holds its own ArrayList. mergeFrom and parseAndMerge fold other messages in, and buildPartial
 * freezes the list into the result.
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
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;

public final class BatchBuilder extends
        E0_2 implements
        I1_2 {
    // Bit 2 marks items2 as a private, mutable copy
    public int bits;
    /**
     * Copied into Batch.value by buildPartial; mergeFrom overwrites it only with a nonzero value.
     */
    public long value2;
    public a2 itemsBuilder;
    public List items2;

    /**
     * Starts from the immutable empty list, so the first add or merge must copy before changing
     * it.
     */
    public BatchBuilder() {
        super(null);
        items2 = Collections.emptyList();
        if (Batch.shouldUseFieldBuilders()) {
            ensureItemsBuilder();
        }
    }

    /**
     * Leaves items2 unset; the caller must assign it before any merge, add or build, as
     * Batch.newBuilderForType does.
     */
    public BatchBuilder(F0_2 parent) {
        super(parent);
    }

    @Override
    public final Object clone() {
        return (BatchBuilder) super.clone_2();
    }

    @Override
    public final D1_2 build() {
        Batch result = buildPartial();
        // buildPartial leaves the cached state at -1, and Batch.isInitialized then returns true,
        // so this check does not throw for this type.
        if (!result.isInitialized()) {
            throw tortemex.com.google.protobuf.a_2.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
        return Batch.defaultInstance;
    }

    @Override
    public final Batch buildPartial() {
        Batch result = new Batch(this);
        // -1 makes the new message compute its initialization state on first request.
        result.memoizedIsInitialized = -1;
        int building = bits;
        result.value = value2;
        a2 itemsBumper = itemsBuilder;
        if (itemsBumper == null) {
            // A private list is frozen and the bit cleared, so the built message and this builder
            // share it and the next add copies again. Example: add a and build to get [a]; adding
            // b then copies to a new [a, b], and the built [a] is unchanged.
            if ((building & 2) == 2) {
                items2 = Collections.unmodifiableList(items2);
                bits = (bits & ~2);
            }
            result.items = items2;
        } else {
            result.items = itemsBumper.g();
        }
        onBuilt();
        return result;
    }

    @Override
    public final D_2 getDescriptorForType() {
        return ProtoDescriptors.batchDescriptor;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 fatParent = ProtoDescriptors.batchFieldAccessorTable;
        fatParent.c(Batch.class, BatchBuilder.class);
        return fatParent;
    }

    @Override
    public final C1_2 setField(I_2 theBaby, Object orphan) {
        super.setField_2(theBaby, orphan);
        return this;
    }

    @Override
    public final C1_2 addRepeatedField(I_2 theParentsWhoAreLovingParentsEvenIfYouWereAMistake, Object inMemoryOfTheUnknownChild) {
        super.addRepeatedField_2(theParentsWhoAreLovingParentsEvenIfYouWereAMistake, inMemoryOfTheUnknownChild);
        return this;
    }

    @Override
    public final C1_2 setUnknownFields(final x2_2 unknownFields) {
        return (BatchBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final a_2 mergeUnknownFields_2(final x2_2 unknownFields) {
        return (BatchBuilder) mergeUnknownFields(unknownFields);
    }

    @Override
    public final E0_2 setUnknownFields_2(final x2_2 unknownFields) {
        return (BatchBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return Batch.defaultInstance;
    }

    @Override
    public final a_2 mergeFrom(D1_2 other) {
        // Batch arguments take the field-by-field merge below; other message types go to the
        // generic merge.
        if (other instanceof Batch) {
            mergeFrom((Batch) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final e_2 mergeFrom(u_2 input, h0_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    public final void mergeFrom(Batch other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == Batch.defaultInstance) return;
        // A zero value counts as unset and never clears a value already in this builder.
        if (other.value != 0) {
            this.value2 = other.value;
            onChanged();
        }
        if (itemsBuilder == null) {
            if (!other.items.isEmpty()) {
                // An empty builder list simply shares the other message's list and clears bit 2,
                // since that list is not owned here. Otherwise the list is copied once if needed
                // and appended: own shared [a] plus other [b, c] copies to [a], sets bit 2 and
                // yields [a, b, c].
                if (items2.isEmpty()) {
                    items2 = other.items;
                    bits = (bits & ~2);
                } else {
                    if ((bits & 2) != 2) {
                        items2 = new ArrayList(items2);
                        bits |= 2;
                    }
                    items2.addAll(other.items);
                }
                onChanged();
            }
        } else {
            if (!other.items.isEmpty()) {
                if (itemsBuilder.b.isEmpty()) {
                    // An empty field builder is dropped and the other message's list is taken over
                    itemsBuilder.a = null;
                    itemsBuilder = null;
                    items2 = other.items;
                    bits = (bits & ~2);
                    // ensureItemsBuilder assigns itemsBuilder itself; because it was just cleared,
                    // a new one is made around the taken-over list, flagged as not owned.
                    itemsBuilder = 
                        Batch.shouldUseFieldBuildersAlways() ?
                        ensureItemsBuilder() : null;
                } else {
                    itemsBuilder.b(other.items);
                }
            }
        }
        // Unknown fields are merged even when no known field changed.
        mergeUnknownFields(Batch.unknownFieldsOf(other));
        onChanged();
    }

    public final void parseAndMerge(u_2 input,
                      h0_2 extensionRegistry) {
        try {
            Batch parsedMessage = null;
            try {
                parsedMessage = new Batch(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                parsedMessage = (Batch) e.a;
                throw e.h();
            } finally {
                // The merge sits in finally, so fields read before a parse error are applied to
                // this builder before the error leaves.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // Checked parse errors leave this method as unchecked throws, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands the current list, and whether it is a private copy, to a new field builder, then nulls
     * items2 so later code takes the builder path. A second call returns the existing builder.
     */
    public final a2 ensureItemsBuilder() {
        if (itemsBuilder == null) {
            itemsBuilder = new a2(
                    items2,
                    (bits & 2) == 2,
                    getParentForChildren(),
                    isClean());
            items2 = null;
        }
        return itemsBuilder;
    }

    /**
     * Builds the argument and appends it. On the plain-list path a shared list is first copied and
     * bit 2 set, so neither a merged message nor an earlier build result is changed.
     */
    public final void addItem2(KeyValueOrBuilder yesthisisadesperatecry) {
        if (itemsBuilder == null) {
            if ((bits & 2) != 2) {
                items2 = new ArrayList(items2);
                bits |= 2;
            }
            items2.add(yesthisisadesperatecry.build());
            onChanged();
        } else {
            itemsBuilder.f(yesthisisadesperatecry.build());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
