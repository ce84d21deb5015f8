/*
 * Immutable protobuf message with a repeated message field (1), two optional singular messages (2
 * and 3) and three repeated string fields (4 to 6). The stream constructor reads tags into these
 * fields and freezes each list once parsing ends, and RecordBuilder builds or merges instances by
 * handing its lists over. writeTo, getSerializedSize, equals and hashCode walk the fields in
 * field-number order and then include the unknown fields. Size and hash are cached in inherited
 * fields, so an instance must not change after it is constructed.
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
import tortemex.com.google.protobuf.g1_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.h1_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.x2_2;

public final class Record extends R0_2 implements I1_2 {
  private static final long serialVersionUID = 0L;
  /**
   * Cache used by isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized;
  public List items;
  public q2_2 firstMessage;
  public q2_2 secondMessage;
  public h1_2 names;
  public h1_2 tags;
  public h1_2 values;
  public Record() {
    // Every field starts at its empty value: an immutable empty list, absent messages, and the
    // shared g1_2.c for the string lists. Parsing and builders replace these values rather than
    // appending to them.
    memoizedIsInitialized = -1;
    items = Collections.emptyList();
    firstMessage = null;
    secondMessage = null;
    names = g1_2.c;
    tags = g1_2.c;
    values = g1_2.c;
  }

  public Record(E0_2 builder) {
    super(builder);
    // Only the init cache is set here, because RecordBuilder.buildPartial assigns every field
    // right after this constructor runs.
    memoizedIsInitialized = -1;
  }

  public Record(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    this();
    try {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      u2_2 unknownFieldsBuilder = x2_2.a();
      // Bits 1, 8, 16 and 32 record that items, names, tags or values has already been swapped for
      // a fresh mutable list. The first element allocates that list and later elements append to
      // it. The finally block uses the same bits to freeze only the lists this parse created.
      int mutableBitField = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3 plus the wire type. So 10 = (1<<3)|2 is
          // field 1, length-delimited, then 18, 26, 34, 42 and 50 are fields 2 to 6. A tag of 0
          // ends the input.
          int tag = input.E();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              if ((mutableBitField & 1) != 1) {
                items = new ArrayList<>();
                mutableBitField |= 1;
              }
              items.add(input.u(RecordItem.PARSER, extensionRegistry));
              break;
            case 18: {
              p2_2 subBuilder = null;
              // When field 2 occurs again, the new value is merged into the earlier one instead of
              // replacing it: the old value's builder absorbs the new message and is then built.
              if (firstMessage != null) {
                subBuilder = firstMessage.toBuilder();
              }
              firstMessage = (q2_2) input.u(q2_2.e, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.d(firstMessage);
                firstMessage = subBuilder.buildPartial();
              }
              break;
            }
            case 26: {
              p2_2 subBuilder = null;
              if (secondMessage != null) {
                subBuilder = secondMessage.toBuilder();
              }
              secondMessage = (q2_2) input.u(q2_2.e, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.d(secondMessage);
                secondMessage = subBuilder.buildPartial();
              }
              break;
            }
            case 34: {
              String s = input.D();
              if ((mutableBitField & 8) != 8) {
                names = new g1_2();
                mutableBitField |= 8;
              }
              names.add(s);
              break;
            }
            case 42: {
              String s = input.D();
              if ((mutableBitField & 16) != 16) {
                tags = new g1_2();
                mutableBitField |= 16;
              }
              tags.add(s);
              break;
            }
            case 50: {
              String s = input.D();
              if ((mutableBitField & 32) != 32) {
                values = new g1_2();
                mutableBitField |= 32;
              }
              values.add(s);
              break;
            }
            default:
              // Unrecognized tags are kept in unknownFieldsBuilder, and a false return stops the
              // loop.
              if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is stored in the exception's a field, so
        // RecordBuilder.parseMergeFrom can still merge what was read before the failure.
        e.a = this;
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.a = this;
        throw wrapped;
      } finally {
        // This runs on failure as well, so a partial message carried by the exception also ends up
        // with frozen lists and its unknown fields set.
        if ((mutableBitField & 1) == 1) {
          items = Collections.unmodifiableList(items);
        }
        if ((mutableBitField & 8) == 8) {
          names = names.c();
        }
        if ((mutableBitField & 16) == 16) {
          tags = tags.c();
        }
        if ((mutableBitField & 32) == 32) {
          values = values.c();
        }
        unknownFields = unknownFieldsBuilder.b();
        makeExtensionsImmutable();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean shouldUseFieldBuilders() {
    return R0_2.alwaysUseFieldBuilders;
  }

  /**
   * Static access to another message's unknown fields, used by RecordBuilder.mergeFromMessage.
   */
  public static x2_2 unknownFieldsOf(Record message) {
    return message.unknownFields;
  }

  public static boolean usesFieldBuilders() {
    return R0_2.alwaysUseFieldBuilders;
  }

  @Override
  public final RecordBuilder toBuilder() {
    // The default instance has nothing to copy, so an empty builder is enough.
    if (this == DEFAULT_INSTANCE) {
      return new RecordBuilder();
    }
    RecordBuilder builder = new RecordBuilder();
    builder.mergeFromMessage(this);
    return builder;
  }

  @Override
  public final C1_2 newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final C1_2 newBuilderForType(F0_2 parent) {
    // RecordBuilder(parent) only calls super, so every field is given its empty value here.
    // Without this, the lists would be left unset.
    RecordBuilder builder = new RecordBuilder(parent);
    builder.items = Collections.EMPTY_LIST;
    builder.firstMessage = null;
    builder.secondMessage = null;
    builder.names = g1_2.c;
    builder.tags = g1_2.c;
    builder.values = g1_2.c;
    if (usesFieldBuilders()) {
      builder.getItemsFieldBuilder();
    }
    return builder;
  }

  @Override
  public final P0_2 internalGetFieldAccessorTable() {
    P0_2 ref = ProtoDescriptors.recordFieldAccessorTable;
    // On every call, the shared table is passed the message and builder classes before it is
    // returned.
    ref.c(Record.class, RecordBuilder.class);
    return ref;
  }

  public boolean hasFirstMessage() {
    return this.firstMessage != null;
  }

  public q2_2 getFirstMessage() {
    // An unset message reads as q2_2.d instead of null. Use hasFirstMessage to tell an absent
    // value from a default one.
    return firstMessage == null ? q2_2.d : firstMessage;
  }

  public boolean hasSecondMessage() {
    return this.secondMessage != null;
  }

  public q2_2 getSecondMessage() {
    return secondMessage == null ? q2_2.d : secondMessage;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // No field is checked, so the first call caches 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(tortemex.com.google.protobuf.z_2 output) {
    try {
      // Fields are written in ascending number order, with one tagged entry for each element of a
      // repeated field, followed by the unknown fields.
      for (int i = 0; i < items.size(); i++) {
        output.d0(1, (G1_2) items.get(i));
      }
      // An absent message is left out completely, while a message that is set is written even if
      // it equals the default.
      if (firstMessage != null) {
        output.d0(2, getFirstMessage());
      }
      if (secondMessage != null) {
        output.d0(3, getSecondMessage());
      }
      for (int i = 0; i < names.size(); i++) {
        writeString(output, 4, names.d(i));
      }
      for (int i = 0; i < tags.size(); i++) {
        writeString(output, 5, tags.d(i));
      }
      for (int i = 0; i < values.size(); i++) {
        writeString(output, 6, values.d(i));
      }
      unknownFields.writeTo(output);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // -1 means the size is not yet computed; the cached value assumes the message never changes.
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items.size(); i++) {
      size += tortemex.com.google.protobuf.z_2.J(1, (G1_2) items.get(i));
    }
    if (firstMessage != null) {
      size += tortemex.com.google.protobuf.z_2.J(2, getFirstMessage());
    }
    if (secondMessage != null) {
      size += tortemex.com.google.protobuf.z_2.J(3, getSecondMessage());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < names.size(); i++) {
        dataSize += R0_2.computeStringSizeNoTag(names.d(i));
      }
      size += dataSize;
      // Fields 4 to 6 have tags 34, 42 and 50, each below 128, so every element costs one tag
      // byte. For example, names ["ab"] adds 1 length byte, 2 data bytes and 1 tag byte, which is
      // 4.
      size += 1 * names.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += R0_2.computeStringSizeNoTag(tags.d(i));
      }
      size += dataSize;
      size += 1 * tags.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < values.size(); i++) {
        dataSize += R0_2.computeStringSizeNoTag(values.d(i));
      }
      size += dataSize;
      size += 1 * values.size();
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public final x2_2 getUnknownFields() {
    return unknownFields;
  }

  @Override
  public D1_2 getDefaultInstanceForType_2() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Objects that are not a Record are left to the superclass comparison.
    if (!(obj instanceof Record)) {
      return super.equals(obj);
    }
    Record other = (Record) obj;

    boolean result = true;
    result = result && items.equals(other.items);
    // Presence must match first, so an absent message never equals one that is set to the default.
    result = result && (hasFirstMessage() == other.hasFirstMessage());
    if (hasFirstMessage()) {
      result = result && getFirstMessage().equals(other.getFirstMessage());
    }
    result = result && (hasSecondMessage() == other.hasSecondMessage());
    if (hasSecondMessage()) {
      result = result && getSecondMessage().equals(other.getSecondMessage());
    }
    result = result && names.equals(other.names);
    result = result && tags.equals(other.tags);
    result = result && values.equals(other.values);
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    int memoizedHashCode = this.memoizedHashCode;
    // 0 means the hash is not yet computed, so a hash that happens to be 0 is computed again on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = ProtoDescriptors.recordDescriptor.hashCode() + 779;
    // Only fields that are non-empty or present contribute. Each one passes the running hash and
    // its field number to d0_2.w and then adds its own hash.
    if (items.size() > 0) {
      hash = d0_2.w(hash, 37, 1, 53) + items.hashCode();
    }
    if (hasFirstMessage()) {
      hash = d0_2.w(hash, 37, 2, 53) + getFirstMessage().hashCode();
    }
    if (hasSecondMessage()) {
      hash = d0_2.w(hash, 37, 3, 53) + getSecondMessage().hashCode();
    }
    if (names.size() > 0) {
      hash = d0_2.w(hash, 37, 4, 53) + names.hashCode();
    }
    if (tags.size() > 0) {
      hash = d0_2.w(hash, 37, 5, 53) + tags.hashCode();
    }
    if (values.size() > 0) {
      hash = d0_2.w(hash, 37, 6, 53) + values.hashCode();
    }
    hash = (29 * hash) + unknownFields.a.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }

  public static final Record DEFAULT_INSTANCE;
  static {
    // Shared empty message, returned by getDefaultInstanceForType_2 and used as the early exit in
    // toBuilder and RecordBuilder.mergeFromMessage.
    DEFAULT_INSTANCE = new Record();
  }

  public static final TracerStatsParser PARSER =
    new TracerStatsParser();

  @Override
  public T1 getParserForType() {
    return PARSER;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
