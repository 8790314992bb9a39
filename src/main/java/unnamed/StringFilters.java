package unnamed;

import java.util.Arrays;

/**
 * Convenience class that provides static methods that allow easy creation of allow and deny lists.
 *
 */
public class StringFilters {

    public static StringFilter whitelist(final String... allowList) {
        return new ArrayFilter(allowList, null);
    }

    public static StringFilter blacklist(final String... denyList) {
        return new ArrayFilter(null, denyList);
    }

    public static class ArrayFilter implements StringFilter {

        public String[] allowList;
        public String[] denyList;

        public ArrayFilter(final String[] allowList, final String[] denyList) {

            if (allowList != null) {
                this.allowList = new String[allowList.length];
                System.arraycopy(allowList, 0, this.allowList, 0, allowList.length);
                Arrays.sort(this.allowList);
            }

            if (denyList != null) {

                this.denyList = new String[denyList.length];
                System.arraycopy(denyList, 0, this.denyList, 0, denyList.length);
                Arrays.sort(this.denyList);
            }

        }

        @Override
        public boolean accepts(final String filterClass) {

            // check deny list if we have one
            if (denyList != null) {
                return Arrays.binarySearch(denyList, filterClass) < 0;
            } else if (allowList != null) {
                return Arrays.binarySearch(allowList, filterClass) >= 0;
            }

            // if none of the lists are present return false
            return false;
        }

    }

}
