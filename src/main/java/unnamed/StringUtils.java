package unnamed;

/** Text tests in the form Kotlin's CharSequence.contains takes. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether other occurs in text; with ignoreCase, regardless of case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        String haystack = text.toString();
        String needle = other.toString();
        if (!ignoreCase) {
            return haystack.contains(needle);
        }
        for (int i = 0; i + needle.length() <= haystack.length(); i++) {
            if (haystack.regionMatches(true, i, needle, 0, needle.length())) {
                return true;
            }
        }
        return false;
    }
}
