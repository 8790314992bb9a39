package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

/** One tile of the daily-tools grid: its icon and colour, and the screen it opens or the action it runs. */
public final class DailyTool {
    private final int iconRes;
    private final int backgroundColorRes;
    private final Class<? extends Activity> targetActivity;
    private final Function0<Unit> action;

    public DailyTool(int iconRes, int backgroundColorRes, Class<? extends Activity> targetActivity, Function0<Unit> action) {
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.targetActivity = targetActivity;
        this.action = action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public Class<? extends Activity> getTargetActivity() {
        return targetActivity;
    }

    public Function0<Unit> getAction() {
        return action;
    }
}
