/*
 * Both methods share MathUtils.recordMethodsCache. The first call looks up getType and getAccessor
 * on the component's class and stores them. If either lookup fails, it stores two nulls, so the
 * lookup is not retried. Each method invokes its cached method on component and throws
 * NoSuchMethodError when the method or its result is null.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

// Reads the type and accessor of a record-component-like object via reflection, caching the looked-up methods.
public final class ReflectivePropertyAccessor extends ReflectMemberBase {
   public Object component;

   @Override
   public final Member getAccessor() {
      try {
         Object component = this.component;
         // The cache is static, so it holds the methods of whichever component class is seen
         // first.
         ValueHolder cache = MathUtils.recordMethodsCache;
         Method accessor = null;
         if (cache == null) {
            Class type = component.getClass();
            try {
               cache = new ValueHolder(14, type.getMethod("getType", null), type.getMethod("getAccessor", null));
            } catch (NoSuchMethodException e) {
               cache = new ValueHolder(14, null, null);
            }

            MathUtils.recordMethodsCache = cache;
         }

         Method getAccessorMethod = (Method)cache.second;
         if (getAccessorMethod != null) {
            Object result = getAccessorMethod.invoke(component, null);
            accessor = (Method)result;
         }

         if (accessor == null) {
            throw new NoSuchMethodError("Can't find `getAccessor` method");
         }

         return accessor;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final ReflectType getType() {
      try {
         Object component = this.component;
         ValueHolder cache = MathUtils.recordMethodsCache;
         Class componentType = null;
         if (cache == null) {
            Class type = component.getClass();
            try {
               cache = new ValueHolder(14, type.getMethod("getType", null), type.getMethod("getAccessor", null));
            } catch (NoSuchMethodException e) {
               cache = new ValueHolder(14, null, null);
            }

            MathUtils.recordMethodsCache = cache;
         }

         Method getTypeMethod = (Method)cache.first;
         if (getTypeMethod != null) {
            Object result = getTypeMethod.invoke(component, null);
            componentType = (Class)result;
         }

         if (componentType == null) {
            throw new NoSuchMethodError("Can't find `getType` method");
         }

         return new ReflectClassType(componentType);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast lets a checked Throwable propagate unwrapped. The return type lets callers
    * write throw at the call site.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
