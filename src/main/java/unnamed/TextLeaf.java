/*
 * Leaf text node whose value is its text; resolve makes a new TextLeaf with the given context and
 * the same text.
 */
package unnamed;

public final class TextLeaf extends TextNodeBase {
    @Override
    public final TextResult resolve(TextContext textContext) {
        return new TextLeaf(textContext, this.text);
    }

    @Override
    public final Object value() {
        return this.text;
    }

    public TextLeaf(TextContext textContext, String str) {
        super(textContext, str);
    }
}
