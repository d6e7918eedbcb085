/*
 * Builds placeholder declarations on demand for one of two input kinds, chosen by targetType. Case
 * 0 wraps a NodePath into an empty package fragment of the owner's module. Any other value turns a
 * ClassRequest into a MissingClassDescriptor with synthetic type parameters and a single Any
 * supertype. The owner field must be set before invoke runs, because both branches read its first,
 * second or third slot.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.IntIterator;

public final class ClassDescriptorFactory implements MethodRemapper {
   /**
    * Supplies the storage in first, the module in second and the package lookup in third; it also
    * resolves the containers of outer classes.
    */
   public ChannelOwner owner;
   public final int targetType;

   public ClassDescriptorFactory(int targetType) {
      this.targetType = targetType;
   }

   @Override
   public final Object invoke(Object input) {
      ChannelOwner owner = this.owner;
      switch(this.targetType) {
         case 0:
            NodePath path = (NodePath)input;
            path.getClass();
            return new EmptyPackageFragment((ModuleInfo)owner.second, path, 0);
         default:
            ClassRequest request = (ClassRequest)input;
            request.getClass();
            ClassIdentifier classId = request.classId;
            List typeParameterCounts = request.typeParametersCount;
            // A local class has no container to live in, so it is reported as unsupported; null is
            // returned only if that report returns normally.
            if (classId.isLocal) {
               Failures.unsupported(classId, "Unresolved local class: ");
               return null;
            } else {
               ClassIdentifier outerClassId = classId.getOuterClassId();
               DeclarationContainer container;
               // A nested class is placed inside its outer class, which is resolved with the first
               // type-parameter count dropped because that count belongs to the innermost class.
               // For Outer.Inner with counts [2, 1], Inner gets 2 and Outer is resolved with [1].
               // A top-level class goes through the package lookup held in owner.third.
               if (outerClassId != null) {
                  container = owner.computeContainer(outerClassId, CollectionUtils.drop(1, typeParameterCounts));
               } else {
                  container = (DeclarationContainer)((MemoizedFunction)owner.third).invoke(classId.packageFqName);
               }

               boolean isInner = classId.isNestedClass();
               DescriptorStorage storage = (DescriptorStorage)owner.first;
               SimpleName shortName = classId.getShortClassName();
               // The first entry is this class's own type-parameter count; an empty list gives 0
               // parameters.
               Integer firstCount = (Integer)CollectionUtils.firstOrNull(typeParameterCounts);
               int count;
               if (firstCount != null) {
                  count = firstCount.intValue();
               } else {
                  count = 0;
               }

               SourceElement source = SourceDefaults.NONE;
               MissingClassDescriptor descriptor = new MissingClassDescriptor(storage, container, shortName, source);
               descriptor.isInner = isInner;
               IntRangeValue range = DescriptorHelpers.until(0, count);
               int capacity = CollectionUtils2.collectionSizeOrDefault(10, range);
               ArrayList typeParameters = new ArrayList(capacity);

               // Creates invariant parameters named by index. For a count of 2 this gives T0 at
               // index 0 and T1 at index 1, each with the default bound.
               Iterator iterator = range.iterator();
               while (((IntRangeIterator)iterator).hasNext) {
                  int index = ((IntIterator)iterator).nextInt();
                  typeParameters.add(
                     TypeParameterFactory.createWithDefaultBound(
                        descriptor, TypeVariance.INVARIANT, SimpleName.identifier("T" + index), index, storage
                     )
                  );
               }

               // The parameters must be stored before computeTypeParameters runs, because it reads
               // them back from the descriptor.
               descriptor.declaredTypeParameters = typeParameters;
               List constructorParameters = DescriptorHelpers.computeTypeParameters(descriptor);
               int marker = DescriptorConstants.MARKER;
               ModuleInfo module = DescriptorModules.moduleOf(descriptor);
               module.getClass();
               Collection supertypes = (Collection)kotlin.collections.SetsKt.setOf(module.getBuiltIns().getAnyType());
               descriptor.typeConstructor = new ClassTypeConstructor(descriptor, constructorParameters, supertypes, storage);
               // Orders the field stores above before the descriptor reference is handed out.
               VarHandle.storeStoreFence();
               return descriptor;
            }
      }
   }
}
