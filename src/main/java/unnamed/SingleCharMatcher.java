package unnamed;

public final class SingleCharMatcher extends CharPredicate {
    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] charArray = "\\u\u0000\u0000\u0000\u0000".toCharArray();
        char c = this.character;
        for (int i = 5; i >= 2; i--) {
            charArray[i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(charArray) + "')";
    }
}
