/*
 * Mutable builder for ItemMessage, holding a CountsMessage header, a text label, repeated tags,
 * items and entries, extras and a timestamp. Each repeated field is kept either as a plain list
 * shared copy-on-write or in a field builder made by its ensure method, after which the plain list
 * is null. A field's bit in bits is set only while its plain list is a private ArrayList.
 * mergeFrom folds another ItemMessage in field by field, and parseAndMerge parses input and merges
 * even a partly read result. buildPartial copies every field into a new ItemMessage and freezes
 * private lists, so later changes here copy again.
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

public final class RecordBuilder2 extends
        E0_2 implements
        I1_2 {
    // Bits 4, 32 and 64 mark tags, items and entries as private, mutable copies
    public int bits;
    /**
     * Null means no header; mergeFrom combines with an existing header instead of replacing it.
     */
    public CountsMessage header;
    /**
     * Starts as the empty string; mergeFrom copies the other message's label object as it is.
     */
    public Object label;

    public a2 tagsBuilder;
    public List tags;
    /**
     * Null means unset; combined much like header when both sides have a value.
     */
    public q2_2 extras;

    /**
     * Zero counts as unset in mergeFrom and never overwrites a stored timestamp.
     */
    public long timestamp;
    public List items;
    public a2 itemsBuilder;

    public List entries;
    public a2 entriesBuilder;

    /**
     * Lists start as the shared immutable empty list, so the first write to each must copy it.
     */
    public RecordBuilder2() {
        super(null);
        header = null;
        label = "";
        extras = null;
        items =
                Collections.emptyList();
        entries =
                Collections.emptyList();
        tags =
                Collections.emptyList();
        // With the flag on, all three repeated fields start out on field builders and their plain
        // lists become null.
        if (ItemMessage.alwaysUseFieldBuilders()) {
            ensureTagsBuilder();
            ensureItemsBuilder();
            ensureEntriesBuilder();
        }
    }

    /**
     * Leaves the lists and other fields at Java defaults, so the lists are null; a caller must set
     * them before merging, adding or building on the plain-list path.
     */
    public RecordBuilder2(F0_2 parent) {
        super(parent);
    }

    @Override
    public final D_2 getDescriptorForType() {
        return ProtoDescriptors.itemMessageDescriptor;
    }

    @Override
    public final D1_2 build() {
        ItemMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw tortemex.com.google.protobuf.a_2.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
        return ItemMessage.defaultInstance;
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
        return ItemMessage.defaultInstance;
    }

    /**
     * Moves items into a field builder, passing whether the list is a private copy (bit 32), then
     * nulls items; repeated calls return the same builder. The entries and tags versions do the
     * same with bits 64 and 4.
     */
    public final a2 ensureItemsBuilder() {
        if (itemsBuilder == null) {
            itemsBuilder = new a2(
                    items,
                    (bits & 32) == 32,
                    getParentForChildren(),
                    isClean());
            items = null;
        }
        return itemsBuilder;
    }

    public final a2 ensureEntriesBuilder() {
        if (entriesBuilder == null) {
            entriesBuilder = new a2(
                    entries,
                    (bits & 64) == 64,
                    getParentForChildren(),
                    isClean());
            entries = null;
        }
        return entriesBuilder;
    }

    public final a2 ensureTagsBuilder() {
        if (tagsBuilder == null) {
            tagsBuilder = new a2(
                    tags,
                    (bits & 4) == 4,
                    getParentForChildren(),
                    isClean());
            tags = null;
        }
        return tagsBuilder;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
        P0_2 fatParent = ProtoDescriptors.itemMessageFieldAccessorTable;
        fatParent.c(ItemMessage.class, RecordBuilder2.class);
        return fatParent;
    }

    @Override
    public final C1_2 setField(I_2 theBaby, Object orphan) {
        super.setField_2(theBaby, orphan);
        return this;
    }

    @Override
    public final E0_2 setUnknownFields_2(final x2_2 unknownFields) {
        return (RecordBuilder2) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final C1_2 setUnknownFields(final x2_2 unknownFields) {
        return (RecordBuilder2) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 mergeUnknownFields_2(final x2_2 unknownFields) {
        return (RecordBuilder2) mergeUnknownFields(unknownFields);
    }

    @Override
    public final C1_2 addRepeatedField(I_2 theParentsWhoAreLovingParentsEvenIfYouWereAMistake, Object inMemoryOfTheUnknownChild) {
        super.addRepeatedField_2(theParentsWhoAreLovingParentsEvenIfYouWereAMistake, inMemoryOfTheUnknownChild);
        return this;
    }

    @Override
    public final a_2 mergeFrom(D1_2 other) {
        // ItemMessage arguments take the field-wise merge; any other message goes to the
        // superclass merge.
        if (other instanceof ItemMessage) {
            mergeFrom((ItemMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final e_2 mergeFrom(final u_2 input, final h0_2 extensionRegistry)
            {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (RecordBuilder2) super.clone_2();
    }

    @Override
    public final ItemMessage buildPartial() {
        ItemMessage result = new ItemMessage(this);
        result.memoizedIsInitialized = -1;
        // Header, label and extras are passed by reference, so the new message shares these
        // objects with this builder.
        result.header = header;
        result.label = label;
        a2 tagsBumper = tagsBuilder;
        if (tagsBumper == null) {
            // Freezing a private tags list and clearing bit 4 lets result and builder share it,
            // and the next tag added or merged forces a fresh copy. Items (bit 32) and entries
            // (bit 64) follow the same steps below.
            if ((bits & 4) == 4) {
                tags = Collections.unmodifiableList(tags);
                bits = (bits & ~4);
            }
            result.tags = tags;
        } else {
            result.tags = tagsBumper.g();
        }
        result.extras = extras;
        result.timestamp = timestamp;
        a2 itemsBumper = itemsBuilder;
        if (itemsBumper == null) {
            if ((bits & 32) == 32) {
                items = Collections.unmodifiableList(items);
                bits = (bits & ~32);
            }
            result.items = items;
        } else {
            result.items = itemsBumper.g();
        }
        a2 entriesBumper = entriesBuilder;
        if (entriesBumper == null) {
            if ((bits & 64) == 64) {
                entries = Collections.unmodifiableList(entries);
                bits = (bits & ~64);
            }
            result.entries = entries;
        } else {
            result.entries = entriesBumper.g();
        }
        onBuilt();
        return result;
    }

    public final void mergeFrom(ItemMessage other) {
        // The default instance has nothing to merge.
        if (other == ItemMessage.defaultInstance) return;
        if (other.header != null) {
            CountsMessage modelClass1 =
                    other.getHeader();
            CountsMessage modelClass2 =
                    header;
            // With a header on both sides, a fresh builder merges this header first and the
            // other's second, and its partial build is kept; with none here, the other header
            // object is shared directly.
            if (modelClass2 != null) {
                CountsMessage modelClass3 =
                        CountsMessage.DEFAULT_INSTANCE;
                CountsMessageBuilder master = modelClass3.toBuilder();
                master.mergeFromCounts(modelClass2);
                master.mergeFromCounts(modelClass1);
                this.header = master.buildPartial();
            } else {
                this.header = modelClass1;
            }
            onChanged();
        }
        // Only a nonempty label replaces the current one; an empty label in other leaves it
        // unchanged.
        if (!other.getLabelText().isEmpty()) {
            this.label = other.label;
            onChanged();
        }
        if (tagsBuilder == null) {
            if (!other.tags.isEmpty()) {
                // With no tags here, other's list is shared without copying and bit 4 cleared.
                // Otherwise a shared list is copied once, bit 4 set and other's tags appended: own
                // shared [x] plus other [y] becomes private [x, y].
                if (tags.isEmpty()) {
                    tags = other.tags;
                    bits = (bits & ~4);
                } else {
                    if ((bits & 4) != 4) {
                        tags = new ArrayList(tags);
                        bits |= 4;
                    }
                    tags.addAll(other.tags);
                }
                onChanged();
            }
        } else {
            if (!other.tags.isEmpty()) {
                if (tagsBuilder.b.isEmpty()) {
                    // An empty field builder is dropped and the other message's list is taken over
                    tagsBuilder.a = null;
                    tagsBuilder = null;
                    tags = other.tags;
                    bits = (bits & ~4);
                    // ensureTagsBuilder sets tagsBuilder itself, so this keeps that result; it
                    // wraps the taken-over list, flagged as not owned.
                    tagsBuilder =
                            ItemMessage.alwaysUseFieldBuildersForTags() ?
                                    ensureTagsBuilder() : null;
                } else {
                    tagsBuilder.b(other.tags);
                }
            }
        }
        if (other.extras != null) {
            q2_2 bauer = other.getExtras();
            // With extras on both sides, this builder's extras and then other's are passed in that
            // order to a builder from q2_2.d, and its partial build becomes the new extras;
            // otherwise other's extras object is shared.
            if (extras != null) {
                p2_2 master = q2_2.d.toBuilder();
                master.d(extras);
                master.d(bauer);
                this.extras = master.buildPartial();
            } else {
                this.extras = bauer;
            }
            onChanged();
        }
        if (other.timestamp != 0) {
            this.timestamp = other.timestamp;
            onChanged();
        }
        if (itemsBuilder == null) {
            // Items and entries merge exactly like tags, using bits 32 and 64.
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bits = (bits & ~32);
                } else {
                    if ((bits & 32) != 32) {
                        items = new ArrayList(items);
                        bits |= 32;
                    }
                    items.addAll(other.items);
                }
                onChanged();
            }
        } else {
            if (!other.items.isEmpty()) {
                // Same takeover as for tags when the field builder is empty.
                if (itemsBuilder.b.isEmpty()) {
                    itemsBuilder.a = null;
                    itemsBuilder = null;
                    items = other.items;
                    bits = (bits & ~32);
                    itemsBuilder = ItemMessage.alwaysUseFieldBuildersForItems() ?
                            ensureItemsBuilder() : null;
                } else {
                    itemsBuilder.b(other.items);
                }
            }
        }
        if (entriesBuilder == null) {
            if (!other.entries.isEmpty()) {
                if (entries.isEmpty()) {
                    entries = other.entries;
                    bits = (bits & ~64);
                } else {
                    if ((bits & 64) != 64) {
                        entries = new ArrayList(entries);
                        bits |= 64;
                    }
                    entries.addAll(other.entries);
                }
                onChanged();
            }
        } else {
            if (!other.entries.isEmpty()) {
                if (entriesBuilder.b.isEmpty()) {
                    entriesBuilder.a = null;
                    entriesBuilder = null;
                    entries = other.entries;
                    bits = (bits & ~64);
                    entriesBuilder = ItemMessage.alwaysUseFieldBuildersForEntries() ?
                            ensureEntriesBuilder() : null;
                } else {
                    entriesBuilder.b(other.entries);
                }
            }
        }
        // Unknown fields are merged even if no known field changed; the final onChanged runs for
        // every argument other than the default instance.
        mergeUnknownFields(ItemMessage.unknownFieldsOf(other));
        onChanged();
    }

    public final void parseAndMerge(final u_2 input,
                               final h0_2 extensionRegistry) {
        try {
            ItemMessage parsedMessage = null;
            try {
                parsedMessage = new ItemMessage(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                parsedMessage = (ItemMessage) e.a;
                throw e.h();
            } finally {
                // Runs on success and on failure, so a result recovered from the exception is
                // merged before the error propagates.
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
     * Appends a built KeyValue to items, first copying a shared list and setting bit 32 so merged
     * messages and earlier build results stay unchanged. On the field-builder path the value goes
     * to itemsBuilder, and no onChanged call is made here.
     */
    public final void addItem3(KeyValueOrBuilder inhibition) {
        if (this.itemsBuilder == null) {
            if ((bits & 32) != 32) {
                items = new ArrayList(this.items);
                bits |= 32;
            }
            items.add(inhibition.build());
            onChanged();
        } else {
            itemsBuilder.f(inhibition.build());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
