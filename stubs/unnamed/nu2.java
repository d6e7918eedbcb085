// Stand-in for the library object that InstanceFactory makes under the short name nu2; its only caller tells no more
// of it than the kind number it is made with.
package unnamed;

public final class nu2 {
    public final int kind;

    public nu2(int kind) {
        this.kind = kind;
    }
}
