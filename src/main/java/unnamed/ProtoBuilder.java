/*
 * Builds either FirstMessage (variant 0) or SecondMessage (any other variant) from shared fields:
 * index holds the scalar value, items the repeated list, and bits the presence and ownership
 * flags, whose positions swap between variants. The merge methods copy set fields in, and the
 * build methods snapshot them into a fresh message. The stream mergeFrom parses a message and
 * merges it, keeping partial data when parsing fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder extends ExtensibleBuilder implements MessageBuilderMarker {
    /**
     * Example for variant 0: bits 3 means the value is set and items is owned. buildFirst turns it
     * into 1, because the list it hands out must no longer be mutated in place.
     */
    public int bits;
    /**
     * Starts null and must be assigned before any merge, as clone does with an empty list, because
     * the merge methods call isEmpty on it. It may be shared with a merged message until the
     * ownership bit is set.
     */
    public List items;
    public int index;
    public final int variant;

    @Override
    public final AbstractProtoMessage build() {
        switch (this.variant) {
            case 0:
                FirstMessage buildFirst = buildFirst();
                if (!buildFirst.isInitialized()) {
                    throw new IllegalStateError();
                }
                return buildFirst;
            default:
                SecondMessage buildSecond = buildSecond();
                if (!buildSecond.isInitialized()) {
                    throw new IllegalStateError();
                }
                return buildSecond;
        }
    }

    @Override
    public final Object clone() {
        ProtoBuilder protoBuilder;
        switch (this.variant) {
            case 0:
                protoBuilder = new ProtoBuilder(0);
                // The copy starts empty and takes its state by merging a snapshot of this builder.
                // Because buildFirst has just made items unmodifiable, both builders share the
                // list until either one adds to it, which makes that side copy first.
                protoBuilder.items = Collections.EMPTY_LIST;
                protoBuilder.mergeFirst(buildFirst());
                break;
            default:
                protoBuilder = new ProtoBuilder(1);
                protoBuilder.items = Collections.EMPTY_LIST;
                // Variant 1 copies start with index -1. The merge overwrites it only when the
                // snapshot has its value bit set.
                protoBuilder.index = -1;
                protoBuilder.mergeSecond(buildSecond());
                break;
        }
        return protoBuilder;
    }

    @Override
    public final ExtensibleBuilder mergeFrom(CodedInput input, ExtensionLookup registry) {
        try {
            switch (this.variant) {
                case 0: {
                    FirstMessage message = null;
                    FirstMessage parsed;
                    try {
                        try {
                            parsed = (FirstMessage) FirstMessage.PARSER.parsePartialFrom(input, registry);
                        } catch (ParseException e) {
                            // keep whatever was read before the failure
                            message = (FirstMessage) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (message != null) {
                            mergeFirst(message);
                        }
                        throw th;
                    }
                    // On success the whole parsed message is merged, so fields present in the
                    // stream overwrite or extend what the builder already holds.
                    mergeFirst(parsed);
                    return this;
                }
                default: {
                    SecondMessage message2 = null;
                    SecondMessage parsed2;
                    try {
                        try {
                            parsed2 = (SecondMessage) SecondMessage.PARSER.parsePartialFrom(input, registry);
                        } catch (ParseException e2) {
                            message2 = (SecondMessage) e2.unfinishedMessage;
                            throw e2;
                        }
                    } catch (Throwable th2) {
                        if (message2 != null) {
                            mergeSecond(message2);
                        }
                        throw th2;
                    }
                    mergeSecond(parsed2);
                    return this;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ExtensibleBuilder mergeFrom(AbstractProtoMessage message) {
        switch (this.variant) {
            case 0:
                mergeFirst((FirstMessage) message);
                break;
            default:
                mergeSecond((SecondMessage) message);
                break;
        }
        return this;
    }

    public FirstMessage buildFirst() {
        FirstMessage firstMessage = new FirstMessage();
        firstMessage.memoizedIsInitialized = -1;
        firstMessage.memoizedSerializedSize = -1;
        firstMessage.unknownFields = this.unknownFields;
        int i = this.bits;
        // The value is copied even when unset; bitField0 alone tells readers whether it is
        // present.
        int i2 = (i & 1) != 1 ? 0 : 1;
        firstMessage.value = this.index;
        // An owned list is wrapped unmodifiable and the ownership bit is cleared, so the message
        // sees no later additions. The next merge that adds items first copies the list into a
        // fresh ArrayList.
        if ((i & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -3;
        }
        firstMessage.items = this.items;
        firstMessage.bitField0 = i2;
        return firstMessage;
    }

    public SecondMessage buildSecond() {
        SecondMessage secondMessage = new SecondMessage();
        secondMessage.memoizedIsInitialized = -1;
        secondMessage.memoizedSerializedSize = -1;
        secondMessage.unknownFields = this.unknownFields;
        int i = this.bits;
        // Same snapshot step as buildFirst, with ownership kept in bit 1 for this variant.
        if ((i & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -2;
        }
        secondMessage.items = this.items;
        int i3 = (i & 2) != 2 ? 0 : 1;
        secondMessage.value = this.index;
        secondMessage.bitField0 = i3 == 1 ? 1 : 0;
        return secondMessage;
    }

    public void mergeFirst(FirstMessage firstMessage) {
        // Only the shared default instance itself is skipped, compared by identity.
        if (firstMessage == FirstMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((firstMessage.bitField0 & 1) == 1) {
            int i = firstMessage.value;
            this.bits |= 1;
            this.index = i;
        }
        if (!firstMessage.items.isEmpty()) {
            // With no items yet, the incoming list is adopted without copying and marked unowned.
            // Otherwise the current list is copied once into an ArrayList, marked owned, and
            // appended to. Example: merging [a] then [b] adopts [a], then copies it and yields [a,
            // b].
            if (this.items.isEmpty()) {
                this.items = firstMessage.items;
                this.bits &= -3;
            } else {
                if ((this.bits & 2) != 2) {
                    this.items = new ArrayList(this.items);
                    this.bits |= 2;
                }
                this.items.addAll(firstMessage.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(firstMessage.unknownFields);
    }

    public void mergeSecond(SecondMessage secondMessage) {
        if (secondMessage == SecondMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Items are handled as in mergeFirst, with ownership kept in bit 1 instead of bit 2.
        if (!secondMessage.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = secondMessage.items;
                this.bits &= -2;
            } else {
                if ((this.bits & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bits |= 1;
                }
                this.items.addAll(secondMessage.items);
            }
        }
        if ((secondMessage.bitField0 & 1) == 1) {
            int i = secondMessage.value;
            this.bits |= 2;
            this.index = i;
        }
        this.unknownFields = this.unknownFields.concat(secondMessage.unknownFields);
    }

    /**
     * The variant is fixed for the builder's lifetime, and items is left null here.
     */
    public ProtoBuilder(int i) {
        this.variant = i;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
