/*
 * Protocol-buffer style message with name and value as int32 at field numbers 1 and 2, and
 * modifier as an enum at field 3. Bits 1, 2 and 4 of bitField0_ record which fields are present,
 * and only present fields are sized and written. The initialization result and the serialized size
 * are cached in the memoized fields, where -1 means not yet computed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OptionsMessage extends BaseMessage {
    public static final MessageParser PARSER = new MessageParser(20);
    public static final OptionsMessage DEFAULT_INSTANCE;
    public Mode modifier;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public ByteChunk unknownFields;
    public int bitField0_;
    public int name;
    public int value;

    static {
        OptionsMessage message = new OptionsMessage();
        // Both caches start at -1, meaning unknown. The unknown-field bytes start empty.
        message.memoizedIsInitialized = -1;
        message.memoizedSerializedSize = -1;
        message.unknownFields = ByteChunk.EMPTY;
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = message;
        // The default name is -1, value 0 and modifier PACKAGE. Both newBuilderForType and
        // toBuilder start their builders from the same name and modifier defaults.
        DEFAULT_INSTANCE.name = -1;
        DEFAULT_INSTANCE.value = 0;
        DEFAULT_INSTANCE.modifier = Mode.PACKAGE;
    }

    // The value field (bit 2) is required
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // The answer is cached as 1 or 0, so later calls skip the bit test. For example,
        // bitField0_ 3 counts as initialized, while 1 does not.
        if ((bitField0_ & 2) == 2) {
            memoizedIsInitialized = 1;
            return true;
        }
        memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int memoized = memoizedSerializedSize;
        // The size is computed once and cached; -1 means it still has to be computed.
        if (memoized != -1) {
            return memoized;
        }
        int size;
        if ((bitField0_ & 1) == 1) {
            size = Output.computeInt32Size(1, this.name);
        } else {
            size = 0;
        }
        if ((bitField0_ & 2) == 2) {
            size += Output.computeInt32Size(2, value);
        }
        // The unknown-field bytes are added to the size, matching the writeRawBytes call at the
        // end of writeTo.
        int total = (bitField0_ & 4) == 4 ? size + Output.computeEnumSize(3, modifier.number) : size;
        return memoizedSerializedSize = this.unknownFields.size() + total;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        OptionsMessageBuilder builder = new OptionsMessageBuilder();
        builder.name = -1;
        builder.modifier = Mode.PACKAGE;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        OptionsMessageBuilder builder = new OptionsMessageBuilder();
        builder.name = -1;
        builder.modifier = Mode.PACKAGE;
        // The builder gets the same defaults as a fresh one before this message is merged into it.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(Output output) {
        // Called to fill memoizedSerializedSize; its return value is not used here.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, name);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, value);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeEnum(3, modifier.number);
        }
        // Present fields are written in field-number order, followed by the unknown-field bytes.
        output.writeRawBytes(unknownFields);
    }
}
