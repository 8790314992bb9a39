/*
 * Wraps the AndroidX AlertDialog builder. setup fills in the title, the message and both buttons,
 * and show then builds and displays the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A yes/no dialog: a title, a message, and what each of its two buttons runs. */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static final class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        public Builder setup(String title, String message, Runnable onConfirm, Runnable onCancel) {
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run());
            return this;
        }

        public Dialog show() {
            return builder.show();
        }
    }
}
