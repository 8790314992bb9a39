/*
 * Wraps an Intent in a JobWorkItem for enqueueing work through JobScheduler.
 */
package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItemFactory {
    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
