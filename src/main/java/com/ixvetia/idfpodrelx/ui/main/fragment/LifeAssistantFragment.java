/*
 * Shows a menu of eight tappable rows and turns each tap into launching another activity or
 * showing a dialog. bindItemClicks gives every row its position, onItemClick forwards it to
 * openActivityAt, and a switch there picks the target. Positions 1 and 7 first check a permission;
 * when it is missing, a confirm dialog appears, its positive button requests the permission, and
 * the screen opens only once the permission is granted. Every text, permission name and tag used
 * here comes from decodeXorString, which XORs a byte array with a repeating key and reads the
 * result as UTF-8.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.component.UmengNotificationClickActivity;
import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;
import com.xiaomi.mipush.sdk.BridgeActivityCompanion;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.dialog.FlashLightDialog;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;

import unnamed.ArrayUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

/**
 * The layout id goes to the base constructor, and initViews then wires the layout's rows.
 */
public final class LifeAssistantFragment extends BaseFragment {

    /**
     * Factory holder whose newInstance returns a new fragment on each call.
     */
    @NonNull
    public static final Companion companion = new Companion(null);

    public LifeAssistantFragment() {
        super(R.layout.fragment_life_assistant);
    }

    /**
     * Negative button of the bridge dialog, which closes it with no further action.
     */
    private static final void dismissFirstDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * Positive button of the bridge dialog, which dismisses it and then hands off to
     * requestBridgeActivity to ask for the permission.
     */
    private static final void onBridgeConfirm(LifeAssistantFragment fragment, DialogInterface di, int i) {
        Preconditions.checkParameterIsNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        di.dismiss();
        fragment.requestBridgeActivity();
    }

