package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvetia.idfpodrelx.R;

/** Sizes a TextView at its stored default size (sp, in its R.id.i1iI1iIiIii1i1i tag) times a font scale. */
public final class TextSizeHelper {
    @NonNull
    public static final Helper INSTANCE = new Helper();

    private TextSizeHelper() {
    }

    public static final class Helper {
        private Helper() {
        }

        public final void storeDefaultTextSize(@NonNull TextView textView, float scale) {
            Object defaultSp = textView.getTag(R.id.i1iI1iIiIii1i1i);
            if (defaultSp instanceof Float) {
                // dp, not sp: the preview shows the chosen scale, not the one the screen already runs at
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (Float) defaultSp * scale);
            }
        }
    }
}
