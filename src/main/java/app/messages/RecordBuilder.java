/*
 * Mutable builder for Record: it collects field values, merges other records or parsed bytes into
 * them, and hands them to a new Record in buildPartial. Bits 1, 8, 16 and 32 of bitField mark that
 * items, names, tags or values is this builder's own mutable copy. A cleared bit means the list
 * may be shared with a built Record or a merge source, so it must be copied before any append.
 * Once itemsBuilder exists, it holds the item list in place of items.
 */
package app.messages;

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
import tortemex.com.google.protobuf.a2;
import tortemex.com.google.protobuf.g1_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.h1_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.x2_2;

public final class RecordBuilder extends E0_2 implements I1_2 {
  public int bitField;
  public a2 itemsBuilder;
  public List items;
  public q2_2 firstMessage;
  public q2_2 secondMessage;
  public h1_2 names;
  public h1_2 tags;
  public h1_2 values;

  public RecordBuilder() {
    super(null);
    items = Collections.EMPTY_LIST;
    firstMessage = null;
    secondMessage = null;
    names = g1_2.c;
    tags = g1_2.c;
    values = g1_2.c;
    if (Record.usesFieldBuilders()) {
      getItemsFieldBuilder();
    }
  }

  @Override
  public C1_2 addRepeatedField(tortemex.com.google.protobuf.I_2 field, Object value) {
    addRepeatedField_2(field, value);
    return this;
  }