    private final void showBridgeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeXorString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeXorString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeXorString(new byte[]{}, new byte[]{}),
                (di, i) -> LifeAssistantFragment.dismissFirstDialog(di, i));
        LifeAssistantFragment fragment = this;
        // The listener captures this fragment so that the static handler can call back into it.
        Object lambda = (DialogInterface.OnClickListener) (di, i) -> LifeAssistantFragment.onBridgeConfirm(fragment, di, i);
        builder.setPositiveButton(decodeXorString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) lambda);
        builder.create().show();
    }

    /**
     * Requests the permission that openActivityAt checks in case 1, and the callback below runs on
     * the user's answer.
     */
    private final void requestBridgeActivity() {
        Object onGranted = (PermissionUtils.SimpleCallback) (new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                // On denial the user only sees a toast, and tapping the row again repeats the
                // check and the dialog.
                showToastFor(LifeAssistantFragment.this, decodeXorString(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted() {
                // Same launch that openActivityAt case 1 performs when the permission is already
                // held.
                BridgeActivityCompanion bridgeCompanion = BridgeActivity.Companion;
                FragmentActivity activity = LifeAssistantFragment.this.requireActivity();
                Preconditions.checkExpressionValueIsNotNull(activity, decodeXorString(new byte[]{}, new byte[]{}));
                bridgeCompanion.start(activity);
            }
        });
        PermissionUtils.permission(decodeXorString(new byte[]{}, new byte[]{})).callback((PermissionUtils.SimpleCallback) onGranted).request();
    }

    private final void bindItemClicks(View view) {
        // Order matters, because a row's index in this array is the case number openActivityAt
        // switches on, for example ll_flash_light at index 5 opens the flashlight dialog.
        LinearLayout[] layouts = new LinearLayout[] {
                view.findViewById(R.id.ll_screen_capture),
                view.findViewById(R.id.ll_bridge),
                view.findViewById(R.id.ll_mb_common),
                view.findViewById(R.id.ll_push_notify),
                view.findViewById(R.id.ll_notification_click),
                view.findViewById(R.id.ll_flash_light),
                view.findViewById(R.id.ll_rong_bridge),
                view.findViewById(R.id.ll_notify_click),
        };
        int i = 0;
        for (Object o : ArrayUtils.asList(layouts)) {
            int next = i + 1;
            // Guards the counter against wrapping negative, and with eight rows it stays between 0
            // and 7.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
            }
            LinearLayout layout = (LinearLayout) o;
            // A row missing from the layout gets no listener, but i still advances, so later rows
            // keep their case numbers.
            if (layout != null) {
                LifeAssistantFragment fragment = this;
                // Copied into a local so that the lambda captures this row's index rather than the
                // changing loop counter.
                int index = i;
                layout.setOnClickListener(clicked -> LifeAssistantFragment.onItemClick(fragment, index, clicked));
            }
            i = next;
        }
    }

    private static final void onItemClick(LifeAssistantFragment fragment, int i, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        fragment.openActivityAt(i);
    }

    /**
     * Cases 0, 2, 3, 4 and 6 only build an intent and share the startActivity at the end. Cases 1,
     * 5 and 7 do their own work and return early, and any other index does nothing.
     */
    private final void openActivityAt(int i) {
        Intent intent;
        switch (i) {
            case 0:
                // requireActivity and requireContext throw if the fragment is not attached, so a
                // click that arrives after detaching fails at these calls.
                intent = new Intent(requireActivity(), ScreenCaptureRequestActivity.class);
                break;
            case 1:
                // With the permission already held the screen opens directly; otherwise the dialog
                // explains first and leads to the request.
                if (PermissionUtils.isGranted(decodeXorString(new byte[]{}, new byte[]{}))) {
                    BridgeActivityCompanion bridgeCompanion = BridgeActivity.Companion;
                    FragmentActivity activity = requireActivity();
                    Preconditions.checkExpressionValueIsNotNull(activity, decodeXorString(new byte[]{}, new byte[]{}));
                    bridgeCompanion.start(activity);
                    return;
                } else {
                    showBridgeDialog();
                    return;
                }
            case 2:
                intent = new Intent(requireContext(), MBCommonActivity.class);
                break;
            case 3:
                intent = new Intent(requireContext(), UPushMessageNotifyActivity.class);
                break;
            case 4:
                intent = new Intent(requireActivity(), UmengNotificationClickActivity.class);
                break;
            case 5:
                showFlashLightDialog();
                return;
            case 6:
                intent = new Intent(requireActivity(), RongBridgeActivity.class);
                break;
            case 7:
                // Same pattern as case 1 but for the notify-click screen, where confirming the
                // dialog leads to launchNotifyClickActivity.
                if (PermissionUtils.isGranted(decodeXorString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), com.umeng.message.UmengNotifyClickActivity.class));
                    return;
                } else {
                    showNotifyDialog();
                    return;
                }
            default:
                return;
        }
        startActivity(intent);
    }

    private final void showFlashLightDialog() {
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        new FlashLightDialog().show(getChildFragmentManager(), decodeXorString(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors showBridgeDialog but is wired to onNotifyConfirm.
     */
    private final void showNotifyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeXorString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeXorString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeXorString(new byte[]{}, new byte[]{}), (dialog, i) -> dismissSecondDialog(dialog, i));
        LifeAssistantFragment fragment = this;
        Object lambda = (DialogInterface.OnClickListener) (dialog, which) -> onNotifyConfirm(fragment, dialog, which);
        builder.setPositiveButton(decodeXorString(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) lambda);
        builder.create().show();
    }

    private static final void onNotifyConfirm(LifeAssistantFragment fragment, DialogInterface di, int i) {
        Preconditions.checkParameterIsNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
        di.dismiss();
        fragment.launchNotifyClickActivity();
    }

    /**
     * Unlike requestBridgeActivity, a denial here is silent because onDenied is empty.
     */
    private final void launchNotifyClickActivity() {
        Object onGranted = (PermissionUtils.SimpleCallback) (new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                startActivity(new Intent(requireContext(), UmengNotifyClickActivity.class));
            }
        });
        PermissionUtils.permission(decodeXorString(new byte[]{}, new byte[]{})).callback((PermissionUtils.SimpleCallback) onGranted).request();
    }

    private static final void dismissSecondDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * Static entry point that the anonymous callback in requestBridgeActivity uses to reach the
     * instance method.
     */
    public static final void showToastFor(LifeAssistantFragment fragment, String s) {
        fragment.showToast(s);
    }

    private final void showToast(String s) {
        // Uses getContext, which returns null once the fragment is detached.
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites the data array with its XOR against the key and decodes the changed bytes as
     * UTF-8.
     */
    public static String decodeXorString(byte[] bs, byte[] bs1) {
        byte[] bs2 = xorBytes(bs, bs1);
        return new String(bs2, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] bs, byte[] bs1) {
        // The loop bound adds and then subtracts the class-name length, which cancel out, so the
        // loop runs once per data byte. For example, 5 data bytes with a 2-byte key use key
        // indices 0, 1, 0, 1, 0. Non-empty data with an empty key would index past the key and
        // throw.
        int length = bs.length;
        int length1 = bs1.length;
        int i = 0;
        int i1 = 0;
        while (i < LifeAssistantFragment.class.getName().length() + length
                - LifeAssistantFragment.class.getName().length()) {
            if (i1 >= length1) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        return bs;
    }

    @Override
    public void initViews(@NonNull View view) {
        // Receives the root view of the inflated layout, and all click wiring starts here.
        Preconditions.checkParameterIsNotNull(view, decodeXorString(new byte[]{}, new byte[]{}));
        bindItemClicks(view);
    }

    public static final class Companion {
        public @NonNull LifeAssistantFragment newInstance() {
            return new LifeAssistantFragment();
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor, and the static field calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
