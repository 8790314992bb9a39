/*
 * Immutable holder for two optional image targets and two optional image sources, fixed in the
 * constructor; any of the four may be null, so readers must check each one before use.
 */
package unnamed;

import androidx.annotation.Nullable;

public class RequestPair {
   @Nullable
   public final ImageTarget primaryTarget;
   @Nullable
   public final ImageTarget secondaryTarget;
   @Nullable
   public final ImageSource primarySource;
   @Nullable
   public final ImageSource secondarySource;

   public RequestPair(@Nullable ImageTarget primaryTarget, @Nullable ImageTarget secondaryTarget, @Nullable ImageSource primarySource, @Nullable ImageSource secondarySource) {
      this.primaryTarget = primaryTarget;
      this.secondaryTarget = secondaryTarget;
      this.primarySource = primarySource;
      this.secondarySource = secondarySource;
   }
}