  @Override
  public D1_2 build() {
    Record result = buildPartial();
    // Adds an initialization check on top of buildPartial and throws if the result fails it.
    if (!result.isInitialized()) {
      throw tortemex.com.google.protobuf.a_2.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Record buildPartial() {
    Record result = new Record(this);
    result.memoizedIsInitialized = -1;
    int bitField = this.bitField;
    a2 itemsBuilder = this.itemsBuilder;
    if (itemsBuilder == null) {
      // Freezing the builder's own list and clearing bit 1 lets the result and this builder share
      // one immutable list. A later append on the builder then copies it first.
      if ((bitField & 1) == 1) {
        items = Collections.unmodifiableList(items);
        this.bitField &= ~1;
      }
      result.items = items;
    } else {
      result.items = itemsBuilder.g();
    }
    result.firstMessage = firstMessage;
    result.secondMessage = secondMessage;
    // The string lists follow the same rule as items: freeze the builder's own copy, clear its
    // bit, then share it with the result.
    if ((this.bitField & 8) == 8) {
      names = names.c();
      this.bitField &= ~8;
    }
    result.names = names;
    if ((this.bitField & 16) == 16) {
      tags = tags.c();
      this.bitField &= ~16;
    }
    result.tags = tags;
    if ((this.bitField & 32) == 32) {
      values = values.c();
      this.bitField &= ~32;
    }
    result.values = values;
    onBuilt();
    return result;
  }

  @Override
  public Object clone() {
    return (RecordBuilder) super.clone_2();
  }

  public final a2 getItemsFieldBuilder() {
    if (itemsBuilder == null) {
      // The list is passed along with whether this builder owns it. items is then nulled, so
      // afterwards only itemsBuilder holds the list.
      itemsBuilder =
        new a2(
          items, (bitField & 1) == 1, getParentForChildren(), isClean());
      items = null;
    }
    return itemsBuilder;
  }

  public final void mergeFromMessage(Record other) {
    if (other == Record.DEFAULT_INSTANCE) {
      return;
    }
    if (itemsBuilder == null) {
      if (!other.items.isEmpty()) {
        // An empty local list is replaced by the other list, shared without a copy and marked as
        // not owned. Otherwise the local list is copied once if it is not owned yet, then appended
        // to. For example, local ["a"] merged with ["b","c"] gives ["a","b","c"].
        if (items.isEmpty()) {
          items = other.items;
          bitField &= ~1;
        } else {
          if ((bitField & 1) != 1) {
            items = new ArrayList<D1_2>(items);
            bitField |= 1;
          }
          items.addAll(other.items);
        }
        onChanged();
      }
    } else {
      if (!other.items.isEmpty()) {
        // If itemsBuilder's b list is empty, the field builder is dropped and the other list is
        // adopted directly. The field builder is recreated only when Record.shouldUseFieldBuilders
        // returns true.
        if (itemsBuilder.b.isEmpty()) {
          itemsBuilder.a = null;
          itemsBuilder = null;
          items = other.items;
          bitField &= ~1;
          itemsBuilder = Record.shouldUseFieldBuilders() ? getItemsFieldBuilder() : null;
        } else {
          itemsBuilder.b(other.items);
        }
      }
    }
    if (other.hasFirstMessage()) {
      q2_2 value = other.getFirstMessage();
      // When both sides are set, a builder started from q2_2.d merges the current value first and
      // then the incoming one, and the result is built.
      if (firstMessage != null) {
        p2_2 merged = q2_2.d.toBuilder();
        merged.d(firstMessage);
        merged.d(value);
        firstMessage = merged.buildPartial();
      } else {
        firstMessage = value;
      }
      onChanged();
    }
    if (other.hasSecondMessage()) {
      q2_2 value = other.getSecondMessage();
      if (secondMessage != null) {
        p2_2 merged = q2_2.d.toBuilder();
        merged.d(secondMessage);
        merged.d(value);
        secondMessage = merged.buildPartial();
      } else {
        secondMessage = value;
      }
      onChanged();
    }
    // The string lists use the same adopt-or-copy-then-append rule as items, each with its own
    // bit.
    if (!other.names.isEmpty()) {
      if (names.isEmpty()) {
        names = other.names;
        bitField &= ~8;
      } else {
        if ((bitField & 8) != 8) {
          names = new g1_2(names);
          bitField |= 8;
        }
        names.addAll(other.names);
      }
      onChanged();
    }
    if (!other.tags.isEmpty()) {
      if (tags.isEmpty()) {
        tags = other.tags;
        bitField &= ~16;
      } else {
        if ((bitField & 16) != 16) {
          tags = new g1_2(tags);
          bitField |= 16;
        }
        tags.addAll(other.tags);
      }
      onChanged();
    }
    if (!other.values.isEmpty()) {
      if (values.isEmpty()) {
        values = other.values;
        bitField &= ~32;
      } else {
        if ((bitField & 32) != 32) {
          values = new g1_2(values);
          bitField |= 32;
        }
        values.addAll(other.values);
      }
      onChanged();
    }
    mergeUnknownFields(Record.unknownFieldsOf(other));
    onChanged();
  }

  public final void parseMergeFrom(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    try {
      Record parsedMessage = null;
      try {
        parsedMessage = new Record(input, extensionRegistry);
      } catch (Throwable e) {
        // On a parse error, the partial Record stored in the exception's a field is kept and e.h()
        // is thrown. The finally block still merges that partial message. Any other failure leaves
        // parsedMessage null, so nothing is merged.
        if (e instanceof InvalidProtocolBufferException) {
          // merge whatever was read before the failure
          parsedMessage = (Record) ((InvalidProtocolBufferException) e).a;
          throw ((InvalidProtocolBufferException) e).h();
        }
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFromMessage(parsedMessage);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public D1_2 getDefaultInstanceForType_2() {
    return Record.DEFAULT_INSTANCE;
  }

  @Override
  public tortemex.com.google.protobuf.D_2 getDescriptorForType() {
    return ProtoDescriptors.recordDescriptor;
  }

  @Override
  public final P0_2 internalGetFieldAccessorTable() {
    P0_2 ref = ProtoDescriptors.recordFieldAccessorTable;
    ref.c(Record.class, RecordBuilder.class);
    return ref;
  }

  @Override
  public tortemex.com.google.protobuf.a_2 mergeFrom_27(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    parseMergeFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final tortemex.com.google.protobuf.a_2 mergeUnknownFields_2(x2_2 unknownFields) {
    return (RecordBuilder) mergeUnknownFields(unknownFields);
  }

  @Override
  public C1_2 setField(tortemex.com.google.protobuf.I_2 field, Object value) {
    setField_2(field, value);
    return this;
  }

  @Override
  public E0_2 setUnknownFields_2(x2_2 unknownFields) {
    return (RecordBuilder) super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public tortemex.com.google.protobuf.a_2 mergeFrom(D1_2 other) {
    // A Record takes the typed field-by-field merge; any other message goes to the generic
    // superclass merge.
    if (other instanceof Record) {
      mergeFromMessage((Record) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  @Override
  public G1_2 getDefaultInstanceForType() {
    return Record.DEFAULT_INSTANCE;
  }

  @Override
  public C1_2 setUnknownFields(x2_2 unknownFields) {
    return (RecordBuilder) super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public tortemex.com.google.protobuf.e_2 mergeFrom(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    parseMergeFrom(input, extensionRegistry);
    return this;
  }

  public RecordBuilder(F0_2 parent) {
    // Only the superclass is set up here; Record.newBuilderForType(parent) fills in the field
    // values.
    super(parent);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
