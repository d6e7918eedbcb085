/*
 * Turns a class descriptor into text. describeClass yields the quoted short name of the class,
 * found through its class id, and toString yields the simple class name followed by the
 * descriptor.
 */
package unnamed;

public final class ClassDescriptorSource implements DescriptionSource {
    public ClassDescriptorHolder descriptor;

    @Override
    public final String describeClass() {
        // For a class whose short name is Foo, this returns Class 'Foo', with the closing quote
        // appended as the last char.
        return KtHelpers.appendAndBuild(new StringBuilder("Class '"), ClassIds.of(this.descriptor.klass).fqName().shortName.text, '\'');
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(ClassDescriptorSource.class.getSimpleName());
        stringBuilder.append(": ");
        stringBuilder.append(this.descriptor);
        return stringBuilder.toString();
    }
}
