/*
 * Serializes object arrays through a collection-builder base. Decoding collects elements into an
 * ArrayList, inserting each at its index, and toResult copies them into a new array whose
 * component type comes from kClass. Encoding reads the array length and iterates the elements. The
 * descriptor wraps the element serializer's descriptor as a list.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ObjectArraySerializer extends CollectionBuilderSerializer {
   public final ClassReference kClass;
   public final ListDescriptor descriptor;

   public ObjectArraySerializer(ClassReference kClass, KSerializer serializer) {
      super(serializer);
      this.kClass = kClass;
      this.descriptor = new ListDescriptor(Objects.requireNonNull(serializer.getDescriptor()), 0);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final Object newBuilder() {
      return new ArrayList();
   }

   @Override
   public final void checkBuilderCapacity(int capacity, Object builder) {
      // Only reserves space; the list size is unchanged.
      ArrayList list = (ArrayList)builder;
      list.ensureCapacity(capacity);
   }

   @Override
   public final Iterator collectionIterator(Object collection) {
      Object[] array = (Object[])collection;
      return DpUtils.arrayIterator(array);
   }

   @Override
   public final Object toResult(Object builder) {
      ArrayList list = (ArrayList)builder;
      ClassReference kClass = this.kClass;
      // Allocating an exactly sized, correctly typed array lets toArray fill it in place. The
      // result therefore has the element's runtime type rather than Object[].
      Object array = Array.newInstance(JvmClassHelper.javaClassOf(kClass), list.size());
      Object[] result = list.toArray((Object[])array);
      return result;
   }

   @Override
   public final int collectionSize(Object collection) {
      Object[] array = (Object[])collection;
      return array.length;
   }

   @Override
   public final Object toBuilder(Object collection) {
      throw null;
   }

   @Override
   public final void insertElement(int index, Object builder, Object element) {
      ArrayList list = (ArrayList)builder;
      list.add(index, element);
   }

   @Override
   public final int builderSize(Object builder) {
      ArrayList list = (ArrayList)builder;
      return list.size();
   }
}
