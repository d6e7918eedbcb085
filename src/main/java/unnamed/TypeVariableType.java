/*
 * Wraps a java.lang.reflect TypeVariable as a reflection element that supplies its annotations and
 * its identity. Annotations are read from the declared annotations only when the variable is also
 * an AnnotatedElement. Otherwise a single lookup returns null and the full collection returns
 * EmptyList.e. hashCode delegates to the wrapped variable, equals compares wrapped variables
 * through ColorKt.u, and toString prints the class name followed by the variable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableType extends ReflectElement implements AnnotationOwner, TypeParameterElement {
    public TypeVariable typeVariable;

    public TypeVariableType(TypeVariable typeVariable) {
        this.typeVariable = typeVariable;
    }

    @Override
    public final ReflectAnnotation findAnnotation(NodePath nodePath) {
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement = null;
        // The instanceof test guards the cast; a variable that is not an AnnotatedElement leads to
        // the null result below.
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                return ErrorLogger.findAnnotation(declaredAnnotations, nodePath);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeVariableType) && ColorKt.u(this.typeVariable, ((TypeVariableType) obj).typeVariable);
    }

    @Override
    public final Collection getAnnotations() {
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement = null;
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                return ErrorLogger.annotationsOf(declaredAnnotations);
            }
        }
        // Returned both when the variable is not annotated-capable and when the declared array is
        // null.
        return EmptyList.e;
    }

    @Override
    public final int hashCode() {
        // With the no-argument constructor typeVariable stays null, and this call then throws
        // NullPointerException.
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(TypeVariableType.class.getName());
        sb.append(": ");
        sb.append(this.typeVariable);
        return sb.toString();
    }

    /**
     * Leaves typeVariable null until it is assigned through the public field.
     */
    public TypeVariableType() {
    }
}
