/*
 * Holds a fixed list of broadcast receiver classes from several push, messaging and media SDKs,
 * next to static native methods that take a Context. The static initializer calls
 * NativeLoader.init(45) when the class initializes. Calling any static native method here first
 * initializes the class, so the loader always runs before it.
 */
package unnamed;

import android.content.Context;

import com.protector.natives.NativeLoader;
import com.rongcloud.im.uikit.internal.utils.language.RongLanguageManager;
import com.tencent.thumbplayer.tcmedia.core.common.TPAudioPassThroughPluginDetector;

import java.util.Arrays;
import java.util.List;

/**
 * @类名 PushReceiverRegistry
 * @描述 各 SDK 广播接收器类列表，配合本地方法使用
 */
public class PushReceiverRegistry {

    static {
        // 类加载时先调用加载器
        NativeLoader.init(45);
    }

    /**
     * Arrays.asList gives a fixed-size list in declaration order, so add or remove throws
     * UnsupportedOperationException. Two entries share the simple name PushMessageReceiver from
     * different packages.
     */
    public static final List<Class<?>> RECEIVER_CLASSES = Arrays.asList(
            // 小米
            com.xiaomi.mipush.sdk.PushMessageReceiver.class,
            // 钉钉
            com.android.dingtalk.share.ddsharemodule.message.DDMessage.Receiver.class,
            // 腾讯播放器
            TPAudioPassThroughPluginDetector.HdmiAudioPlugBroadcastReceiver.class,
            // 环信
            com.hyphenate.chat.EMMonitorReceiver.class,
            // 极光
            cn.jpush.android.service.JPushMessageReceiver.class,
            // EasemobMiPush
            com.hyphenate.push.platform.mi.EMMiMsgReceiver.class,
            com.hyphenate.notification.core.EMNotificationIntentReceiver.class,
            // 极光
            cn.jpush.android.service.AlarmReceiver.class,
            // 融云
            RongLanguageManager.SystemConfigurationChangedReceiver.class,
            io.rong.push.notification.PushMessageReceiver.class
    );

    public static native Class<?> i1i1i1iIiIiIiiIiI(Context context);

    public static native boolean iiIii11iIiiIiii(Context context);

    public static native void nnNnnmnNnNmmmnNm(Context context);

    /**
     * Shares its name with the void Context-only method and differs by taking a receiver class and
     * returning a boolean.
     */
    public static native boolean nnNnnmnNnNmmmnNm(Context context, Class<?> receiverClass);
}
