/*
 * Holds an immutable protocol buffer message with three optional sub-messages (fields 1, 2 and 6),
 * a repeated list of ItemMessage entries (field 3) and a 64-bit count (field 5). The stream
 * constructor fills the fields from wire tags. getSerializedSize, writeTo, equals and hashCode
 * walk the fields in the same order: 1, 2, 3, 5, 6, then unknown fields. Unset sub-messages stay
 * null in the fields, while the getters substitute each type's DEFAULT_INSTANCE. Size and hash are
 * cached in inherited memo fields after the first call, so the fields must not change after
 * construction.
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
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class TracerStatsMessage extends R0_2 implements I1_2 {
  private static final long serialVersionUID = 0;
  public static final TracerStatsMessage DEFAULT_INSTANCE = new TracerStatsMessage();
  public static final TracerStatsMessageParser PARSER = new TracerStatsMessageParser();
  /**
   * Caches isInitialized: -1 until first checked, then 1; a stored 0 would mean not initialized.
   */
  public byte memoizedIsInitialized;
  /**
   * Starts as the shared immutable empty list and is replaced only while parsing, by a fresh
   * ArrayList that is later wrapped as unmodifiable.
   */
  public List items;
  /**
   * Zero is the default and is neither sized nor written, so a count of 0 and an absent field read
   * back the same.
   */
  public long count;
  public Report extras;
  public NameMessage headerConfig;
  public Batch spanConfig;

  public TracerStatsMessage(E0_2 builder) {
    super(builder);
  }

  /**
   * This and alwaysUseFieldBuilders2 return the same inherited flag; newBuilderForType(parent)
   * consults the second.
   */
  public static boolean alwaysUseFieldBuilders() {
    return R0_2.alwaysUseFieldBuilders;
  }

  public static x2_2 getUnknownFieldSet(TracerStatsMessage tracerStatsMessage) {
    return tracerStatsMessage.unknownFields;
  }

  public static boolean alwaysUseFieldBuilders2() {
    return R0_2.alwaysUseFieldBuilders;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TracerStatsMessage)) {
      return super.equals(obj);
    }
    TracerStatsMessage tracerStatsMessage = (TracerStatsMessage) obj;
    // Presence is compared before content because the getters turn null into a default instance,
    // so an unset field and a set-but-default field would otherwise compare equal. For example,
    // spanConfig null here and Batch.DEFAULT_INSTANCE there gives false at the first check.
    return ((spanConfig != null) == (tracerStatsMessage.spanConfig != null) && (spanConfig == null || getSpanConfig().equals(tracerStatsMessage.getSpanConfig()))) && ((headerConfig != null) == (tracerStatsMessage.headerConfig != null) && (headerConfig == null || getHeaderConfig().equals(tracerStatsMessage.getHeaderConfig()))) && (items.equals(tracerStatsMessage.items) && count == tracerStatsMessage.count) && ((extras != null) == (tracerStatsMessage.extras != null) && (extras == null || getExtras().equals(tracerStatsMessage.getExtras()))) && unknownFields.equals(tracerStatsMessage.unknownFields);
  }

  @Override
  public D1_2 getDefaultInstanceForType_2() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public T1 getParserForType() {
    return PARSER;
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means not yet computed; any other cached value is returned directly.
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    // Each present field adds its own size term keyed by its field number; absent sub-messages add
    // nothing.
    int size = spanConfig != null ? z_2.J(1, getSpanConfig()) + 0 : 0;
    if (headerConfig != null) {
      size += z_2.J(2, getHeaderConfig());
    }
    for (int i = 0; i < items.size(); i++) {
      size += z_2.J(3, (G1_2) this.items.get(i));
    }
    // A count of 0 contributes no bytes, matching writeTo, which also skips it.
    long count = this.count;
    if (count != 0) {
      size += z_2.H(5, count);
    }
    if (extras != null) {
      size += z_2.J(6, getExtras());
    }
    // Unknown fields kept from parsing are counted too, so they survive a round trip.
    int serializedSize = size + this.unknownFields.getSerializedSize();
    this.memoizedSize = serializedSize;
    return serializedSize;
  }

  @Override
  public x2_2 getUnknownFields() {
    return this.unknownFields;
  }

  public NameMessage getHeaderConfig() {
    NameMessage nameMessage = this.headerConfig;
    // Never returns null, so a caller that needs to know whether the field was set must test
    // headerConfig directly.
    return nameMessage == null ? NameMessage.DEFAULT_INSTANCE : nameMessage;
  }

  @Override
  public int hashCode() {
    int memoizedHashCode = this.memoizedHashCode;
    // Zero doubles as the not-computed marker, so a hash that truly comes out as 0 is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor's hash, then mixes in each present field's number and content
    // hash; the items list is mixed in only when it is non-empty.
    int hashCode = ProtoDescriptors.TRACER_STATS_DESCRIPTOR.hashCode() + 779;
    if (spanConfig != null) {
      hashCode = d0_2.w(hashCode, 37, 1, 53) + getSpanConfig().hashCode();
    }
    if (headerConfig != null) {
      hashCode = d0_2.w(hashCode, 37, 2, 53) + getHeaderConfig().hashCode();
    }
    if (this.items.size() > 0) {
      hashCode = d0_2.w(hashCode, 37, 3, 53) + this.items.hashCode();
    }
    // Unlike the other fields, count is mixed in unconditionally, including when it is 0.
    int withCount = c1_2.c(this.count) + d0_2.w(hashCode, 37, 5, 53);
    if (extras != null) {
      withCount = d0_2.w(withCount, 37, 6, 53) + getExtras().hashCode();
    }
    int scaled = withCount * 29;
    int result = this.unknownFields.a.hashCode() + scaled;
    this.memoizedHashCode = result;
    return result;
  }

  public Report getExtras() {
    Report report = this.extras;
    return report == null ? Report.DEFAULT_INSTANCE : report;
  }

  @Override
  public P0_2 internalGetFieldAccessorTable() {
    P0_2 accessorTable = ProtoDescriptors.TRACER_STATS_ACCESSOR_TABLE;
    // Registers this class and its builder with the shared accessor table on every call before
    // returning it.
    accessorTable.c(TracerStatsMessage.class, TracerStatsBuilder.class);
    return accessorTable;
  }

  @Override
  public boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b == 1) {
      return true;
    }
    // With no required fields, the first call caches 1, and true is returned from then on.
    if (b == 0) {
      return false;
    }
    this.memoizedIsInitialized = (byte) 1;
    return true;
  }

  public Batch getSpanConfig() {
    Batch batch = this.spanConfig;
    return batch == null ? Batch.DEFAULT_INSTANCE : batch;
  }

  @Override
  public TracerStatsBuilder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh builder without a merge.
    if (this == DEFAULT_INSTANCE) {
      return new TracerStatsBuilder();
    }
    TracerStatsBuilder tracerStatsBuilder = new TracerStatsBuilder();
    tracerStatsBuilder.mergeFromMessage(this);
    return tracerStatsBuilder;
  }

  @Override
  public C1_2 newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public C1_2 newBuilderForType(F0_2 parent) {
    // Resets the builder's fields to unset values: null sub-messages and the shared empty items
    // list.
    TracerStatsBuilder tracerStatsBuilder = new TracerStatsBuilder(parent);
    tracerStatsBuilder.spanConfig = null;
    tracerStatsBuilder.headerConfig = null;
    tracerStatsBuilder.items = Collections.EMPTY_LIST;
    tracerStatsBuilder.extras = null;
    if (alwaysUseFieldBuilders2()) {
      tracerStatsBuilder.initFieldBuilders();
    }
    return tracerStatsBuilder;
  }

  @Override
  public void writeTo(z_2 output) {
    // Emits fields in the same order and with the same skip rules as getSerializedSize; changing
    // one without the other would make the cached size disagree with the bytes.
    if (spanConfig != null) {
      output.d0(1, getSpanConfig());
    }
    if (headerConfig != null) {
      output.d0(2, getHeaderConfig());
    }
    for (int i = 0; i < items.size(); i++) {
      output.d0(3, (G1_2) this.items.get(i));
    }
    long count = this.count;
    if (count != 0) {
      output.l0(5, count);
    }
    if (extras != null) {
      output.d0(6, getExtras());
    }
    this.unknownFields.writeTo(output);
  }

  public TracerStatsMessage() {
    // Starts with isInitialized unknown, no items and count 0, while the sub-message fields stay
    // null.
    this.memoizedIsInitialized = (byte) -1;
    this.items = Collections.EMPTY_LIST;
    this.count = 0L;
  }

  /**
   * Reads tag after tag until tag 0, or until an unknown tag ends the loop, filling fields as it
   * goes. Tags follow protobuf's rule of field number times eight plus wire type: 10, 18, 26 and
   * 50 are length-delimited fields 1, 2, 3 and 6, and 40 is varint field 5.
   */
  public TracerStatsMessage(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    this();
    try {
      // Fails with NullPointerException when no extension registry is given.
      extensionRegistry.getClass();
      u2_2 unknownFieldsBuilder = x2_2.a();
      boolean done = false;
      // Bit 4 records that items has been replaced by a private mutable list during this parse.
      int mutableBits = 0;
      while (!done) {
        try {
          try {
            int tag = input.E();
            if (tag != 0) {
              NameMessageBuilder nameMessageBuilder = null;
              if (tag == 10) {
                // When field 1 appears more than once, the new value is merged into the earlier
                // one instead of replacing it; fields 2 and 6 follow the same pattern.
                Batch batch = this.spanConfig;
                BatchBuilder builder = batch != null ? batch.toBuilder() : null;
                Batch batch2 = (Batch) input.u(Batch.PARSER, extensionRegistry);
                this.spanConfig = batch2;
                if (builder != null) {
                  builder.mergeFromBatch(batch2);
                  this.spanConfig = builder.buildPartial();
                }
              } else if (tag == 18) {
                NameMessage nameMessage = this.headerConfig;
                if (nameMessage != null) {
                  nameMessageBuilder = nameMessage.toBuilder();
                }
                NameMessage nameMessage2 = (NameMessage) input.u(NameMessage.PARSER, extensionRegistry);
                this.headerConfig = nameMessage2;
                if (nameMessageBuilder != null) {
                  nameMessageBuilder.mergeMessage(nameMessage2);
                  this.headerConfig = nameMessageBuilder.buildPartial();
                }
              } else if (tag == 26) {
                // The first item swaps the shared empty list for a new ArrayList, and later items
                // reuse that list.
                if ((mutableBits & 4) != 4) {
                  this.items = new ArrayList();
                  mutableBits |= 4;
                }
                this.items.add(input.u(ItemMessage.PARSER, extensionRegistry));
              } else if (tag == 40) {
                // A repeated field 5 simply overwrites, so the last value read wins.
                this.count = input.t();
              } else if (tag == 50) {
                Report report = this.extras;
                ReportBuilder builder2 = report != null ? report.toBuilder() : null;
                Report report2 = (Report) input.u(Report.PARSER, extensionRegistry);
                this.extras = report2;
                if (builder2 != null) {
                  builder2.mergeOther(report2);
                  this.extras = builder2.buildPartial();
                }
              } else {
                // Unrecognised tags go to the unknown-field builder; a false result stops the
                // loop.
                if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
                }
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller can see what was
            // read before the failure.
            e.a = this;
            throw e;
          } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
            invalidProtocolBufferException.a = this;
            throw invalidProtocolBufferException;
          }
        } catch (Throwable e) {
          // Even on failure, the items list is frozen and unknown fields are built, so the partial
          // message attached to the exception is consistent.
          if ((mutableBits & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
          }
          this.unknownFields = unknownFieldsBuilder.b();
          makeExtensionsImmutable();
          throw e;
        }
      }
      // Freezes the list only if this parse created it; the shared empty list is already
      // immutable.
      if ((mutableBits & 4) == 4) {
        this.items = Collections.unmodifiableList(this.items);
      }
      this.unknownFields = unknownFieldsBuilder.b();
      makeExtensionsImmutable();
    } catch (Throwable e) {
      // Passes any throwable, checked ones included, through sneakyThrow so the constructor need
      // not declare them.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it on the constructor.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
