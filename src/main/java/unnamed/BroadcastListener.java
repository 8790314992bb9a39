/*
 * Callback contract with start and stop hooks, an action string and an Intent receive handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface BroadcastListener {
   void onStart();

   void onStop();

   String getAction();

   void onReceive(Context context, Intent intent);
}
