package unnamed;

public final class StringCharIterator extends AbstractCharIterator {
    public int index;
    public String text;

    @Override
    public final char a() {
        return this.text.charAt(this.index++);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.text.length();
    }
}
