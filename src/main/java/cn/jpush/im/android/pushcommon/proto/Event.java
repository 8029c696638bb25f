/*
 * Defines five protobuf lite message types with their builders. They nest: SyncEventResp holds one
 * EventPage, an EventPage holds a list of EventPageContent, and each EventPageContent holds a list
 * of EventMeta records, while SyncEventACK stands alone with one uint64 key. Decoding goes through
 * parseFrom, which runs a fresh builder's tag loop over the input and then buildParsed; encoding
 * goes through writeTo, which first calls getSerializedSize so every size is cached. Messages and
 * builders keep bitField0_ presence bits that buildPartial copies across, and builders share list
 * objects with built messages until their next edit copies them.
 */
package cn.jpush.im.android.pushcommon.proto;

import com.google.protobuf.jpush.ExtensionRegistryLite;

/**
 * Holder class for the message types below; its private constructor stops it from being
 * instantiated, so it serves only as a namespace.
 */
public final class Event {
  private Event() {}
  /**
   * Adds nothing to the registry, since none of the messages here declare extensions; passing a
   * registry to the parse methods below changes nothing about which fields they recognise.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by SyncEventACK and its Builder, so code that only reads the key can
   * take either a finished message or one still being filled.
   */
  public interface SyncEventACKOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    long getSyncKey();
    boolean hasSyncKey();
  }
  /**
   * Message with one optional uint64 field, sync_key (number 1); immutable once built, and both
   * parsing and building go through the nested Builder.
   */
  public static final class SyncEventACK extends
      com.google.protobuf.jpush.GeneratedMessageLite implements
      SyncEventACKOrBuilder {
    /**
     * Used only by Builder.buildPartial, which assigns syncKey_ and bitField0_ on the new object
     * right after this call returns.
     */
    private SyncEventACK(Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static initializer to make the default instance; the flag value is ignored,
     * and fields stay at Java defaults until initFields runs.
     */
    private SyncEventACK(boolean noInit) {}
    
    /**
     * Shared empty message, returned by getDefaultInstance and compared by identity in
     * Builder.mergeFrom to skip merging when nothing could be set.
     */
    private static final SyncEventACK defaultInstance;
    public static SyncEventACK getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SyncEventACK getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence word: bit 0x1 records that sync_key was set, which is how an explicit 0 is told
     * apart from a missing key when writing and merging.
     */
    private int bitField0_;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    @Override
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public long getSyncKey() {
      return syncKey_;
    }
    
    /**
     * Called only from the static initializer to give the default instance its defaults; built
     * messages get their values from buildPartial instead.
     */
    private void initFields() {
      syncKey_ = 0L;
    }
    
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized. With no required
     * fields, the method stores 1 on the first call and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Calls getSerializedSize first so the size is cached before writing, then emits sync_key as
     * tag 8 plus a varint only when bit 0x1 is set; an explicitly set 0 still costs 2 bytes, an
     * unset key costs none.
     */
    @Override
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, syncKey_);
      }
    }
    
    /**
     * Holds the encoded length once computed, with -1 meaning not yet known; the cache holds
     * because a built message's fields are not reassigned after buildPartial returns. Example:
     * sync key 300 takes one tag byte and a two-byte varint, so the size is 3.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, syncKey_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization is handed to the base class's writeReplace, so the object stream carries
     * the replacement object it returns instead of these fields.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload follows the same path: a fresh Builder merges the input, then
     * buildParsed turns it into a message, reporting an incomplete message as
     * InvalidProtocolBufferException rather than an unchecked exception.
     */
    public static SyncEventACK parseFrom(
        com.google.protobuf.jpush.ByteString data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SyncEventACK parseFrom(
        com.google.protobuf.jpush.ByteString data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SyncEventACK parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SyncEventACK parseFrom(
        byte[] data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SyncEventACK parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SyncEventACK parseFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null when mergeDelimitedFrom
     * reports false, which the runtime does when the stream is already at its end, so callers can
     * loop until null.
     */
    public static SyncEventACK parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncEventACK parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Reads tags until readTag returns 0, which happens at the end of the stream or of a limit
     * pushed on it, so all remaining input is taken as this one message.
     */
    public static SyncEventACK parseFrom(
        com.google.protobuf.jpush.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SyncEventACK parseFrom(
        com.google.protobuf.jpush.CodedInputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Creates an empty Builder; newBuilder(prototype) and toBuilder start from the set fields of
     * an existing message, which itself stays unchanged.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SyncEventACK prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of SyncEventACK with its own syncKey_ and presence bit; parsing, merging
     * and setters act on these until buildPartial copies them into a new message.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncEventACK, Builder>
        implements SyncEventACKOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Empty hook called from the constructor; there are no nested builders to create for this
       * message.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets base-class state, then the key to 0 and its presence bit, so a later build yields a
       * message with no key set.
       */
      @Override
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Copies by building a partial message and merging it into a fresh Builder, so only fields
       * with their presence bit set are carried over.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public SyncEventACK getDefaultInstanceForType() {
        return SyncEventACK.getDefaultInstance();
      }
      
      /**
       * build throws the unchecked UninitializedMessageException for an incomplete message, while
       * buildParsed below wraps the same failure as the checked InvalidProtocolBufferException
       * expected from parse calls; with no required fields neither throw is reached.
       */
      @Override
      public SyncEventACK build() {
        SyncEventACK result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private SyncEventACK buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncEventACK result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Creates the message and copies the value plus a rebuilt presence word, bit by bit; the
       * Builder keeps its own state and can be changed or reused without affecting the returned
       * message.
       */
      @Override
      public SyncEventACK buildPartial() {
        SyncEventACK result = new SyncEventACK(this);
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
       * Copies only fields set in other, so an unset key in other leaves this Builder's key alone;
       * the default instance is skipped at once by identity.
       */
      @Override
      public Builder mergeFrom(SyncEventACK other) {
        if (other == SyncEventACK.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Reads fields until readTag returns 0 at the end of input. Each tag is the field number
       * shifted left three bits plus the wire type, so 8 is field 1 as a varint. Other tags go to
       * parseUnknownField, which skips them and returns false only at an end-group tag. If the key
       * appears twice, the later value wins.
       */
      @Override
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
      
      /**
       * Builder-side presence word, separate from the message's; bit 0x1 tracks sync_key the same
       * way.
       */
      private int bitField0_;
      
      // optional uint64 sync_key = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Any long is accepted; negative values are written by writeUInt64 as their unsigned 64-bit
       * form, which takes the full 10 varint bytes.
       */
      public Builder setSyncKey(long value) {
        bitField0_ |= 0x00000001;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears the presence bit as well as the value, so the key is left out of the output instead
       * of being written as 0.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Builds the shared default instance once during class initialization, before any static
      // method of the class can return it.
      defaultInstance = new SyncEventACK(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by EventMeta and its Builder over three optional numeric fields, each
   * paired with a has-method that reports whether it was set.
   */
  public interface EventMetaOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    long getEid();
    boolean hasEid();
    
    int getEtype();
    boolean hasEtype();
    
    long getCtime();
    boolean hasCtime();
  }
  /**
   * Message with optional eid (uint64, number 1), etype (uint32, number 2) and ctime (uint64,
   * number 3); EventPageContent carries these as its list entries.
   */
  public static final class EventMeta extends
      com.google.protobuf.jpush.GeneratedMessageLite implements
      EventMetaOrBuilder {
    private EventMeta(Builder builder) {
      super(builder);
    }
    private EventMeta(boolean noInit) {}
    
    private static final EventMeta defaultInstance;
    public static EventMeta getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public EventMeta getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 for eid, 0x2 for etype, 0x4 for ctime; buildPartial fills them, and
     * writeTo and getSerializedSize read them.
     */
    private int bitField0_;
    public static final int EID_FIELD_NUMBER = 1;
    private long eid_;
    @Override
    public boolean hasEid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public long getEid() {
      return eid_;
    }
    
    /**
     * etype is stored in a Java int; writeUInt32 treats its bits as unsigned, so a negative value
     * is written as a 5-byte varint and reads back as the same int.
     */
    public static final int ETYPE_FIELD_NUMBER = 2;
    private int etype_;
    @Override
    public boolean hasEtype() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public int getEtype() {
      return etype_;
    }
    
    public static final int CTIME_FIELD_NUMBER = 3;
    private long ctime_;
    @Override
    public boolean hasCtime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public long getCtime() {
      return ctime_;
    }
    
    /**
     * Sets the default instance's three fields to zero; only the static initializer calls it.
     */
    private void initFields() {
      eid_ = 0L;
      etype_ = 0;
      ctime_ = 0L;
    }
    
    /**
     * No required fields, so this stores 1 on the first call and returns true from then on.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in field-number order, each only when its presence bit is on;
     * getSerializedSize runs first so the size is cached.
     */
    @Override
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, eid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, etype_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, ctime_);
      }
    }
    
    /**
     * Sums tag plus varint length for each set field and caches the result. Example: eid 1, etype
     * 2 and ctime 1000 give 2 + 2 + 3 bytes, since 1000 needs a two-byte varint, so the size is 7.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(1, eid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt32Size(2, etype_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(3, ctime_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parse entry points run a new Builder's tag loop over the input and finish with buildParsed;
     * they differ only in the input type and whether an extension registry is passed.
     */
    public static EventMeta parseFrom(
        com.google.protobuf.jpush.ByteString data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventMeta parseFrom(
        com.google.protobuf.jpush.ByteString data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventMeta parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventMeta parseFrom(
        byte[] data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventMeta parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventMeta parseFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads one length-prefixed EventMeta; returns null instead of throwing when
     * mergeDelimitedFrom reports that no message was available.
     */
    public static EventMeta parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventMeta parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventMeta parseFrom(
        com.google.protobuf.jpush.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventMeta parseFrom(
        com.google.protobuf.jpush.CodedInputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Builder factories: newBuilder(prototype) and toBuilder merge an existing message's set
     * fields into a fresh Builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EventMeta prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of EventMeta; its bitField0_ uses the same three presence bits as the
     * message.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          EventMeta, Builder>
        implements EventMetaOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets each field to zero and drops its presence bit, so none of the three is written
       * after a build.
       */
      @Override
      public Builder clear() {
        super.clear();
        eid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        etype_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        ctime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public EventMeta getDefaultInstanceForType() {
        return EventMeta.getDefaultInstance();
      }
      
      @Override
      public EventMeta build() {
        EventMeta result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Used only by the parse methods; reports an incomplete result as
       * InvalidProtocolBufferException, which cannot happen here since isInitialized returns true.
       */
      private EventMeta buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        EventMeta result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies each value and rebuilds the presence word from the Builder's bits; values are
       * copied whether set or not, and only the bits decide what is written.
       */
      @Override
      public EventMeta buildPartial() {
        EventMeta result = new EventMeta(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.eid_ = eid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.etype_ = etype_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.ctime_ = ctime_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Overwrites only fields that other has set; fields absent from other keep this Builder's
       * values.
       */
      @Override
      public Builder mergeFrom(EventMeta other) {
        if (other == EventMeta.getDefaultInstance()) return this;
        if (other.hasEid()) {
          setEid(other.getEid());
        }
        if (other.hasEtype()) {
          setEtype(other.getEtype());
        }
        if (other.hasCtime()) {
          setCtime(other.getCtime());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tag loop: 8, 16 and 24 are fields 1, 2 and 3 as varints; tag 0 ends the input and other
       * tags are skipped through parseUnknownField. A field seen twice keeps the last value.
       */
      @Override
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
              eid_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              etype_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              ctime_ = input.readUInt64();
              break;
            }
          }
        }
      }
      
      /**
       * Builder-side presence bits, matching the message's 0x1, 0x2 and 0x4.
       */
      private int bitField0_;
      
      // optional uint64 eid = 1;
      private long eid_ ;
      public boolean hasEid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getEid() {
        return eid_;
      }
      /**
       * Marks eid present; negative longs are encoded as unsigned 64-bit values in 10 bytes.
       */
      public Builder setEid(long value) {
        bitField0_ |= 0x00000001;
        eid_ = value;
        
        return this;
      }
      public Builder clearEid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        eid_ = 0L;
        
        return this;
      }
      
      // optional uint32 etype = 2;
      private int etype_ ;
      public boolean hasEtype() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getEtype() {
        return etype_;
      }
      /**
       * Marks etype present and stores the int as given; there is no range check, so any int is
       * accepted.
       */
      public Builder setEtype(int value) {
        bitField0_ |= 0x00000002;
        etype_ = value;
        
        return this;
      }
      public Builder clearEtype() {
        bitField0_ = (bitField0_ & ~0x00000002);
        etype_ = 0;
        
        return this;
      }
      
      // optional uint64 ctime = 3;
      private long ctime_ ;
      public boolean hasCtime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getCtime() {
        return ctime_;
      }
      /**
       * Marks ctime present; ctime is written with tag 24 only while this bit stays set.
       */
      public Builder setCtime(long value) {
        bitField0_ |= 0x00000004;
        ctime_ = value;
        
        return this;
      }
      /**
       * Unsets ctime and zeroes it; a later mergeFrom from a message with ctime set will set it
       * again.
       */
      public Builder clearCtime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        ctime_ = 0L;
        
        return this;
      }
    }
    
    static {
      // Creates the default EventMeta during class initialization, with all fields zero and no
      // presence bits.
      defaultInstance = new EventMeta(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of EventPageContent: three optional scalar fields with has-methods and a
   * repeated list of EventMeta read by index, by count or as a whole list.
   */
  public interface EventPageContentOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    com.google.protobuf.jpush.ByteString getId();
    boolean hasId();
    
    int getEventKind();
    boolean hasEventKind();
    
    boolean getFullUpdate();
    boolean hasFullUpdate();
    
    java.util.List<EventMeta> 
        getEventListList();
    EventMeta getEventList(int index);
    int getEventListCount();
  }
  /**
   * Message with optional bytes id (1), uint32 event_kind (2), bool full_update (3) and a repeated
   * EventMeta list (4); EventPage carries these as its content entries.
   */
  public static final class EventPageContent extends
      com.google.protobuf.jpush.GeneratedMessageLite implements
      EventPageContentOrBuilder {
    private EventPageContent(Builder builder) {
      super(builder);
    }
    private EventPageContent(boolean noInit) {}
    
    private static final EventPageContent defaultInstance;
    public static EventPageContent getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public EventPageContent getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits 0x1, 0x2 and 0x4 cover id, event_kind and full_update; the list has no
     * presence bit, so an empty list and a missing list look the same.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private com.google.protobuf.jpush.ByteString id_;
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public com.google.protobuf.jpush.ByteString getId() {
      return id_;
    }
    
    public static final int EVENT_KIND_FIELD_NUMBER = 2;
    private int eventKind_;
    @Override
    public boolean hasEventKind() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public int getEventKind() {
      return eventKind_;
    }
    
    public static final int FULL_UPDATE_FIELD_NUMBER = 3;
    private boolean fullUpdate_;
    @Override
    public boolean hasFullUpdate() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public boolean getFullUpdate() {
      return fullUpdate_;
    }
    
    public static final int EVENT_LIST_FIELD_NUMBER = 4;
    /**
     * Holds either Collections.emptyList or a list the Builder has wrapped as unmodifiable, so
     * callers of getEventListList cannot change a built message's entries.
     */
    private java.util.List<EventMeta> eventList_;
    @Override
    public java.util.List<EventMeta> getEventListList() {
      return eventList_;
    }
    /**
     * Returns the same list object typed as read-only views, so no copy is made.
     */
    public java.util.List<? extends EventMetaOrBuilder> 
        getEventListOrBuilderList() {
      return eventList_;
    }
    @Override
    public int getEventListCount() {
      return eventList_.size();
    }
    @Override
    public EventMeta getEventList(int index) {
      return eventList_.get(index);
    }
    public EventMetaOrBuilder getEventListOrBuilder(
        int index) {
      return eventList_.get(index);
    }
    
    /**
     * Gives the default instance an empty id, zero kind, false flag and the shared empty list.
     */
    private void initFields() {
      id_ = com.google.protobuf.jpush.ByteString.EMPTY;
      eventKind_ = 0;
      fullUpdate_ = false;
      eventList_ = java.util.Collections.emptyList();
    }
    
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the set scalars, then each list entry as its own tag-34 length-prefixed record in
     * list order; an empty list writes nothing, and each entry's length comes from that entry's
     * cached size.
     */
    @Override
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, eventKind_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, fullUpdate_);
      }
      for (int i = 0; i < eventList_.size(); i++) {
        output.writeMessage(4, eventList_.get(i));
      }
    }
    
    /**
     * Adds each set scalar and every list entry, each entry costing one tag byte, its length
     * varint and its own size. Example: a 3-byte id (5 bytes), full_update true (2 bytes) and two
     * 7-byte entries (9 each) total 25.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeBytesSize(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt32Size(2, eventKind_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeBoolSize(3, fullUpdate_);
      }
      for (int i = 0; i < eventList_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(4, eventList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a whole EventPageContent through the Builder's tag loop, then buildParsed; nested
     * EventMeta records are decoded by their own builders.
     */
    public static EventPageContent parseFrom(
        com.google.protobuf.jpush.ByteString data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventPageContent parseFrom(
        com.google.protobuf.jpush.ByteString data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventPageContent parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventPageContent parseFrom(
        byte[] data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventPageContent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventPageContent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Length-prefixed read; null means no message was available on the stream.
     */
    public static EventPageContent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventPageContent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventPageContent parseFrom(
        com.google.protobuf.jpush.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventPageContent parseFrom(
        com.google.protobuf.jpush.CodedInputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * newBuilder(prototype) reuses the prototype's entry list instead of copying it, since the
     * Builder copies the list only when it next changes it.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EventPageContent prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of EventPageContent. Besides presence bits 0x1 to 0x4, its bitField0_
     * uses 0x8 to mean the builder owns a private ArrayList for eventList_ that it may change in
     * place.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          EventPageContent, Builder>
        implements EventPageContentOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field; dropping bit 0x8 along with the list makes the next list edit start a
       * new ArrayList rather than touching a list a built message may hold.
       */
      @Override
      public Builder clear() {
        super.clear();
        id_ = com.google.protobuf.jpush.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        eventKind_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        fullUpdate_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        eventList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      /**
       * buildPartial freezes the current list, and the clone then shares it until either Builder
       * edits its list and so copies it.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public EventPageContent getDefaultInstanceForType() {
        return EventPageContent.getDefaultInstance();
      }
      
      @Override
      public EventPageContent build() {
        EventPageContent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-only finishing step; isInitialized returns true here, so it returns the buildPartial
       * result.
       */
      private EventPageContent buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        EventPageContent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies the scalars and presence bits. For the list, if bit 0x8 says the Builder owns it,
       * the ArrayList is wrapped as unmodifiable and the bit dropped, so message and Builder share
       * that wrapper; the Builder's next edit copies it first, leaving the message's entries as
       * built.
       */
      @Override
      public EventPageContent buildPartial() {
        EventPageContent result = new EventPageContent(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.eventKind_ = eventKind_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.fullUpdate_ = fullUpdate_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          eventList_ = java.util.Collections.unmodifiableList(eventList_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.eventList_ = eventList_;
        // Only bits 0x1 to 0x4 reach the message; the ownership bit 0x8 stays on the Builder side.
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Scalars set in other overwrite this Builder's; list entries from other are appended after
       * the current ones.
       */
      @Override
      public Builder mergeFrom(EventPageContent other) {
        if (other == EventPageContent.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasEventKind()) {
          setEventKind(other.getEventKind());
        }
        if (other.hasFullUpdate()) {
          setFullUpdate(other.getFullUpdate());
        }
        // When this Builder's list is empty it adopts other's list object and drops bit 0x8,
        // avoiding a copy; otherwise it makes its list mutable and appends. Example: two entries
        // here plus three from other gives five, with other's last.
        if (!other.eventList_.isEmpty()) {
          if (eventList_.isEmpty()) {
            eventList_ = other.eventList_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureEventListIsMutable();
            eventList_.addAll(other.eventList_);
          }
          
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tag 10 is field 1 length-delimited, 16 and 24 are fields 2 and 3 as varints, and 34 is
       * field 4 length-delimited. Each tag-34 record is parsed into a new EventMeta and appended,
       * so entries keep their wire order and earlier ones stay.
       */
      @Override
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
            case 10: {
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              eventKind_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              fullUpdate_ = input.readBool();
              break;
            }
            case 34: {
              EventMeta.Builder subBuilder = EventMeta.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addEventList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Holds presence bits 0x1 to 0x4 and the list-ownership bit 0x8.
       */
      private int bitField0_;
      
      // optional bytes id = 1;
      private com.google.protobuf.jpush.ByteString id_ = com.google.protobuf.jpush.ByteString.EMPTY;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.google.protobuf.jpush.ByteString getId() {
        return id_;
      }
      /**
       * Rejects null with NullPointerException before touching the presence bit, so a failed call
       * leaves the Builder unchanged.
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
       * Drops the presence bit and restores the default instance's id, which initFields set to
       * ByteString.EMPTY.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        
        return this;
      }
      
      // optional uint32 event_kind = 2;
      private int eventKind_ ;
      public boolean hasEventKind() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getEventKind() {
        return eventKind_;
      }
      /**
       * Marks event_kind present; as a uint32 on the wire, a negative int is written as a 5-byte
       * varint.
       */
      public Builder setEventKind(int value) {
        bitField0_ |= 0x00000002;
        eventKind_ = value;
        
        return this;
      }
      public Builder clearEventKind() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eventKind_ = 0;
        
        return this;
      }
      
      // optional bool full_update = 3;
      private boolean fullUpdate_ ;
      public boolean hasFullUpdate() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getFullUpdate() {
        return fullUpdate_;
      }
      /**
       * Marks full_update present, so even false is written, as tag 24 followed by a 0 byte.
       */
      public Builder setFullUpdate(boolean value) {
        bitField0_ |= 0x00000004;
        fullUpdate_ = value;
        
        return this;
      }
      public Builder clearFullUpdate() {
        bitField0_ = (bitField0_ & ~0x00000004);
        fullUpdate_ = false;
        
        return this;
      }
      
      // repeated EventMeta event_list = 4;
      private java.util.List<EventMeta> eventList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard: if bit 0x8 is clear the current list may be the shared empty list or
       * one a built message holds, so it is copied into a new ArrayList and the bit set; each
       * in-place mutator below calls this first.
       */
      private void ensureEventListIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          eventList_ = new java.util.ArrayList<EventMeta>(eventList_);
          bitField0_ |= 0x00000008;
         }
      }
      
      /**
       * Returns an unmodifiable view, so callers cannot edit the list past the copy-on-write
       * guard.
       */
      public java.util.List<EventMeta> getEventListList() {
        return java.util.Collections.unmodifiableList(eventList_);
      }
      public int getEventListCount() {
        return eventList_.size();
      }
      public EventMeta getEventList(int index) {
        return eventList_.get(index);
      }
      /**
       * Replaces the entry at index after a null check; an index outside 0 to count-1 throws from
       * the list, after the list may already have been copied.
       */
      public Builder setEventList(
          int index, EventMeta value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventListIsMutable();
        eventList_.set(index, value);
        
        return this;
      }
      /**
       * Stores builderForValue.build(), a snapshot, so later changes to that builder do not reach
       * this list.
       */
      public Builder setEventList(
          int index, EventMeta.Builder builderForValue) {
        ensureEventListIsMutable();
        eventList_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends after a null check; the parse loop uses this path for each tag-34 record.
       */
      public Builder addEventList(EventMeta value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventListIsMutable();
        eventList_.add(value);
        
        return this;
      }
      /**
       * Inserts at index, shifting later entries up; index may equal the count to append at the
       * end.
       */
      public Builder addEventList(
          int index, EventMeta value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventListIsMutable();
        eventList_.add(index, value);
        
        return this;
      }
      public Builder addEventList(
          EventMeta.Builder builderForValue) {
        ensureEventListIsMutable();
        eventList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addEventList(
          int index, EventMeta.Builder builderForValue) {
        ensureEventListIsMutable();
        eventList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Makes the list mutable, then hands the values to the base-class addAll helper, which
       * appends them to the now-owned list.
       */
      public Builder addAllEventList(
          Iterable<? extends EventMeta> values) {
        ensureEventListIsMutable();
        super.addAll(values, eventList_);
        
        return this;
      }
      /**
       * Swaps in the shared empty list and drops bit 0x8 instead of clearing in place, since the
       * old list may be held by a built message.
       */
      public Builder clearEventList() {
        eventList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        
        return this;
      }
      /**
       * Removes the entry at index after making the list mutable; later entries shift down by one.
       */
      public Builder removeEventList(int index) {
        ensureEventListIsMutable();
        eventList_.remove(index);
        
        return this;
      }
    }
    
    static {
      // Creates the default EventPageContent during class initialization, with an empty id and no
      // entries.
      defaultInstance = new EventPageContent(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of EventPage: an optional page number and a repeated list of EventPageContent.
   */
  public interface EventPageOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    int getPageNo();
    boolean hasPageNo();
    
    java.util.List<EventPageContent> 
        getContentListList();
    EventPageContent getContentList(int index);
    int getContentListCount();
  }
  /**
   * Message with optional int32 page_no (1) and repeated EventPageContent content_list (2);
   * SyncEventResp holds one of these.
   */
  public static final class EventPage extends
      com.google.protobuf.jpush.GeneratedMessageLite implements
      EventPageOrBuilder {
    private EventPage(Builder builder) {
      super(builder);
    }
    private EventPage(boolean noInit) {}
    
    private static final EventPage defaultInstance;
    public static EventPage getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public EventPage getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Only bit 0x1 is used here, for page_no; the list's emptiness stands in for its presence.
     */
    private int bitField0_;
    /**
     * page_no is written with writeInt32, so a negative page number costs a 10-byte varint, twice
     * the 5 bytes a negative uint32 field takes in the inner messages.
     */
    public static final int PAGE_NO_FIELD_NUMBER = 1;
    private int pageNo_;
    @Override
    public boolean hasPageNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public int getPageNo() {
      return pageNo_;
    }
    
    public static final int CONTENT_LIST_FIELD_NUMBER = 2;
    /**
     * Either the shared empty list or an unmodifiable list handed over by the Builder, so a built
     * page's content entries cannot change.
     */
    private java.util.List<EventPageContent> contentList_;
    @Override
    public java.util.List<EventPageContent> getContentListList() {
      return contentList_;
    }
    public java.util.List<? extends EventPageContentOrBuilder> 
        getContentListOrBuilderList() {
      return contentList_;
    }
    @Override
    public int getContentListCount() {
      return contentList_.size();
    }
    @Override
    public EventPageContent getContentList(int index) {
      return contentList_.get(index);
    }
    public EventPageContentOrBuilder getContentListOrBuilder(
        int index) {
      return contentList_.get(index);
    }
    
    /**
     * Gives the default instance page 0 and the shared empty list.
     */
    private void initFields() {
      pageNo_ = 0;
      contentList_ = java.util.Collections.emptyList();
    }
    
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes page_no when set, then each content entry as a tag-18 length-prefixed record; each
     * nested entry's length prefix reuses its cached size.
     */
    @Override
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageNo_);
      }
      for (int i = 0; i < contentList_.size(); i++) {
        output.writeMessage(2, contentList_.get(i));
      }
    }
    
    /**
     * Example: page_no 1 (2 bytes) plus one content entry of 25 bytes (1 tag byte, 1 length byte,
     * then 25) gives 29.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(1, pageNo_);
      }
      for (int i = 0; i < contentList_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(2, contentList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a whole EventPage; nested content entries and their EventMeta lists are decoded by
     * the sub-builders' own tag loops.
     */
    public static EventPage parseFrom(
        com.google.protobuf.jpush.ByteString data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventPage parseFrom(
        com.google.protobuf.jpush.ByteString data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventPage parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static EventPage parseFrom(
        byte[] data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static EventPage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventPage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Length-prefixed read of one EventPage; null when the stream had no message to offer.
     */
    public static EventPage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventPage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static EventPage parseFrom(
        com.google.protobuf.jpush.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static EventPage parseFrom(
        com.google.protobuf.jpush.CodedInputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * newBuilder(prototype) shares the prototype's content list until the Builder's first edit
     * copies it.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EventPage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of EventPage. Its bitField0_ uses 0x1 for page_no presence and 0x2 to
     * mark that contentList_ is a private ArrayList it may change in place.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          EventPage, Builder>
        implements EventPageOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets page_no and swaps in the shared empty list, dropping both bits so the next list
       * edit allocates a fresh ArrayList.
       */
      @Override
      public Builder clear() {
        super.clear();
        pageNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        contentList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public EventPage getDefaultInstanceForType() {
        return EventPage.getDefaultInstance();
      }
      
      @Override
      public EventPage build() {
        EventPage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-only finishing step; its throw is unreachable here since isInitialized returns true.
       */
      private EventPage buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        EventPage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies page_no with its bit; when bit 0x2 marks the list as owned, wraps it unmodifiable
       * and drops the bit, so message and Builder share a frozen list and the Builder's next edit
       * copies it. Bit 0x2 never reaches the message, whose only bit is 0x1.
       */
      @Override
      public EventPage buildPartial() {
        EventPage result = new EventPage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageNo_ = pageNo_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          contentList_ = java.util.Collections.unmodifiableList(contentList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.contentList_ = contentList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Overwrites page_no only when other set it; content entries are appended, or adopted by
       * reference when this Builder's list is empty.
       */
      @Override
      public Builder mergeFrom(EventPage other) {
        if (other == EventPage.getDefaultInstance()) return this;
        if (other.hasPageNo()) {
          setPageNo(other.getPageNo());
        }
        if (!other.contentList_.isEmpty()) {
          if (contentList_.isEmpty()) {
            contentList_ = other.contentList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContentListIsMutable();
            contentList_.addAll(other.contentList_);
          }
          
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tag 8 is page_no as a varint and 18 is a length-delimited content entry, parsed by a new
       * EventPageContent builder and appended, so repeated entries build up in wire order.
       */
      @Override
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
            case 18: {
              EventPageContent.Builder subBuilder = EventPageContent.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addContentList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Holds page_no presence (0x1) and list ownership (0x2).
       */
      private int bitField0_;
      
      // optional int32 page_no = 1;
      private int pageNo_ ;
      public boolean hasPageNo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageNo() {
        return pageNo_;
      }
      /**
       * Marks page_no present and stores any int, negatives included.
       */
      public Builder setPageNo(int value) {
        bitField0_ |= 0x00000001;
        pageNo_ = value;
        
        return this;
      }
      public Builder clearPageNo() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageNo_ = 0;
        
        return this;
      }
      
      // repeated EventPageContent content_list = 2;
      private java.util.List<EventPageContent> contentList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard for contentList_: copies into a new ArrayList and sets bit 0x2 unless
       * this Builder already owns the list.
       */
      private void ensureContentListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          contentList_ = new java.util.ArrayList<EventPageContent>(contentList_);
          bitField0_ |= 0x00000002;
         }
      }
      
      /**
       * Unmodifiable view, so edits have to go through the mutators and their copy-on-write guard.
       */
      public java.util.List<EventPageContent> getContentListList() {
        return java.util.Collections.unmodifiableList(contentList_);
      }
      public int getContentListCount() {
        return contentList_.size();
      }
      public EventPageContent getContentList(int index) {
        return contentList_.get(index);
      }
      /**
       * Replaces the entry at index after a null check; an out-of-range index throws from the
       * list.
       */
      public Builder setContentList(
          int index, EventPageContent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContentListIsMutable();
        contentList_.set(index, value);
        
        return this;
      }
      /**
       * Stores builderForValue.build(), a snapshot unaffected by later edits to that builder.
       */
      public Builder setContentList(
          int index, EventPageContent.Builder builderForValue) {
        ensureContentListIsMutable();
        contentList_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends one content entry; the parse loop calls this for each tag-18 record.
       */
      public Builder addContentList(EventPageContent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContentListIsMutable();
        contentList_.add(value);
        
        return this;
      }
      public Builder addContentList(
          int index, EventPageContent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContentListIsMutable();
        contentList_.add(index, value);
        
        return this;
      }
      public Builder addContentList(
          EventPageContent.Builder builderForValue) {
        ensureContentListIsMutable();
        contentList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addContentList(
          int index, EventPageContent.Builder builderForValue) {
        ensureContentListIsMutable();
        contentList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Appends every value through the base-class helper after making the list mutable.
       */
      public Builder addAllContentList(
          Iterable<? extends EventPageContent> values) {
        ensureContentListIsMutable();
        super.addAll(values, contentList_);
        
        return this;
      }
      /**
       * Replaces the list with the shared empty list rather than clearing it, because a built
       * EventPage may still hold the old one.
       */
      public Builder clearContentList() {
        contentList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      /**
       * Removes the entry at index; later entries move down one place.
       */
      public Builder removeContentList(int index) {
        ensureContentListIsMutable();
        contentList_.remove(index);
        
        return this;
      }
    }
    
    static {
      // Creates the default EventPage during class initialization: no page number and no content.
      defaultInstance = new EventPage(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of SyncEventResp: a uint64 sync key, an int32 page count and one nested
   * EventPage, each with a has-method.
   */
  public interface SyncEventRespOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
    
    long getSyncKey();
    boolean hasSyncKey();
    
    int getTotalPages();
    boolean hasTotalPages();
    
    EventPage getEventPage();
    boolean hasEventPage();
  }
  /**
   * Top-level message nesting the others: sync_key (1), total_pages (2) and a single event_page
   * (3) that in turn holds content entries and their EventMeta lists.
   */
  public static final class SyncEventResp extends
      com.google.protobuf.jpush.GeneratedMessageLite implements
      SyncEventRespOrBuilder {
    private SyncEventResp(Builder builder) {
      super(builder);
    }
    private SyncEventResp(boolean noInit) {}
    
    private static final SyncEventResp defaultInstance;
    public static SyncEventResp getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SyncEventResp getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits 0x1, 0x2 and 0x4 for sync_key, total_pages and event_page.
     */
    private int bitField0_;
    public static final int SYNC_KEY_FIELD_NUMBER = 1;
    private long syncKey_;
    @Override
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public long getSyncKey() {
      return syncKey_;
    }
    
    /**
     * total_pages uses int32 encoding, so a negative count is written in 10 bytes.
     */
    public static final int TOTAL_PAGES_FIELD_NUMBER = 2;
    private int totalPages_;
    @Override
    public boolean hasTotalPages() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public int getTotalPages() {
      return totalPages_;
    }
    
    public static final int EVENT_PAGE_FIELD_NUMBER = 3;
    /**
     * Holds EventPage's default instance when event_page was never set, so getEventPage then
     * returns an empty page rather than null.
     */
    private EventPage eventPage_;
    @Override
    public boolean hasEventPage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public EventPage getEventPage() {
      return eventPage_;
    }
    
    /**
     * Gives the default instance a zero key and count and EventPage's default page; reading that
     * forces EventPage's class, and so its default instance, to initialize first.
     */
    private void initFields() {
      syncKey_ = 0L;
      totalPages_ = 0;
      eventPage_ = EventPage.getDefaultInstance();
    }
    
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in order; event_page goes out as a tag-26 record whose length prefix is
     * the nested page's size, already computed and cached down the whole tree by the
     * getSerializedSize call above.
     */
    @Override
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
        output.writeMessage(3, eventPage_);
      }
    }
    
    /**
     * Sums the set fields, counting event_page as tag, length varint and nested size. Example:
     * sync key 300 (3 bytes), total_pages 1 (2 bytes) and a 29-byte page (31 bytes) total 36.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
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
          .computeMessageSize(3, eventPage_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a whole response, including its nested page and everything under it.
     */
    public static SyncEventResp parseFrom(
        com.google.protobuf.jpush.ByteString data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SyncEventResp parseFrom(
        com.google.protobuf.jpush.ByteString data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SyncEventResp parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SyncEventResp parseFrom(
        byte[] data,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SyncEventResp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SyncEventResp parseFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Length-prefixed read of one response; null when nothing was available.
     */
    public static SyncEventResp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncEventResp parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SyncEventResp parseFrom(
        com.google.protobuf.jpush.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SyncEventResp parseFrom(
        com.google.protobuf.jpush.CodedInputStream input,
        com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * newBuilder(prototype) copies set scalars and merges the prototype's page into the Builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SyncEventResp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of SyncEventResp; it keeps the nested page as a finished EventPage and
     * rebuilds it when merging rather than holding a nested builder.
     */
    public static final class Builder extends
        com.google.protobuf.jpush.GeneratedMessageLite.Builder<
          SyncEventResp, Builder>
        implements SyncEventRespOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets both scalars and restores the default page, dropping all three presence bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        syncKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        totalPages_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        eventPage_ = EventPage.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public SyncEventResp getDefaultInstanceForType() {
        return SyncEventResp.getDefaultInstance();
      }
      
      @Override
      public SyncEventResp build() {
        SyncEventResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-only finishing step that returns buildPartial's result, since isInitialized returns
       * true.
       */
      private SyncEventResp buildParsed()
          throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        SyncEventResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies the scalars, presence bits and the page reference; later Builder setters replace
       * that reference instead of changing the page, so the returned message keeps the page it was
       * built with.
       */
      @Override
      public SyncEventResp buildPartial() {
        SyncEventResp result = new SyncEventResp(this);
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
        result.eventPage_ = eventPage_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Set scalars in other overwrite; a set event_page is merged into this Builder's page
       * through mergeEventPage rather than replacing it.
       */
      @Override
      public Builder mergeFrom(SyncEventResp other) {
        if (other == SyncEventResp.getDefaultInstance()) return this;
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        if (other.hasTotalPages()) {
          setTotalPages(other.getTotalPages());
        }
        if (other.hasEventPage()) {
          mergeEventPage(other.getEventPage());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Tags 8 and 16 are sync_key and total_pages as varints; 26 is event_page length-delimited.
       * For 26, an existing page is loaded into a new EventPage builder first, so a second
       * event_page record on the wire merges into the first: the later page_no wins and content
       * lists concatenate.
       */
      @Override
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
            case 16: {
              bitField0_ |= 0x00000002;
              totalPages_ = input.readInt32();
              break;
            }
            case 26: {
              EventPage.Builder subBuilder = EventPage.newBuilder();
              if (hasEventPage()) {
                subBuilder.mergeFrom(getEventPage());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setEventPage(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Builder-side presence bits for the three fields, in the same layout as the message.
       */
      private int bitField0_;
      
      // optional uint64 sync_key = 1;
      private long syncKey_ ;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSyncKey() {
        return syncKey_;
      }
      /**
       * Marks sync_key present; negative longs are encoded as unsigned 64-bit values.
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
      
      // optional int32 total_pages = 2;
      private int totalPages_ ;
      public boolean hasTotalPages() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getTotalPages() {
        return totalPages_;
      }
      /**
       * Marks total_pages present; nothing here ties the count to the page actually carried.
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
      
      // optional EventPage event_page = 3;
      private EventPage eventPage_ = EventPage.getDefaultInstance();
      public boolean hasEventPage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public EventPage getEventPage() {
        return eventPage_;
      }
      /**
       * The null check comes first, so a failed call leaves the current page and its presence bit
       * unchanged.
       */
      public Builder setEventPage(EventPage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        eventPage_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Stores builderForValue.build(), a snapshot that later edits to that builder do not reach.
       */
      public Builder setEventPage(
          EventPage.Builder builderForValue) {
        eventPage_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges field by field only when a non-default page is already set; otherwise the given
       * page replaces it. Example: an existing page with page_no 1 and two content entries, merged
       * with one having page_no 2 and one entry, yields page_no 2 with three entries.
       */
      public Builder mergeEventPage(EventPage value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            eventPage_ != EventPage.getDefaultInstance()) {
          eventPage_ =
            EventPage.newBuilder(eventPage_).mergeFrom(value).buildPartial();
        } else {
          eventPage_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Restores the default page and drops bit 0x4, so event_page is left out of the output.
       */
      public Builder clearEventPage() {
        eventPage_ = EventPage.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }
    
    static {
      // Creates the default SyncEventResp during class initialization, with EventPage's default as
      // its page.
      defaultInstance = new SyncEventResp(true);
      defaultInstance.initFields();
    }
  }
  
}
