package unnamed;

/** Strips a fixed prefix from a string. */
public interface PrefixRemover {

    String removePrefix(String text);
}
