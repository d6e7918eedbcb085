package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends ProtoGeneratedMessage {
   public static final SwitchedMessageParser PARSER = new SwitchedMessageParser(14);
   public static final ProtoMessage DEFAULT_INSTANCE;
   public int bitFields;
   public int value;
   public int index;
   public ProtoTriStateValue presence;
   public ProtoOptionsMessage options;
   public int extensionCount;
   public List children;
   public List nestedMessages;
   public byte memoizedIsInitialized;
   public int memoizedSize;
   public cx unknownFields;

   @Override
   public final boolean a() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else if ((this.bitFields & 8) == 8 && !this.options.a()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for (int i = 0; i < this.children.size(); ++i) {
            if (!((ProtoMessage) this.children.get(i)).a()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for (int i = 0; i < this.nestedMessages.size(); ++i) {
            if (!((ProtoMessage) this.nestedMessages.get(i)).a()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final MessageLiteBuilder d() {
      return ProtoMessageBuilder.g();
   }

   @Override
   public final int c() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      }

      int total;
      if ((this.bitFields & 1) == 1) {
         total = ProtoCodedOutputStream.e(1, this.value);
      } else {
         total = 0;
      }

      if ((this.bitFields & 2) == 2) {
         total += ProtoCodedOutputStream.e(2, this.index);
      }

      if ((this.bitFields & 4) == 4) {
         total += ProtoCodedOutputStream.d(3, this.presence.e);
      }

      if ((this.bitFields & 8) == 8) {
         total += ProtoCodedOutputStream.g(4, this.options);
      }

      if ((this.bitFields & 16) == 16) {
         total += ProtoCodedOutputStream.e(5, this.extensionCount);
      }

      for (int i = 0; i < this.children.size(); ++i) {
         total += ProtoCodedOutputStream.g(6, (ProtoMessageLite) this.children.get(i));
      }

      for (int i = 0; i < this.nestedMessages.size(); ++i) {
         total += ProtoCodedOutputStream.g(7, (ProtoMessageLite) this.nestedMessages.get(i));
      }

      return this.memoizedSize = this.unknownFields.size() + total;
   }

   @Override
   public final void f(ProtoCodedOutputStream output) {
      this.c();
      if ((this.bitFields & 1) == 1) {
         output.B(1, this.value);
      }

      if ((this.bitFields & 2) == 2) {
         output.B(2, this.index);
      }

      if ((this.bitFields & 4) == 4) {
         output.A(3, this.presence.e);
      }

      if ((this.bitFields & 8) == 8) {
         output.D(4, this.options);
      }

      if ((this.bitFields & 16) == 16) {
         output.B(5, this.extensionCount);
      }

      int i = 0;

      while (i < this.children.size()) {
         output.D(6, (ProtoMessageLite) this.children.get(i));
         ++i;
      }

      i = 0;

      while (i < this.nestedMessages.size()) {
         output.D(7, (ProtoMessageLite) this.nestedMessages.get(i));
         ++i;
      }

      output.G(this.unknownFields);
   }

   @Override
   public final MessageLiteBuilder e() {
      ProtoMessageBuilder builder = ProtoMessageBuilder.g();
      builder.h(this);
      return builder;
   }

   static {
      ProtoMessage instance = new ProtoMessage();
      instance.memoizedIsInitialized = (byte) -1;
      instance.memoizedSize = -1;
      instance.unknownFields = cx.e;
      VarHandle.storeStoreFence();
      DEFAULT_INSTANCE = instance;
      DEFAULT_INSTANCE.value = 0;
      DEFAULT_INSTANCE.index = 0;
      DEFAULT_INSTANCE.presence = ProtoTriStateValue.TRUE;
      DEFAULT_INSTANCE.options = ProtoOptionsMessage.p0;
      DEFAULT_INSTANCE.extensionCount = 0;
      List emptyList = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.children = emptyList;
      DEFAULT_INSTANCE.nestedMessages = emptyList;
   }
}
