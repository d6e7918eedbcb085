// Stand-in for the R8 accessors (CookieDateParser.a(), EmbeddedServer.c() …) through which the merged
// supplier ValueSupplier reached the bodies of private lambdas in Ktor's classes: calls the body by its name.
package unnamed;

import java.lang.reflect.Method;

public final class KtorLambdaBodies {
    private KtorLambdaBodies() {
    }

    /** Runs the private static no-argument lambda body {@code name} of {@code owner}. */
    public static Object call(Class<?> owner, String name) throws ReflectiveOperationException {
        Method body = owner.getDeclaredMethod(name);
        body.setAccessible(true);
        return body.invoke(null);
    }

    /** Runs the private static lambda body {@code name} of {@code owner} with the values it captured. */
    public static Object call(Class<?> owner, String name, Object... captured) {
        for (Method body : owner.getDeclaredMethods()) {
            if (body.getName().equals(name) && body.getParameterCount() == captured.length) {
                body.setAccessible(true);
                try {
                    return body.invoke(null, captured);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "." + name);
    }
}
