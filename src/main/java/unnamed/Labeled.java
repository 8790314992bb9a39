/*
 * Declares a single getter for an optional text label that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Labeled {
    @Nullable
    String getLabel();
}
