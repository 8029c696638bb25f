/*
 * Defines immutable protobuf-lite messages for syncing conversations, events and message receipts,
 * each paired with a mutable Builder and a read-only OrBuilder interface. Parsing runs from a
 * static parseFrom into a fresh Builder, whose mergeFrom(CodedInputStream) loops over wire tags
 * and fills fields, then through buildParsed into buildPartial, which copies values and presence
 * bits into a new message. Writing runs through writeTo, which first caches sizes via
 * getSerializedSize and then emits only fields whose presence bit is set, plus every element of
 * each repeated list. The messages nest: SyncCheck holds three sync sub-messages, and
 * SyncConversationResp holds a ConversationPage whose Conversation entries each hold two lists of
 * ConversationMsg. Each type keeps one static default instance with no bits set, used as the unset
 * value of message fields and as an identity shortcut in mergeFrom.
 */
package cn.jpush.im.android.pushcommon.proto;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

// 这是一个纯protobuf buffer文件, 没有实现任何其他业务逻辑
public final class Jmconversation {
  /**
   * The private constructor keeps the outer class as a container for the nested static message,
   * builder and interface types; nothing here creates an instance of it.
   */
  private Jmconversation() {}


  /**
   * The body is empty, so the registry passed in comes back unchanged. The parse methods still
   * accept a registry and pass it on to nested readMessage and parseUnknownField calls.
   */
  public static void registerAllExtensions(com.google.protobuf.jpush.ExtensionRegistryLite registry) {
  }
  /**
   * Wrapper with three optional sub-messages: field 1 SyncConversation, field 2 SyncEvent and
   * field 3 SyncMsgReceipt. Presence is tracked per field by one bit of bitField0_. An unset field
   * reads back as that type's default instance, so callers must use the has methods, not null
   * checks, to tell whether a part was sent.
   */
  public static final class SyncCheck extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncCheckOrBuilder {
    // Use SyncCheck.newBuilder() to construct.
    private SyncCheck(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this, and it assigns every field and the presence mask
      // right after construction, so the object is complete before buildPartial returns it.
      super(builder);
    }
    /**
     * Used only by the static block to create the shared default instance; its fields stay null
     * until initFields runs there.
     */
    private SyncCheck(boolean noInit) {}
    
    /**
     * Shared empty SyncCheck with mask 0 and each sub-message field pointing at its own type's
     * default instance. Builder.mergeFrom compares against it by identity to skip merging an empty
     * message.
     */
    private static final SyncCheck defaultInstance;
    public static SyncCheck getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncCheck getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 syncCon, 0x2 syncEvent, 0x4 syncMsgreceipt. buildPartial copies it from
     * the builder, and writeTo and getSerializedSize emit a field only when its bit is set.
     * Example: a message built with only setSyncEvent has mask 0x2, so only field 2 goes on the
     * wire.
     */
    private int bitField0_;
    // SyncConversation syncCon = 1;
    public static final int SYNC_CON_FIELD_NUMBER = 1;
    private SyncConversation syncCon_;
    /**
     * True only when field 1 was set or parsed. When false, getSyncCon still returns the
     * SyncConversation default instance taken from initFields or the builder's initial value.
     */
    public boolean hasSyncCon() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public SyncConversation getSyncCon() {
      return syncCon_;
    }
    
    // SyncEvent syncEvent = 2;
    public static final int SYNC_EVENT_FIELD_NUMBER = 2;
    private SyncEvent syncEvent_;
    /**
     * Same bit test as hasSyncCon, using bit 0x2 for field 2.
     */
    public boolean hasSyncEvent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public SyncEvent getSyncEvent() {
      return syncEvent_;
    }
    
    // SyncMsgReceipt syncMsgreceipt = 3;
    public static final int SYNC_MSGRECEIPT_FIELD_NUMBER = 3;
    private SyncMsgReceipt syncMsgreceipt_;
    /**
     * Same bit test as hasSyncCon, using bit 0x4 for field 3.
     */
    public boolean hasSyncMsgreceipt() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public SyncMsgReceipt getSyncMsgreceipt() {
      return syncMsgreceipt_;
    }
    
