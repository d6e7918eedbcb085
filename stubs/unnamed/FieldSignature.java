// Stand-in for kotlin-metadata's JvmMemberSignature.Field (a field's name and descriptor) under the name FieldSignature.
package unnamed;

public final class FieldSignature extends ApplicationModule {
    public String name;
    public String descriptor;

    public FieldSignature(int kind) {
        super(kind);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSignature field && java.util.Objects.equals(name, field.name)
                && java.util.Objects.equals(descriptor, field.descriptor);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name) * 31 + java.util.Objects.hashCode(descriptor);
    }

    /** For example, name "x" and descriptor "I" give "x:I". */
    @Override
    public String key() {
        return name + ":" + descriptor;
    }
}