    /**
     * Runs only on the default instance from the static block. It gives that instance non-null
     * sub-message fields, so getters on an empty SyncCheck return defaults rather than null.
     */
    private void initFields() {
      syncCon_ = SyncConversation.getDefaultInstance();
      syncEvent_ = SyncEvent.getDefaultInstance();
      syncMsgreceipt_ = SyncMsgReceipt.getDefaultInstance();
    }
    /**
     * -1 means not yet computed and 1 means initialized. No field is required, so the first call
     * stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * getSerializedSize runs first so this message's size is cached before anything is written.
     * writeMessage emits each present sub-message as tag, length varint and body, with the length
     * taken from the nested message's size. Fields go out in field-number order, and an empty
     * SyncCheck writes zero bytes.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, syncCon_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, syncEvent_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, syncMsgreceipt_);
      }
    }
    
    /**
     * -1 until the first getSerializedSize call. A built message is not modified afterwards, so
     * the cached byte count stays valid for every later writeTo.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: with only syncEvent set and its syncKey 5, the nested body is 2 bytes (tag 8 and
      // value 5), so field 2 adds 1 tag byte + 1 length byte + 2 body bytes = 4, which becomes the
      // total.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(1, syncCon_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(2, syncEvent_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(3, syncMsgreceipt_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed serialization id for Java object serialization of this class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization replacement is delegated to the base message class.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload takes the same path: a fresh Builder merges the whole input, then
     * buildParsed returns the message. Malformed bytes raise InvalidProtocolBufferException from
     * the merge, and an empty input yields a SyncCheck with no fields set.
     */
    public static SyncCheck parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is handed to nested readMessage and parseUnknownField calls; the messages
     * declare no extensions.
     */
    public static SyncCheck parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncCheck parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncCheck parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream until its end, so the stream must contain exactly one message; use
     * parseDelimitedFrom when several are written back to back.
     */
    public static SyncCheck parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncCheck parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in sequence from one stream. It returns null, not an exception, when the stream is
     * already at its end before a prefix is read.
     */
    public static SyncCheck parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncCheck parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * The CodedInputStream overloads parse from the stream's current position up to its end or its
     * current limit.
     */
    public static SyncCheck parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncCheck parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns an independent builder whose fields start at their defaults with no
     * presence bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    /**
     * Copies the prototype's set fields into a fresh builder through mergeFrom. Sub-message fields
     * are shared by reference when the builder has none yet, which works because built messages
     * are not changed.
     */
    public static Builder newBuilder(SyncCheck prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Gives a builder preloaded with this message's set fields. Edits to it produce a new message
     * and leave this one as it was.
     */
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncCheck with its own mask and field values. buildPartial snapshots
     * them into a new message, and the builder can keep being edited afterwards without affecting
     * messages already built.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncCheck, Builder>
        implements SyncCheckOrBuilder {
      // Construct using Jmconversation.SyncCheck.newBuilder()
      private Builder() {
        // Has no effect because maybeForceBuilderInitialization below is empty.
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets each field to its default and clears its bit. A following build yields a message
       * equal in content to the default instance but a different object, so the identity shortcut
       * in mergeFrom does not apply to it.
       */
      public Builder clear() {
        super.clear();
        syncCon_ = SyncConversation.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        syncEvent_ = SyncEvent.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        syncMsgreceipt_ = SyncMsgReceipt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Snapshots the current state with buildPartial and merges that into a new builder. Later
       * edits on either builder do not reach the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncCheck getDefaultInstanceForType() {
        return SyncCheck.getDefaultInstance();
      }
      
      /**
       * Checks isInitialized before returning. That check is always true for SyncCheck, so build
       * and buildPartial give the same content here.
       */
      public SyncCheck build() {
        SyncCheck result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build: a failed check is turned into InvalidProtocolBufferException
       * so parse callers handle one checked exception type.
       */
      private SyncCheck buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncCheck result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies each presence bit into a fresh mask and assigns all three values unconditionally;
       * values of unset fields are still their defaults. Example: builder mask 0x5 yields a
       * message with syncCon and syncMsgreceipt present and syncEvent absent.
       */
      public SyncCheck buildPartial() {
        SyncCheck result = new SyncCheck(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncCon_ = syncCon_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.syncEvent_ = syncEvent_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.syncMsgreceipt_ = syncMsgreceipt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Returns at once when other is the default instance, since it has nothing set. For each
       * field set in other, the sub-message is merged rather than replaced, so its inner fields
       * combine with those already in this builder.
       */
      public Builder mergeFrom(SyncCheck other) {
        if (other == SyncCheck.getDefaultInstance()) return this;
        if (other.hasSyncCon()) {
          mergeSyncCon(other.getSyncCon());
        }
        if (other.hasSyncEvent()) {
          mergeSyncEvent(other.getSyncEvent());
        }
        if (other.hasSyncMsgreceipt()) {
          mergeSyncMsgreceipt(other.getSyncMsgreceipt());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Reads tags until the end of input. A tag is the field number shifted left by three, ORed
       * with the wire type, so 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
       * (length-delimited); for example 18 = (2 << 3) | 2.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the enclosing length limit, which
            // ends this message.
            case 0:
              
              return this;
            // Tags not listed are skipped by parseUnknownField. For example, field 1 sent as a
            // varint has tag 8, which is not a case here and is skipped. A false result, which
            // means an end-group tag, also ends this message. Placing default first in the source
            // does not change which case a tag selects.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // If syncCon was already read, the new occurrence is merged onto it, so a field split
            // over several occurrences ends up combined. readMessage reads the length prefix and
            // limits the nested parse to that many bytes.
            case 10: {
              SyncConversation.Builder subBuilder = SyncConversation.newBuilder();
              if (hasSyncCon()) {
                subBuilder.mergeFrom(getSyncCon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSyncCon(subBuilder.buildPartial());
              break;
            }
            // Same merge-on-repeat handling as field 1, for syncEvent.
            case 18: {
              SyncEvent.Builder subBuilder = SyncEvent.newBuilder();
              if (hasSyncEvent()) {
                subBuilder.mergeFrom(getSyncEvent());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSyncEvent(subBuilder.buildPartial());
              break;
            }
            // Same merge-on-repeat handling as field 1, for syncMsgreceipt.
            case 26: {
              SyncMsgReceipt.Builder subBuilder = SyncMsgReceipt.newBuilder();
              if (hasSyncMsgreceipt()) {
                subBuilder.mergeFrom(getSyncMsgreceipt());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSyncMsgreceipt(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Builder's own presence mask, using the same bit layout as the message's bitField0_.
       */
      private int bitField0_;
      
      // SyncConversation syncCon = 1;
      private SyncConversation syncCon_ = SyncConversation.getDefaultInstance();
      public boolean hasSyncCon() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public SyncConversation getSyncCon() {
        return syncCon_;
      }
      /**
       * Rejects null and marks field 1 present even when value is the default instance. In that
       * case the field is still written, as tag 10 with length 0: computeMessageSize gives 1 + 1 +
       * 0 = 2 bytes.
       */
      public Builder setSyncCon(SyncConversation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncCon_ = value;
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder and stores that snapshot, so later edits to that builder
       * do not reach this field. A null argument fails with NullPointerException at the build
       * call.
       */
      public Builder setSyncCon(
          SyncConversation.Builder builderForValue) {
        syncCon_ = builderForValue.build();
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * When field 1 is present and not the shared default, value is merged on top field by field:
       * value's set fields win and the others are kept. Otherwise value replaces it. Example:
       * existing syncKey 7 with syncType 1, merged with a value holding only syncType 3, gives
       * syncKey 7 with syncType 3.
       */
      public Builder mergeSyncCon(SyncConversation value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            syncCon_ != SyncConversation.getDefaultInstance()) {
          syncCon_ =
            SyncConversation.newBuilder(syncCon_).mergeFrom(value).buildPartial();
        } else {
          syncCon_ = value;
        }
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default instance and clears bit 0x1, so the field is omitted when written.
       */
      public Builder clearSyncCon() {
        syncCon_ = SyncConversation.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      // SyncEvent syncEvent = 2;
      private SyncEvent syncEvent_ = SyncEvent.getDefaultInstance();
      public boolean hasSyncEvent() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public SyncEvent getSyncEvent() {
        return syncEvent_;
      }
      /**
       * Rejects null and marks field 2 present, following the same rules as setSyncCon.
       */
      public Builder setSyncEvent(SyncEvent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncEvent_ = value;
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Stores a built snapshot of the given builder, as the builder overload of setSyncCon does.
       */
      public Builder setSyncEvent(
          SyncEvent.Builder builderForValue) {
        syncEvent_ = builderForValue.build();
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges into an existing non-default syncEvent, or replaces it otherwise. Because SyncEvent
       * merges by overwriting its single syncKey, the result carries value's syncKey whenever
       * value has one set.
       */
      public Builder mergeSyncEvent(SyncEvent value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            syncEvent_ != SyncEvent.getDefaultInstance()) {
          syncEvent_ =
            SyncEvent.newBuilder(syncEvent_).mergeFrom(value).buildPartial();
        } else {
          syncEvent_ = value;
        }
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Restores the default SyncEvent and clears bit 0x2.
       */
      public Builder clearSyncEvent() {
        syncEvent_ = SyncEvent.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      // SyncMsgReceipt syncMsgreceipt = 3;
      private SyncMsgReceipt syncMsgreceipt_ = SyncMsgReceipt.getDefaultInstance();
      public boolean hasSyncMsgreceipt() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public SyncMsgReceipt getSyncMsgreceipt() {
        return syncMsgreceipt_;
      }
      /**
       * Rejects null and marks field 3 present, following the same rules as setSyncCon.
       */
      public Builder setSyncMsgreceipt(SyncMsgReceipt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncMsgreceipt_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Stores a built snapshot of the given builder for field 3.
       */
      public Builder setSyncMsgreceipt(
          SyncMsgReceipt.Builder builderForValue) {
        syncMsgreceipt_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into an existing non-default syncMsgreceipt, or replaces it otherwise; value's
       * syncKey wins when it is set.
       */
      public Builder mergeSyncMsgreceipt(SyncMsgReceipt value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            syncMsgreceipt_ != SyncMsgReceipt.getDefaultInstance()) {
          syncMsgreceipt_ =
            SyncMsgReceipt.newBuilder(syncMsgreceipt_).mergeFrom(value).buildPartial();
        } else {
          syncMsgreceipt_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Restores the default SyncMsgReceipt and clears bit 0x4.
       */
      public Builder clearSyncMsgreceipt() {
        syncMsgreceipt_ = SyncMsgReceipt.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }
    
    static {
      // Builds the shared default with the no-init constructor, then fills its fields. Its mask
      // stays 0, so every has method on it returns false.
      defaultInstance = new SyncCheck(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Two optional scalars: field 1 syncKey as uint64 and field 2 syncType as int32. SyncCheck
   * carries it as field 1.
   */
  public static final class SyncConversation extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncConversationOrBuilder {
    // Use SyncConversation.newBuilder() to construct.
    private SyncConversation(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets both values and the mask.
      super(builder);
    }
    private SyncConversation(boolean noInit) {}
    
    /**
     * Shared empty SyncConversation with both values 0 and mask 0; it is SyncCheck's value for an
     * unset syncCon.
     */
    private static final SyncConversation defaultInstance;
    public static SyncConversation getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncConversation getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 syncKey, 0x2 syncType. A value of 0 with its bit set is still written,
     * while a 0 with its bit clear is not.
     */
    private int bitField0_;
    // uint64 syncKey = 1;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    /**
     * Holds a uint64 in a signed long: values at or above 2^63 read back as negative numbers but
     * are written bit for bit the same.
     */
    private long syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSyncKey() {
      return syncKey_;
    }
    
    // int32 syncType = 2;
    public static final int SYNC_TYPE_FIELD_NUMBER = 2;
    /**
     * int32 values are sign-extended to 64 bits before varint encoding, so a negative syncType
     * costs 10 value bytes; for example -1 in field 2 takes 11 bytes including the tag.
     */
    private int syncType_;
    public boolean hasSyncType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getSyncType() {
      return syncType_;
    }
    
    /**
     * Runs only on the default instance, where both values start at 0.
     */
    private void initFields() {
      syncKey_ = 0L;
      syncType_ = 0;
    }
    /**
     * No required fields, so this caches 1 and returns true on every call.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Example: syncKey 300 and syncType 2 give the bytes 08 AC 02 10 02, five in total, because
     * 300 needs two varint bytes. With neither bit set, nothing is written.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, syncType_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed; it stays valid because the built message is not
     * modified.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: computeUInt64Size(1, 300) is 1 tag byte + 2 varint bytes = 3, and
      // computeInt32Size(2, 2) is 2, so the total is 5.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(2, syncType_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Same parse path as the other messages: a fresh builder merges the bytes and buildParsed
     * returns the result. An empty input yields both has methods returning false.
     */
    public static SyncConversation parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversation parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed SyncConversation. It returns null when the stream is already
     * exhausted, so a loop can stop on null.
     */
    public static SyncConversation parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversation parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with both values 0 and no bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(SyncConversation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncConversation; buildPartial copies its two values and mask into a
     * new message.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncConversation, Builder>
        implements SyncConversationOrBuilder {
      // Construct using Jmconversation.SyncConversation.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes both values and clears both bits, so a following build writes zero bytes.
       */
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        syncType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Snapshots the current values into a new builder; the two builders are independent
       * afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncConversation getDefaultInstanceForType() {
        return SyncConversation.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes for this type, so build returns the same content as
       * buildPartial.
       */
      public SyncConversation build() {
        SyncConversation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private SyncConversation buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncConversation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Carries bits 0x1 and 0x2 over and copies both values unconditionally; unset values are 0.
       */
      public SyncConversation buildPartial() {
        SyncConversation result = new SyncConversation(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncKey_ = syncKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.syncType_ = syncType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Scalar merge: each value set in other overwrites this builder's value, and values unset in
       * other leave this builder unchanged. Example: this has syncKey 5, other has only syncType
       * 2, and the result is syncKey 5 with syncType 2.
       */
      public Builder mergeFrom(SyncConversation other) {
        if (other == SyncConversation.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        if (other.hasSyncType()) {
          setSyncType(other.getSyncType());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tags 8 and 16 are fields 1 and 2 with wire type 0 (varint). A repeated occurrence of a
       * scalar overwrites the earlier value, so the last one on the wire wins. A field sent with
       * the wrong wire type, such as tag 10, falls to default and is skipped.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A 0 tag marks the end of input or of the enclosing limit.
            case 0:
              
              return this;
            // Unknown tags are skipped; a false result means an end-group tag and ends this
            // message.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              syncKey_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              syncType_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      /**
       * Builder's presence mask with the same bit layout as the message.
       */
      private int bitField0_;
      
      // uint64 syncKey = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks the field present even for 0, so a 0 syncKey is still written explicitly as tag 8
       * plus value 0, two bytes.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 so the field is omitted from output, and resets the value to 0.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
      
      // int32 syncType = 2;
      private int syncType_ ;
      public boolean hasSyncType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getSyncType() {
        return syncType_;
      }
      /**
       * Marks field 2 present for any value, including 0 and negative numbers.
       */
      public Builder setSyncType(int value) {
        bitField0_ |= 0x00000002;
        syncType_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets syncType to 0.
       */
      public Builder clearSyncType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        syncType_ = 0;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default with mask 0 and both values 0.
      defaultInstance = new SyncConversation(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Response with syncKey (uint64, field 1), totalPages (int32, field 2) and one ConversationPage
   * (field 3). Presence of each is tracked by bits 0x1, 0x2 and 0x4.
   */
  public static final class SyncConversationResp extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncConversationRespOrBuilder {
    // Use SyncConversationResp.newBuilder() to construct.
    private SyncConversationResp(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets the three fields and the mask.
      super(builder);
    }
    private SyncConversationResp(boolean noInit) {}
    
    /**
     * Shared empty response whose conPage points at the ConversationPage default instance.
     */
    private static final SyncConversationResp defaultInstance;
    public static SyncConversationResp getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncConversationResp getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 syncKey, 0x2 totalPages, 0x4 conPage. Only fields with a set bit are
     * written.
     */
    private int bitField0_;
    // uint64 syncKey = 1;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSyncKey() {
      return syncKey_;
    }
    
    // int32 totalPages = 2;
    public static final int TOTAL_PAGES_FIELD_NUMBER = 2;
    /**
     * int32 value; a negative totalPages would be written as a 10-byte varint.
     */
    private int totalPages_;
    public boolean hasTotalPages() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTotalPages() {
      return totalPages_;
    }
    
    // ConversationPage conPage = 3;
    public static final int CON_PAGE_FIELD_NUMBER = 3;
    /**
     * Holds the ConversationPage default instance until a page is set or parsed, so getConPage
     * returns the default rather than null when hasConPage is false.
     */
    private ConversationPage conPage_;
    public boolean hasConPage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public ConversationPage getConPage() {
      return conPage_;
    }
    
    /**
     * Runs only on the default instance, giving it zeros and a default page.
     */
    private void initFields() {
      syncKey_ = 0L;
      totalPages_ = 0;
      conPage_ = ConversationPage.getDefaultInstance();
    }
    /**
     * No required fields anywhere in the page tree, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the two scalars, then the page as tag 26, length and body. The length comes from the
     * page's own getSerializedSize, which in turn sums every Conversation in its list.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, totalPages_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, conPage_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed, valid because the message is not modified after
     * building.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: syncKey 1, totalPages 1 and an empty but present page add 2 + 2 + (1 tag + 1
      // length + 0) = 6 bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(2, totalPages_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(3, conPage_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a whole response. Nested Conversation and ConversationMsg records are built along the
     * way through each level's readMessage.
     */
    public static SyncConversationResp parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversationResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversationResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversationResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversationResp parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversationResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed response, or returns null if the stream is already at its end.
     */
    public static SyncConversationResp parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversationResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversationResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversationResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with all three fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(SyncConversationResp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncConversationResp; buildPartial snapshots its scalars, page
     * reference and mask.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncConversationResp, Builder>
        implements SyncConversationRespOrBuilder {
      // Construct using Jmconversation.SyncConversationResp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets both scalars to 0, the page to its default and clears all three bits.
       */
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        totalPages_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        conPage_ = ConversationPage.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Snapshots the current state into a new independent builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncConversationResp getDefaultInstanceForType() {
        return SyncConversationResp.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes here, so build returns the same content as
       * buildPartial.
       */
      public SyncConversationResp build() {
        SyncConversationResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private SyncConversationResp buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncConversationResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bits 0x1, 0x2 and 0x4 and assigns all values. The page reference is shared, which
       * works because pages are not changed after building.
       */
      public SyncConversationResp buildPartial() {
        SyncConversationResp result = new SyncConversationResp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncKey_ = syncKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.totalPages_ = totalPages_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.conPage_ = conPage_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Scalars set in other overwrite this builder's. A set conPage is merged rather than
       * replaced, so its conList entries are appended to any already held.
       */
      public Builder mergeFrom(SyncConversationResp other) {
        if (other == SyncConversationResp.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        if (other.hasTotalPages()) {
          setTotalPages(other.getTotalPages());
        }
        if (other.hasConPage()) {
          mergeConPage(other.getConPage());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Varint tags 8 and 16 fill the scalars; tag 26 = (3 << 3) | 2 is the length-delimited page.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // The presence bit is set first, then the varint is read into syncKey_; a later
            // occurrence overwrites it.
            case 8: {
              bitField0_ |= 0x00000001;
              syncKey_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              totalPages_ = input.readInt32();
              break;
            }
            // An existing page is merged with the new occurrence. Because ConversationPage appends
            // lists, two field-3 records give a page whose conList is the concatenation of both
            // and whose pageNo is the later one, if that one has it set.
            case 26: {
              ConversationPage.Builder subBuilder = ConversationPage.newBuilder();
              if (hasConPage()) {
                subBuilder.mergeFrom(getConPage());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setConPage(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Builder's presence mask, with the same bit layout as the message.
       */
      private int bitField0_;
      
      // uint64 syncKey = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks syncKey present even for 0, so 0 is written explicitly.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
      
      // int32 totalPages = 2;
      private int totalPages_ ;
      public boolean hasTotalPages() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getTotalPages() {
        return totalPages_;
      }
      /**
       * Marks totalPages present for any value, including 0.
       */
      public Builder setTotalPages(int value) {
        bitField0_ |= 0x00000002;
        totalPages_ = value;
        
        return this;
      }
      public Builder clearTotalPages() {
        bitField0_ = (bitField0_ & ~0x00000002);
        totalPages_ = 0;
        
        return this;
      }
      
      // ConversationPage conPage = 3;
      private ConversationPage conPage_ = ConversationPage.getDefaultInstance();
      public boolean hasConPage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ConversationPage getConPage() {
        return conPage_;
      }
      /**
       * Rejects null and marks field 3 present; a default page set here is still written as tag 26
       * with length 0.
       */
      public Builder setConPage(ConversationPage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        conPage_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Stores a built snapshot of the given page builder; later edits to that builder are not
       * seen here.
       */
      public Builder setConPage(
          ConversationPage.Builder builderForValue) {
        conPage_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * With a present, non-default page, value is merged into it: pageNo from value wins if set,
       * and conList entries are appended in order. Otherwise value replaces the page. Example:
       * existing list [a] merged with value list [b] gives [a, b].
       */
      public Builder mergeConPage(ConversationPage value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            conPage_ != ConversationPage.getDefaultInstance()) {
          conPage_ =
            ConversationPage.newBuilder(conPage_).mergeFrom(value).buildPartial();
        } else {
          conPage_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Restores the default page and clears bit 0x4.
       */
      public Builder clearConPage() {
        conPage_ = ConversationPage.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }
    
    static {
      // Creates the shared default response with mask 0.
      defaultInstance = new SyncConversationResp(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * <pre>
   * 单条会话的信息
   * </pre>
   */
  public static final class Conversation extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements ConversationOrBuilder {
    // Use Conversation.newBuilder() to construct.
    private Conversation(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then assigns id, both lists and the mask.
      super(builder);
    }
    private Conversation(boolean noInit) {}
    
    /**
     * Shared empty Conversation: empty id, empty lists and mask 0.
     */
    private static final Conversation defaultInstance;
    public static Conversation getDefaultInstance() {
      return defaultInstance;
    }
    
    public Conversation getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Only bit 0x1 (id) is used in the message. The two repeated lists have no presence bits: they
     * are written whenever non-empty.
     */
    private int bitField0_;
    // bytes id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Raw bytes; while hasId is false it holds the empty ByteString.
     */
    private com.google.protobuf.jpush.ByteString id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.jpush.ByteString getId() {
      return id_;
    }
    
    // repeated ConversationMsg newList = 2;
    public static final int NEW_LIST_FIELD_NUMBER = 2;
    /**
     * In a built message this is either a shared empty list or a list produced by a builder's
     * buildPartial, which wraps builder-owned lists as unmodifiable, so callers cannot change a
     * built message through the getter.
     */
    private java.util.List<ConversationMsg> newList_;
    public java.util.List<ConversationMsg> getNewListList() {
      return newList_;
    }
    /**
     * Returns the same list under the OrBuilder element type; no copy is made.
     */
    public java.util.List<? extends ConversationMsgOrBuilder> 
        getNewListOrBuilderList() {
      return newList_;
    }
    public int getNewListCount() {
      return newList_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getNewListCount() - 1.
     */
    public ConversationMsg getNewList(int index) {
      return newList_.get(index);
    }
    public ConversationMsgOrBuilder getNewListOrBuilder(
        int index) {
      return newList_.get(index);
    }
    
    // repeated ConversationMsg oldList = 3;
    public static final int OLD_LIST_FIELD_NUMBER = 3;
    /**
     * Follows the same rules as newList_: shared empty list or a list handed over by a builder.
     */
    private java.util.List<ConversationMsg> oldList_;
    public java.util.List<ConversationMsg> getOldListList() {
      return oldList_;
    }
    public java.util.List<? extends ConversationMsgOrBuilder> 
        getOldListOrBuilderList() {
      return oldList_;
    }
    public int getOldListCount() {
      return oldList_.size();
    }
    public ConversationMsg getOldList(int index) {
      return oldList_.get(index);
    }
    public ConversationMsgOrBuilder getOldListOrBuilder(
        int index) {
      return oldList_.get(index);
    }
    
    /**
     * Runs only on the default instance, giving it an empty id and empty lists so counts read 0.
     */
    private void initFields() {
      id_ = com.google.protobuf.jpush.ByteString.EMPTY;
      newList_ = java.util.Collections.emptyList();
      oldList_ = java.util.Collections.emptyList();
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Each list element is written as its own tag, length and body record, in list order. For
     * example, two newList entries produce two field-2 records. Empty lists write nothing.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, id_);
      }
      for (int i = 0; i < newList_.size(); i++) {
        output.writeMessage(2, newList_.get(i));
      }
      for (int i = 0; i < oldList_.size(); i++) {
        output.writeMessage(3, oldList_.get(i));
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: a 3-byte id adds 1 + 1 + 3 = 5, and a newList entry holding only msgid 1 has a
      // 2-byte body and adds 1 + 1 + 2 = 4, for 9 in total.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeBytesSize(1, id_);
      }
      for (int i = 0; i < newList_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(2, newList_.get(i));
      }
      for (int i = 0; i < oldList_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(3, oldList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one conversation; each field-2 or field-3 record becomes one list element.
     */
    public static Conversation parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Conversation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Conversation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Conversation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Conversation parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Conversation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed Conversation, or returns null if the stream is already at its end.
     */
    public static Conversation parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Conversation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Conversation parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Conversation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder holding the shared empty lists, with no bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(Conversation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * In this builder, bit 0x1 means id is present, while bits 0x2 and 0x4 mean the builder owns a
     * private, mutable ArrayList for newList or oldList. While a bit is clear, the list may be
     * shared with a built message, and every mutator copies it first.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          Conversation, Builder>
        implements ConversationOrBuilder {
      // Construct using Jmconversation.Conversation.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Drops both lists back to the shared empty list and clears their ownership bits, so the
       * next add starts a new ArrayList rather than clearing a list that a built message may be
       * using.
       */
      public Builder clear() {
        super.clear();
        id_ = com.google.protobuf.jpush.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        newList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        oldList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * buildPartial hands its lists to the snapshot and clears the ownership bits, so both this
       * builder and the clone copy before their next list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Conversation getDefaultInstanceForType() {
        return Conversation.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes here, so build returns the same content as
       * buildPartial.
       */
      public Conversation build() {
        Conversation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private Conversation buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        Conversation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Hands each list to the message: an owned list is wrapped unmodifiable and its ownership
       * bit cleared, so a later add on this builder copies first and leaves the built message
       * unchanged. The message mask receives only bit 0x1.
       */
      public Conversation buildPartial() {
        Conversation result = new Conversation(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        // Tests the builder's live bitField0_ rather than from_bitField0_, because this step also
        // clears that bit on the builder.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          newList_ = java.util.Collections.unmodifiableList(newList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.newList_ = newList_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          oldList_ = java.util.Collections.unmodifiableList(oldList_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.oldList_ = oldList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Lists are appended, not replaced. If this builder's list is empty, it adopts other's list
       * object and clears its ownership bit, deferring a copy until the next edit; otherwise it
       * takes ownership and appends. Example: this [a] merged with other [b, c] gives [a, b, c].
       */
      public Builder mergeFrom(Conversation other) {
        if (other == Conversation.getDefaultInstance()) return this;
        // A set id in other overwrites this builder's id.
        if (other.hasId()) {
          setId(other.getId());
        }
        if (!other.newList_.isEmpty()) {
          if (newList_.isEmpty()) {
            newList_ = other.newList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureNewListIsMutable();
            newList_.addAll(other.newList_);
          }
          
        }
        if (!other.oldList_.isEmpty()) {
          if (oldList_.isEmpty()) {
            oldList_ = other.oldList_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureOldListIsMutable();
            oldList_.addAll(other.oldList_);
          }
          
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tag 10 reads the id bytes. Tags 18 and 26 each parse one ConversationMsg and append it, so
       * list order matches wire order, and repeated records add elements instead of merging.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Presence bit first, then the length-prefixed bytes become id_; a later occurrence
            // replaces it.
            case 10: {
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            // A fresh sub-builder per record is used so each element stands alone; buildPartial
            // snapshots it before it is appended.
            case 18: {
              ConversationMsg.Builder subBuilder = ConversationMsg.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addNewList(subBuilder.buildPartial());
              break;
            }
            // Same per-record handling as field 2, appended to oldList.
            case 26: {
              ConversationMsg.Builder subBuilder = ConversationMsg.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addOldList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Holds bit 0x1 for id presence and bits 0x2 and 0x4 for list ownership.
       */
      private int bitField0_;
      
      // bytes id = 1;
      private com.google.protobuf.jpush.ByteString id_ = com.google.protobuf.jpush.ByteString.EMPTY;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.google.protobuf.jpush.ByteString getId() {
        return id_;
      }
      /**
       * Rejects null and marks id present, so even an empty id is then written as tag 10 with
       * length 0.
       */
      public Builder setId(com.google.protobuf.jpush.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and restores the default instance's id, which initFields set to the empty
       * ByteString.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        
        return this;
      }
      
      // repeated ConversationMsg newList = 2;
      private java.util.List<ConversationMsg> newList_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write: while bit 0x2 is clear, the current list may be the shared empty list,
       * another message's list or an unmodifiable view, so it is copied into a new ArrayList and
       * the bit is set. Every newList mutator calls this first.
       */
      private void ensureNewListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          newList_ = new java.util.ArrayList<ConversationMsg>(newList_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Returns an unmodifiable view over the live list, so the view shows later edits made
       * through this builder.
       */
      public java.util.List<ConversationMsg> getNewListList() {
        return java.util.Collections.unmodifiableList(newList_);
      }
      public int getNewListCount() {
        return newList_.size();
      }
      public ConversationMsg getNewList(int index) {
        return newList_.get(index);
      }
      /**
       * Replaces the element at index after taking ownership; an index outside the list throws
       * IndexOutOfBoundsException, and null is rejected.
       */
      public Builder setNewList(
          int index, ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewListIsMutable();
        newList_.set(index, value);
        
        return this;
      }
      /**
       * Stores a built snapshot of the element builder at index.
       */
      public Builder setNewList(
          int index, ConversationMsg.Builder builderForValue) {
        ensureNewListIsMutable();
        newList_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends one element after taking ownership; the parse loop also uses this for every
       * field-2 record.
       */
      public Builder addNewList(ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewListIsMutable();
        newList_.add(value);
        
        return this;
      }
      /**
       * Inserts at index, shifting later elements up by one. Index may equal the current size,
       * which appends.
       */
      public Builder addNewList(
          int index, ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewListIsMutable();
        newList_.add(index, value);
        
        return this;
      }
      /**
       * Appends a built snapshot of the given builder.
       */
      public Builder addNewList(
          ConversationMsg.Builder builderForValue) {
        ensureNewListIsMutable();
        newList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addNewList(
          int index, ConversationMsg.Builder builderForValue) {
        ensureNewListIsMutable();
        newList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Takes ownership first, then appends all values in iteration order through the base
       * builder's addAll helper.
       */
      public Builder addAllNewList(
          java.lang.Iterable<? extends ConversationMsg> values) {
        ensureNewListIsMutable();
        super.addAll(values, newList_);
        return this;
      }
      /**
       * Swaps in the shared empty list instead of clearing in place, because the current list may
       * belong to a built message; the ownership bit is cleared to match.
       */
      public Builder clearNewList() {
        newList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes the element at index after taking ownership, shifting later elements down.
       */
      public Builder removeNewList(int index) {
        ensureNewListIsMutable();
        newList_.remove(index);
        
        return this;
      }
      
      // repeated ConversationMsg oldList = 3;
      private java.util.List<ConversationMsg> oldList_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write for oldList under bit 0x4, following the same rules as
       * ensureNewListIsMutable.
       */
      private void ensureOldListIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          oldList_ = new java.util.ArrayList<ConversationMsg>(oldList_);
          bitField0_ |= 0x00000004;
         }
      }
      /**
       * Unmodifiable live view of oldList; it shows later builder edits.
       */
      public java.util.List<ConversationMsg> getOldListList() {
        return java.util.Collections.unmodifiableList(oldList_);
      }
      public int getOldListCount() {
        return oldList_.size();
      }
      public ConversationMsg getOldList(int index) {
        return oldList_.get(index);
      }
      /**
       * Replaces the oldList element at index, rejecting null values.
       */
      public Builder setOldList(
          int index, ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOldListIsMutable();
        oldList_.set(index, value);
        
        return this;
      }
      public Builder setOldList(
          int index, ConversationMsg.Builder builderForValue) {
        ensureOldListIsMutable();
        oldList_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends to oldList; the parse loop calls this for every field-3 record.
       */
      public Builder addOldList(ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOldListIsMutable();
        oldList_.add(value);
        
        return this;
      }
      /**
       * Inserts into oldList at index, shifting later elements.
       */
      public Builder addOldList(
          int index, ConversationMsg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOldListIsMutable();
        oldList_.add(index, value);
        
        return this;
      }
      public Builder addOldList(
          ConversationMsg.Builder builderForValue) {
        ensureOldListIsMutable();
        oldList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addOldList(
          int index, ConversationMsg.Builder builderForValue) {
        ensureOldListIsMutable();
        oldList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Takes ownership of oldList, then appends all values in order.
       */
      public Builder addAllOldList(
          java.lang.Iterable<? extends ConversationMsg> values) {
        ensureOldListIsMutable();
        super.addAll(values, oldList_);
        return this;
      }
      /**
       * Swaps in the shared empty list and clears bit 0x4 rather than clearing a list that may be
       * shared.
       */
      public Builder clearOldList() {
        oldList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Removes the oldList element at index after taking ownership.
       */
      public Builder removeOldList(int index) {
        ensureOldListIsMutable();
        oldList_.remove(index);
        
        return this;
      }
    }
    
    static {
      // Creates the shared default Conversation with mask 0 and empty lists.
      defaultInstance = new Conversation(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by both Conversation and its Builder, so code can inspect either
   * one without building.
   */
  public interface ConversationOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // bytes id = 1;
    boolean hasId();
    com.google.protobuf.jpush.ByteString getId();
    
    // repeated ConversationMsg newList = 2;
    java.util.List<ConversationMsg> 
        getNewListList();
    ConversationMsg getNewList(int index);
    int getNewListCount();
    
    // repeated ConversationMsg oldList = 3;
    java.util.List<ConversationMsg> 
        getOldListList();
    ConversationMsg getOldList(int index);
    int getOldListCount();
  }
  
  /**
   * <pre>
   * 更新 消息未读数
   * </pre>
   */
  public static final class UpdateUnreadCount extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements UpdateUnreadCountOrBuilder {
    // Use UpdateUnreadCount.newBuilder() to construct.
    private UpdateUnreadCount(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets the three values and the mask.
      super(builder);
    }
    private UpdateUnreadCount(boolean noInit) {}
    
    /**
     * Shared empty UpdateUnreadCount with all values 0 and mask 0.
     */
    private static final UpdateUnreadCount defaultInstance;
    public static UpdateUnreadCount getDefaultInstance() {
      return defaultInstance;
    }
    
    public UpdateUnreadCount getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 target (uint64), 0x2 type (int32), 0x4 readCount (int32). Only fields
     * with a set bit are written.
     */
    private int bitField0_;
    // uint64 target = 1;
    public static final int TARGET_FIELD_NUMBER = 1;
    /**
     * uint64 in a signed long; values at or above 2^63 read back negative.
     */
    private long target_;
    public boolean hasTarget() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getTarget() {
      return target_;
    }
    
    // int32 type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getType() {
      return type_;
    }
    
    // int32 readCount = 3;
    public static final int READ_COUNT_FIELD_NUMBER = 3;
    /**
     * int32 value; a negative readCount would be written as a 10-byte varint.
     */
    private int readCount_;
    public boolean hasReadCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getReadCount() {
      return readCount_;
    }
    
    /**
     * Runs only on the default instance, where all three values are 0.
     */
    private void initFields() {
      target_ = 0L;
      type_ = 0;
      readCount_ = 0;
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Example: target 1, type 2 and readCount 3 produce 08 01 10 02 18 03, six bytes. Tag 24 is
     * field 3 with wire type 0.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, target_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, readCount_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: target 200 needs two varint bytes, so field 1 adds 3 bytes; type 0 with its bit
      // set still adds 2.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, target_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(3, readCount_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one message; unknown tags are skipped and the last value for each field wins.
     */
    public static UpdateUnreadCount parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UpdateUnreadCount parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UpdateUnreadCount parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UpdateUnreadCount parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UpdateUnreadCount parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UpdateUnreadCount parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message, or returns null if the stream is already at its end.
     */
    public static UpdateUnreadCount parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static UpdateUnreadCount parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static UpdateUnreadCount parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UpdateUnreadCount parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with all values unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(UpdateUnreadCount prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of UpdateUnreadCount; buildPartial copies its three values and mask.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          UpdateUnreadCount, Builder>
        implements UpdateUnreadCountOrBuilder {
      // Construct using Jmconversation.UpdateUnreadCount.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes all three values and clears all bits, so a following build writes zero bytes.
       */
      public Builder clear() {
        super.clear();
        target_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        readCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Snapshots the current values into a new independent builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public UpdateUnreadCount getDefaultInstanceForType() {
        return UpdateUnreadCount.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes here, so build returns the same content as
       * buildPartial.
       */
      public UpdateUnreadCount build() {
        UpdateUnreadCount result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private UpdateUnreadCount buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        UpdateUnreadCount result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bits 0x1, 0x2 and 0x4 and assigns all three values unconditionally.
       */
      public UpdateUnreadCount buildPartial() {
        UpdateUnreadCount result = new UpdateUnreadCount(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.target_ = target_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.readCount_ = readCount_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Values set in other overwrite this builder's, and values unset in other leave this builder
       * unchanged.
       */
      public Builder mergeFrom(UpdateUnreadCount other) {
        if (other == UpdateUnreadCount.getDefaultInstance()) return this;
        if (other.hasTarget()) {
          setTarget(other.getTarget());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasReadCount()) {
          setReadCount(other.getReadCount());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tags 8, 16 and 24 are fields 1, 2 and 3, all varints; a repeated occurrence overwrites the
       * earlier value.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              target_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              readCount_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      /**
       * Builder's presence mask, with the same bit layout as the message.
       */
      private int bitField0_;
      
      // uint64 target = 1;
      private long target_ ;
      public boolean hasTarget() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getTarget() {
        return target_;
      }
      /**
       * Marks target present even for 0.
       */
      public Builder setTarget(long value) {
        bitField0_ |= 0x00000001;
        target_ = value;
        
        return this;
      }
      public Builder clearTarget() {
        bitField0_ = (bitField0_ & ~0x00000001);
        target_ = 0L;
        
        return this;
      }
      
      // int32 type = 2;
      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      /**
       * Marks type present for any value, including 0 and negatives.
       */
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        
        return this;
      }
      
      // int32 readCount = 3;
      private int readCount_ ;
      public boolean hasReadCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getReadCount() {
        return readCount_;
      }
      /**
       * Marks readCount present for any value, including 0.
       */
      public Builder setReadCount(int value) {
        bitField0_ |= 0x00000004;
        readCount_ = value;
        
        return this;
      }
      public Builder clearReadCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        readCount_ = 0;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default with mask 0.
      defaultInstance = new UpdateUnreadCount(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by UpdateUnreadCount and its Builder.
   */
  public interface UpdateUnreadCountOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 target = 1;
    boolean hasTarget();
    long getTarget();
    
    // int32 type = 2;
    boolean hasType();
    int getType();
    
    // int32 readCount = 3;
    boolean hasReadCount();
    int getReadCount();
  }
  
  /**
   * Read-only view implemented by SyncCheck and its Builder; the sub-message getters return
   * defaults, not null, when unset.
   */
  public interface SyncCheckOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // SyncConversation syncCon = 1;
    boolean hasSyncCon();
    SyncConversation getSyncCon();
    
    // SyncEvent syncEvent = 2;
    boolean hasSyncEvent();
    SyncEvent getSyncEvent();
    
    // SyncMsgReceipt syncMsgreceipt = 3;
    boolean hasSyncMsgreceipt();
    SyncMsgReceipt getSyncMsgreceipt();
  }

  /**
   * Single optional uint64 syncKey as field 1. SyncCheck carries it as field 2.
   */
  public static final class SyncEvent extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncEventOrBuilder {
    // Use SyncEvent.newBuilder() to construct.
    private SyncEvent(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets syncKey and the mask.
      super(builder);
    }
    private SyncEvent(boolean noInit) {}
    
    /**
     * Shared empty SyncEvent and SyncCheck's value for an unset syncEvent.
     */
    private static final SyncEvent defaultInstance;
    public static SyncEvent getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncEvent getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask with one bit, 0x1, for syncKey.
     */
    private int bitField0_;
    // uint64 syncKey = 1;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSyncKey() {
      return syncKey_;
    }
    
    /**
     * Runs only on the default instance.
     */
    private void initFields() {
      syncKey_ = 0L;
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * With the bit clear nothing is written; syncKey 0 with the bit set writes two bytes, tag 8
     * and value 0.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: syncKey 128 needs two varint bytes, so the total is 1 + 2 = 3.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one SyncEvent; an empty input gives hasSyncKey false.
     */
    public static SyncEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncEvent parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed SyncEvent, or returns null if the stream is already at its end.
     */
    public static SyncEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with syncKey unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(SyncEvent prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncEvent holding one value and one bit.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncEvent, Builder>
        implements SyncEventOrBuilder {
      // Construct using Jmconversation.SyncEvent.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes syncKey and clears its bit.
       */
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncEvent getDefaultInstanceForType() {
        return SyncEvent.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes, so build equals buildPartial in content.
       */
      public SyncEvent build() {
        SyncEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private SyncEvent buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bit 0x1 and the value into a new SyncEvent.
       */
      public SyncEvent buildPartial() {
        SyncEvent result = new SyncEvent(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncKey_ = syncKey_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * A set syncKey in other overwrites this builder's; an unset one leaves it unchanged.
       */
      public Builder mergeFrom(SyncEvent other) {
        if (other == SyncEvent.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Only tag 8, field 1 as a varint, is read; every other tag is skipped, and the last syncKey
       * wins.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              syncKey_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // uint64 syncKey = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks syncKey present even for 0, so it is written.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and zeroes syncKey, so the field is omitted from output.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default SyncEvent with mask 0.
      defaultInstance = new SyncEvent(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by SyncEvent and its Builder.
   */
  public interface SyncEventOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 syncKey = 1;
    boolean hasSyncKey();
    long getSyncKey();
  }

  /**
   * Single optional uint64 syncKey as field 1, with the same layout as SyncEvent but a separate
   * type. SyncCheck carries it as field 3.
   */
  public static final class SyncMsgReceipt extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncMsgReceiptOrBuilder {
    // Use SyncMsgReceipt.newBuilder() to construct.
    private SyncMsgReceipt(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets syncKey and the mask.
      super(builder);
    }
    private SyncMsgReceipt(boolean noInit) {}
    
    /**
     * Shared empty SyncMsgReceipt and SyncCheck's value for an unset syncMsgreceipt.
     */
    private static final SyncMsgReceipt defaultInstance;
    public static SyncMsgReceipt getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncMsgReceipt getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask with one bit, 0x1, for syncKey.
     */
    private int bitField0_;
    // uint64 syncKey = 1;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSyncKey() {
      return syncKey_;
    }
    
    private void initFields() {
      syncKey_ = 0L;
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes tag 8 and the varint syncKey only when bit 0x1 is set.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: syncKey 1 gives 1 tag byte + 1 value byte = 2.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one SyncMsgReceipt; an empty input gives hasSyncKey false.
     */
    public static SyncMsgReceipt parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncMsgReceipt parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncMsgReceipt parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncMsgReceipt parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncMsgReceipt parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncMsgReceipt parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed SyncMsgReceipt, or returns null if the stream is already at its
     * end.
     */
    public static SyncMsgReceipt parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncMsgReceipt parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncMsgReceipt parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncMsgReceipt parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with syncKey unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(SyncMsgReceipt prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncMsgReceipt holding one value and one bit.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncMsgReceipt, Builder>
        implements SyncMsgReceiptOrBuilder {
      // Construct using Jmconversation.SyncMsgReceipt.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes syncKey and clears its bit.
       */
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncMsgReceipt getDefaultInstanceForType() {
        return SyncMsgReceipt.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes, so build equals buildPartial in content.
       */
      public SyncMsgReceipt build() {
        SyncMsgReceipt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private SyncMsgReceipt buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncMsgReceipt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bit 0x1 and the value into a new SyncMsgReceipt.
       */
      public SyncMsgReceipt buildPartial() {
        SyncMsgReceipt result = new SyncMsgReceipt(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncKey_ = syncKey_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * A set syncKey in other overwrites this builder's.
       */
      public Builder mergeFrom(SyncMsgReceipt other) {
        if (other == SyncMsgReceipt.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Reads tag 8 into syncKey and skips every other tag; the last occurrence wins.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              syncKey_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // uint64 syncKey = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks syncKey present even for 0.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and zeroes syncKey.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default SyncMsgReceipt with mask 0.
      defaultInstance = new SyncMsgReceipt(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by SyncMsgReceipt and its Builder.
   */
  public interface SyncMsgReceiptOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 syncKey = 1;
    boolean hasSyncKey();
    long getSyncKey();
  }
  
  /**
   * Read-only view implemented by ConversationPage and its Builder; the list getter on a builder
   * returns a live unmodifiable view.
   */
  public interface ConversationPageOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // int32 pageNo = 1;
    boolean hasPageNo();
    int getPageNo();
    
    // repeated Conversation conList = 2;
    java.util.List<Conversation> 
        getConListList();
    Conversation getConList(int index);
    int getConListCount();
  }
  /**
   * <pre>
   * 会话column的列表详情
   * </pre>
   */
  public static final class ConversationPage extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements ConversationPageOrBuilder {
    // Use ConversationPage.newBuilder() to construct.
    private ConversationPage(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets pageNo, the list and the mask.
      super(builder);
    }
    private ConversationPage(boolean noInit) {}
    
    /**
     * Shared empty page with pageNo 0 and an empty list; SyncConversationResp uses it for an unset
     * conPage.
     */
    private static final ConversationPage defaultInstance;
    public static ConversationPage getDefaultInstance() {
      return defaultInstance;
    }
    
    public ConversationPage getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Only bit 0x1 (pageNo) is used in the message; conList is written whenever non-empty.
     */
    private int bitField0_;
    // int32 pageNo = 1;
    public static final int PAGE_NO_FIELD_NUMBER = 1;
    private int pageNo_;
    public boolean hasPageNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageNo() {
      return pageNo_;
    }
    
    // repeated Conversation conList = 2;
    public static final int CON_LIST_FIELD_NUMBER = 2;
    /**
     * Either a shared empty list or a list handed over by a builder's buildPartial, which wraps
     * owned lists as unmodifiable.
     */
    private java.util.List<Conversation> conList_;
    public java.util.List<Conversation> getConListList() {
      return conList_;
    }
    public java.util.List<? extends ConversationOrBuilder> 
        getConListOrBuilderList() {
      return conList_;
    }
    public int getConListCount() {
      return conList_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getConListCount() - 1.
     */
    public Conversation getConList(int index) {
      return conList_.get(index);
    }
    public ConversationOrBuilder getConListOrBuilder(
        int index) {
      return conList_.get(index);
    }
    
    /**
     * Runs only on the default instance.
     */
    private void initFields() {
      pageNo_ = 0;
      conList_ = java.util.Collections.emptyList();
    }
    /**
     * No required fields in the page or its nested messages, so this always caches and returns
     * true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes pageNo when present, then each Conversation as its own tag-18 record in list order.
     * Each record's length comes from that Conversation's own size.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageNo_);
      }
      for (int i = 0; i < conList_.size(); i++) {
        output.writeMessage(2, conList_.get(i));
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: pageNo 1 adds 2 bytes, and one Conversation with only a 3-byte id has a 5-byte
      // body and adds 1 + 1 + 5 = 7, for 9 in total.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(1, pageNo_);
      }
      for (int i = 0; i < conList_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(2, conList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one page; each field-2 record becomes one Conversation in conList, in wire order.
     */
    public static ConversationPage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ConversationPage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ConversationPage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ConversationPage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ConversationPage parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ConversationPage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed page, or returns null if the stream is already at its end.
     */
    public static ConversationPage parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ConversationPage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ConversationPage parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ConversationPage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with pageNo unset and the shared empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(ConversationPage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * In this builder, bit 0x1 means pageNo is present and bit 0x2 means the builder owns a
     * private, mutable conList; while 0x2 is clear the list may be shared and is copied before any
     * edit.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          ConversationPage, Builder>
        implements ConversationPageOrBuilder {
      // Construct using Jmconversation.ConversationPage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets pageNo and drops back to the shared empty list, clearing both bits so the next add
       * starts a new ArrayList.
       */
      public Builder clear() {
        super.clear();
        pageNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        conList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * buildPartial hands its list to the snapshot and clears ownership, so both builders copy
       * before their next list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ConversationPage getDefaultInstanceForType() {
        return ConversationPage.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes, so build equals buildPartial in content.
       */
      public ConversationPage build() {
        ConversationPage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private ConversationPage buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        ConversationPage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Carries bit 0x1 into the message. An owned conList is wrapped unmodifiable and its
       * ownership bit cleared before it is handed over, so later builder edits copy first and
       * leave the built page unchanged.
       */
      public ConversationPage buildPartial() {
        ConversationPage result = new ConversationPage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageNo_ = pageNo_;
        // Tests the live builder mask because this step also clears bit 0x2 on the builder.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          conList_ = java.util.Collections.unmodifiableList(conList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.conList_ = conList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * pageNo from other overwrites when set. conList entries are appended: an empty local list
       * adopts other's list object and clears ownership, otherwise the builder takes ownership and
       * appends. Example: [x] merged with [y, z] gives [x, y, z].
       */
      public Builder mergeFrom(ConversationPage other) {
        if (other == ConversationPage.getDefaultInstance()) return this;
        if (other.hasPageNo()) {
          setPageNo(other.getPageNo());
        }
        if (!other.conList_.isEmpty()) {
          if (conList_.isEmpty()) {
            conList_ = other.conList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureConListIsMutable();
            conList_.addAll(other.conList_);
          }
          
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tag 8 is pageNo as a varint; tag 18 = (2 << 3) | 2 is one length-delimited Conversation,
       * parsed with a fresh sub-builder and appended, so repeated records grow the list.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              pageNo_ = input.readInt32();
              break;
            }
            // Each Conversation is built with buildPartial before it is appended; its own lists
            // arrive already wrapped by its buildPartial.
            case 18: {
              Conversation.Builder subBuilder = Conversation.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addConList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Holds bit 0x1 for pageNo presence and bit 0x2 for list ownership.
       */
      private int bitField0_;
      
      // int32 pageNo = 1;
      private int pageNo_ ;
      public boolean hasPageNo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageNo() {
        return pageNo_;
      }
      /**
       * Marks pageNo present for any value, including 0.
       */
      public Builder setPageNo(int value) {
        bitField0_ |= 0x00000001;
        pageNo_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets pageNo to 0.
       */
      public Builder clearPageNo() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageNo_ = 0;
        
        return this;
      }
      
      // repeated Conversation conList = 2;
      private java.util.List<Conversation> conList_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write: while bit 0x2 is clear, the list may be the shared empty list or one held
       * by a built message, so it is copied into a new ArrayList and the bit is set. Every conList
       * mutator calls this first.
       */
      private void ensureConListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          conList_ = new java.util.ArrayList<Conversation>(conList_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Unmodifiable view over the live list; it shows later edits made through this builder.
       */
      public java.util.List<Conversation> getConListList() {
        return java.util.Collections.unmodifiableList(conList_);
      }
      public int getConListCount() {
        return conList_.size();
      }
      public Conversation getConList(int index) {
        return conList_.get(index);
      }
      /**
       * Replaces the element at index after taking ownership, rejecting null; an index outside the
       * list throws IndexOutOfBoundsException.
       */
      public Builder setConList(
          int index, Conversation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureConListIsMutable();
        conList_.set(index, value);
        
        return this;
      }
      public Builder setConList(
          int index, Conversation.Builder builderForValue) {
        ensureConListIsMutable();
        conList_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends one Conversation after taking ownership; the parse loop also uses this for each
       * field-2 record.
       */
      public Builder addConList(Conversation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureConListIsMutable();
        conList_.add(value);
        
        return this;
      }
      /**
       * Inserts at index, shifting later elements; index may equal the size, which appends.
       */
      public Builder addConList(
          int index, Conversation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureConListIsMutable();
        conList_.add(index, value);
        
        return this;
      }
      /**
       * Appends a built snapshot of the given Conversation builder.
       */
      public Builder addConList(
          Conversation.Builder builderForValue) {
        ensureConListIsMutable();
        conList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addConList(
          int index, Conversation.Builder builderForValue) {
        ensureConListIsMutable();
        conList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Takes ownership, then appends all values in iteration order through the base builder's
       * helper.
       */
      public Builder addAllConList(
          java.lang.Iterable<? extends Conversation> values) {
        ensureConListIsMutable();
        super.addAll(values, conList_);
        return this;
      }
      /**
       * Swaps in the shared empty list rather than clearing in place, since the current list may
       * belong to a built page, and clears bit 0x2 to match.
       */
      public Builder clearConList() {
        conList_ = java.util.Collections.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes the element at index after taking ownership, shifting later elements down.
       */
      public Builder removeConList(int index) {
        ensureConListIsMutable();
        conList_.remove(index);
        
        return this;
      }
    }
    
    static {
      // Creates the shared default page with mask 0 and an empty list.
      defaultInstance = new ConversationPage(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by ConversationMsg and its Builder.
   */
  public interface ConversationMsgOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 msgid = 1;
    boolean hasMsgid();
    long getMsgid();
    
    // uint64 ctime = 2;
    boolean hasCtime();
    long getCtime();
    
    // uint64 sender = 3;
    boolean hasSender();
    long getSender();
  }
  /**
   * <pre>
   * 会话内消息的详细信息
   * </pre>
   */
  public static final class ConversationMsg extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements ConversationMsgOrBuilder {
    // Use ConversationMsg.newBuilder() to construct.
    private ConversationMsg(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets the three values and the mask.
      super(builder);
    }
    private ConversationMsg(boolean noInit) {}
    
    /**
     * Shared empty ConversationMsg with all values 0 and mask 0.
     */
    private static final ConversationMsg defaultInstance;
    public static ConversationMsg getDefaultInstance() {
      return defaultInstance;
    }
    
    public ConversationMsg getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 msgid, 0x2 ctime, 0x4 sender, all uint64 stored in signed longs.
     */
    private int bitField0_;
    // uint64 msgid = 1;
    public static final int MSGID_FIELD_NUMBER = 1;
    /**
     * Values at or above 2^63 read back as negative longs but are written unchanged bit for bit.
     */
    private long msgid_;
    public boolean hasMsgid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getMsgid() {
      return msgid_;
    }
    
    // uint64 ctime = 2;
    public static final int CTIME_FIELD_NUMBER = 2;
    private long ctime_;
    public boolean hasCtime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getCtime() {
      return ctime_;
    }
    
    // uint64 sender = 3;
    public static final int SENDER_FIELD_NUMBER = 3;
    private long sender_;
    public boolean hasSender() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getSender() {
      return sender_;
    }
    
    /**
     * Runs only on the default instance.
     */
    private void initFields() {
      msgid_ = 0L;
      ctime_ = 0L;
      sender_ = 0L;
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Example: msgid 1, ctime 2 and sender 3 produce 08 01 10 02 18 03, six bytes; fields with
     * clear bits are left out.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, msgid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, ctime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, sender_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: ctime 1000 needs two varint bytes, so field 2 adds 3 bytes; a large uint64 can
      // take up to 10 value bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, msgid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(2, ctime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(3, sender_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one message record; the last occurrence of each field wins.
     */
    public static ConversationMsg parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ConversationMsg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ConversationMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ConversationMsg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ConversationMsg parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ConversationMsg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed ConversationMsg, or returns null if the stream is already at its
     * end.
     */
    public static ConversationMsg parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ConversationMsg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ConversationMsg parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ConversationMsg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with all three values unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(ConversationMsg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of ConversationMsg; buildPartial copies its three values and mask.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          ConversationMsg, Builder>
        implements ConversationMsgOrBuilder {
      // Construct using Jmconversation.ConversationMsg.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes all three values and clears all bits.
       */
      public Builder clear() {
        super.clear();
        msgid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        ctime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        sender_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Snapshots the current values into a new independent builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ConversationMsg getDefaultInstanceForType() {
        return ConversationMsg.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes, so build equals buildPartial in content.
       */
      public ConversationMsg build() {
        ConversationMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private ConversationMsg buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        ConversationMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bits 0x1, 0x2 and 0x4 and assigns all three values unconditionally.
       */
      public ConversationMsg buildPartial() {
        ConversationMsg result = new ConversationMsg(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.msgid_ = msgid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ctime_ = ctime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sender_ = sender_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Values set in other overwrite this builder's, and unset ones leave it unchanged.
       */
      public Builder mergeFrom(ConversationMsg other) {
        if (other == ConversationMsg.getDefaultInstance()) return this;
        if (other.hasMsgid()) {
          setMsgid(other.getMsgid());
        }
        if (other.hasCtime()) {
          setCtime(other.getCtime());
        }
        if (other.hasSender()) {
          setSender(other.getSender());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; any other tag, including one of these
       * fields sent length-delimited, is skipped.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              msgid_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              ctime_ = input.readUInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              sender_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      /**
       * Builder's presence mask, with the same bit layout as the message.
       */
      private int bitField0_;
      
      // uint64 msgid = 1;
      private long msgid_ ;
      public boolean hasMsgid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getMsgid() {
        return msgid_;
      }
      /**
       * Marks msgid present even for 0.
       */
      public Builder setMsgid(long value) {
        bitField0_ |= 0x00000001;
        msgid_ = value;
        
        return this;
      }
      public Builder clearMsgid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        msgid_ = 0L;
        
        return this;
      }
      
      // uint64 ctime = 2;
      private long ctime_ ;
      public boolean hasCtime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getCtime() {
        return ctime_;
      }
      /**
       * Marks ctime present even for 0.
       */
      public Builder setCtime(long value) {
        bitField0_ |= 0x00000002;
        ctime_ = value;
        
        return this;
      }
      public Builder clearCtime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        ctime_ = 0L;
        
        return this;
      }
      
      // uint64 sender = 3;
      private long sender_ ;
      public boolean hasSender() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getSender() {
        return sender_;
      }
      /**
       * Marks sender present even for 0.
       */
      public Builder setSender(long value) {
        bitField0_ |= 0x00000004;
        sender_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x4 and zeroes sender.
       */
      public Builder clearSender() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sender_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default ConversationMsg with mask 0.
      defaultInstance = new ConversationMsg(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view implemented by SyncConversation and its Builder.
   */
  public interface SyncConversationOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 syncKey = 1;
    boolean hasSyncKey();
    long getSyncKey();
    
    // int32 syncType = 2;
    boolean hasSyncType();
    int getSyncType();
  }

  /**
   * Read-only view implemented by SyncConversationResp and its Builder; getConPage returns the
   * default page when unset.
   */
  public interface SyncConversationRespOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 syncKey = 1;
    boolean hasSyncKey();
    long getSyncKey();
    
    // int32 totalPages = 2;
    boolean hasTotalPages();
    int getTotalPages();
    
    // ConversationPage conPage = 3;
    boolean hasConPage();
    ConversationPage getConPage();
  }
  
  /**
   * Read-only view implemented by SyncConversationACK and its Builder.
   */
  public interface SyncConversationACKOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    // uint64 syncKey = 1;
    boolean hasSyncKey();
    long getSyncKey();
  }
  /**
   * Single optional uint64 syncKey as field 1, with the same wire layout as SyncEvent and
   * SyncMsgReceipt but its own type.
   */
  public static final class SyncConversationACK extends
      com.google.protobuf.jpush.GeneratedMessageLite
      implements SyncConversationACKOrBuilder {
    // Use SyncConversationACK.newBuilder() to construct.
    private SyncConversationACK(com.google.protobuf.jpush.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it then sets syncKey and the mask.
      super(builder);
    }
    private SyncConversationACK(boolean noInit) {}
    
    /**
     * Shared empty SyncConversationACK with syncKey 0 and mask 0.
     */
    private static final SyncConversationACK defaultInstance;
    public static SyncConversationACK getDefaultInstance() {
      return defaultInstance;
    }
    
    public SyncConversationACK getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask with one bit, 0x1, for syncKey.
     */
    private int bitField0_;
    // uint64 syncKey = 1;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSyncKey() {
      return syncKey_;
    }
    
    private void initFields() {
      syncKey_ = 0L;
    }
    /**
     * No required fields, so this always caches and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes tag 8 and the varint syncKey only when bit 0x1 is set; an empty ack writes zero
     * bytes.
     */
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
    }
    
    /**
     * Cached byte count, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: syncKey 300 gives 1 tag byte + 2 value bytes = 3.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one ack; an empty input gives hasSyncKey false.
     */
    public static SyncConversationACK parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversationACK parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversationACK parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SyncConversationACK parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SyncConversationACK parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversationACK parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed ack, or returns null if the stream is already at its end.
     */
    public static SyncConversationACK parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversationACK parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncConversationACK parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SyncConversationACK parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives an independent builder with syncKey unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return Builder.create(); }
    public static Builder newBuilder(SyncConversationACK prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    /**
     * Mutable counterpart of SyncConversationACK holding one value and one bit.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncConversationACK, Builder>
        implements SyncConversationACKOrBuilder {
      // Construct using Jmconversation.SyncConversationACK.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Zeroes syncKey and clears its bit.
       */
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public SyncConversationACK getDefaultInstanceForType() {
        return SyncConversationACK.getDefaultInstance();
      }
      
      /**
       * The isInitialized check always passes, so build equals buildPartial in content.
       */
      public SyncConversationACK build() {
        SyncConversationACK result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build that reports failure as InvalidProtocolBufferException.
       */
      private SyncConversationACK buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncConversationACK result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies bit 0x1 and the value into a new ack.
       */
      public SyncConversationACK buildPartial() {
        SyncConversationACK result = new SyncConversationACK(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.syncKey_ = syncKey_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * A set syncKey in other overwrites this builder's.
       */
      public Builder mergeFrom(SyncConversationACK other) {
        if (other == SyncConversationACK.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Reads tag 8 into syncKey and skips all other tags; the last occurrence wins.
       */
      public Builder mergeFrom(
          com.google.protobuf.jpush.CodedInputStream input,
          com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              syncKey_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // uint64 syncKey = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks syncKey present even for 0, so the ack still carries an explicit 0.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and zeroes syncKey, so the field is omitted.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Creates the shared default ack with mask 0.
      defaultInstance = new SyncConversationACK(true);
      defaultInstance.initFields();
    }
  }
}
