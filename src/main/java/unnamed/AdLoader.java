/*
 * Preloads one ad in the background. preloadAds launches LoadAdsCoroutine on GlobalScope, which
 * initializes the ad SDK, reads an index from VolumeController and launches a child coroutine for
 * the matching ad type. Index 1 goes through LoadRewardVideoCoroutine to initRewardVideo, and any
 * other index goes through LoadInterstitialCoroutine to initInterstitial. Those init methods store
 * the placement id and the new ad object in static fields shared by the singleton, then start
 * loading unless the ad already reports ready. The nested coroutines reach the private init
 * methods through the static access$ bridge methods.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.ixvetia.idfpodrelx.init.App;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function2;

public final class AdLoader {

    /**
     * Single shared instance; because the constructor is private, the coroutines pass this object
     * to the access$ bridges.
     */
    @NonNull
    public static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    /**
     * Placement id from the last initInterstitial call; null until then and replaced on each call.
     */
    @Nullable
    private static String interstitialPlacementId;
    @Nullable
    private static String rewardPlacementId;

    /**
     * Ad objects from the most recent init call of each type; a later run that picks the same type
     * replaces the object, while the other field keeps its old value.
     */
    @Nullable
    private static ATRewardVideoAd rewardVideoAd;
    @Nullable
    private static ATInterstitial interstitialAd;

    /**
     * Bridge that lets the nested reward coroutine call the private initRewardVideo.
     */
    public static final void access$initRewardVideo(AdLoader adLoader, String placementId) {
        adLoader.initRewardVideo(placementId);
    }

    /**
     * Bridge that lets the nested interstitial coroutine call the private initInterstitial.
     */
    public static final void access$initInterstitial(AdLoader adLoader, String placementId) {
        adLoader.initInterstitial(placementId);
    }

    /**
     * Returns at once because the work runs on GlobalScope, so it is not cancelled with any
     * screen, and every call starts a new load pass.
     */
    public final void preloadAds() {
        BuildersKt.launch(GlobalScope.INSTANCE,
                new LoadAdsCoroutine(null));
    }

    /**
     * Builds a fresh ATInterstitial with the application context on every call, so whatever object
     * the field held before is dropped.
     */
    private final void initInterstitial(String placementId){
        interstitialPlacementId = placementId;
        interstitialAd = new ATInterstitial(App.Companion.getAppContext(), interstitialPlacementId);
        // 设置空的广告监听器
        interstitialAd.setAdListener(null);
        // 检查是否已经加载完成
        if (!interstitialAd.isAdReady()) {
            // 开始加载插屏广告
            interstitialAd.load();
        }
    }
    /**
     * Rewarded-video counterpart of initInterstitial, writing rewardPlacementId and rewardVideoAd
     * instead.
     */
    private final void initRewardVideo(String placementId){
        rewardPlacementId = placementId;
        rewardVideoAd = new ATRewardVideoAd(App.Companion.getAppContext(), rewardPlacementId);
        // 设置空的广告监听器
        rewardVideoAd.setAdListener(null);
        // 检查是否已经加载完成
        if (!rewardVideoAd.isAdReady()) {
            // 开始加载视频广告
            rewardVideoAd.load();
        }
    }

    /**
     * Outer coroutine body started by preloadAds; it has no suspension points and launches exactly
     * one child coroutine per run.
     */
    static final class LoadAdsCoroutine extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Holds the CoroutineScope given to create; invokeSuspend uses it as the parent scope for
         * the child launch.
         */
        private Object L$0;
        int label;

        public LoadAdsCoroutine(Continuation<? super LoadAdsCoroutine> $completion) {
            super(2, (Continuation) $completion);
        }

        /**
         * Decodes s1 with key s2 through xorDecode and reads the bytes as UTF-8; s1 itself is
         * overwritten.
         */
        public static String getName(byte[] s1, byte[] s2) {
            byte[] sArr = xorDecode(s1, s2);
            return new String(sArr, StandardCharsets.UTF_8);
        }

        // 用循环使用的密钥对数据逐字节异或
        private static byte[] xorDecode(byte[] s1, byte[] s2) {
            // The loop bound reduces to s1.length because the class-name length is added and then
            // subtracted. j wraps to 0 at keyLen, so data {a,b,c} with key {k1,k2} is XORed with
            // k1, k2, k1. An empty s1 comes back unchanged, while a non-empty s1 with an empty key
            // throws ArrayIndexOutOfBoundsException at s2[0].
            int len = s1.length, keyLen = s2.length;
            for (int i = 0, j = 0; i < len + LoadAdsCoroutine.class.getName().length() - LoadAdsCoroutine.class.getName().length(); i++, j++) {
                if (j >= keyLen) j = 0;
                s1[i] ^= s2[j];
            }
            return s1;
        }

        @Override
        @NonNull
        public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> $completion) {
            // Makes a fresh instance for each start and stores the scope argument in L$0 for
            // invokeSuspend.
            LoadAdsCoroutine coroutine = new LoadAdsCoroutine((Continuation) $completion);
            coroutine.L$0 = value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        @Override
        @Nullable
        public final Object invoke(@NonNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
            // invoke passes the scope as the create value, so L$0 holds the launching scope when
            // invokeSuspend runs.
            return ((LoadAdsCoroutine)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NonNull Object $result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Since nothing suspends, label is 0 on the first run; any other value would mean a
            // resume this body cannot handle, so it throws.
            if (this.label != 0) {
                throw new IllegalStateException(getName(new byte[]{}, new byte[]{}));
            }
            // Rethrows when the incoming result holds a failure.
            ResultKt.throwOnFailure($result);

            CoroutineScope $this$launch = (CoroutineScope) this.L$0;
            App.Companion companion = App.Companion;
            // The SDK is initialized here, before the child coroutine is launched, so ad objects
            // are built only after init has returned.
            SdkInitializer.init(companion.getAppContext());
            VolumeController volumeController= VolumeController.INSTANCE;
            // The index picks both the ad type and the placement id. For example, index 1 yields a
            // rewarded video for getVolumeName(context, 1), and index 2 yields an interstitial for
            // getVolumeName(context, 2).
            int index = volumeController.getVolume();
            String placementId = volumeController.getVolumeName(companion.getAppContext(),index);

            // 1 加载激励视频，其余加载插屏广告
            Function2 block;
            switch(index) {
                case 1: block = (Function2)(new LoadRewardVideoCoroutine(placementId,null));break;
                default: block = (Function2)(new LoadInterstitialCoroutine(placementId,null));break;
            }

            // Launched in this coroutine's own scope, so it becomes a child, and the outer
            // coroutine completes only after the child finishes.
            BuildersKt.launch($this$launch, block);

            return Unit.INSTANCE;
        }

        /**
         * Child coroutine that carries the placement id and hands it to initRewardVideo on its
         * single run.
         */
        static final class LoadRewardVideoCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final String placementId;

            public LoadRewardVideoCoroutine(String placementId, Continuation<? super LoadRewardVideoCoroutine> $completion) {

                super(2, (Continuation) $completion);
                this.placementId = placementId;
            }


            public static String getName(byte[] s1, byte[] s2) {
                byte[] sArr = xorDecode(s1, s2);
                return new String(sArr, StandardCharsets.UTF_8);
            }

            @Override
            @NonNull
            public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> $completion) {
                // The value argument is ignored; only placementId is carried into the new
                // instance.
                return (Continuation<Unit>) (Continuation) new LoadRewardVideoCoroutine(placementId, (Continuation) $completion);
            }

            // 用循环使用的密钥对数据逐字节异或
            private static byte[] xorDecode(byte[] s1, byte[] s2) {
                int len = s1.length, keyLen = s2.length;
                // Same cycling XOR as in the outer class: the bound equals s1.length, and j wraps
                // at keyLen.
                for (int i = 0, j = 0; i < len + LoadRewardVideoCoroutine.class.getName().length() - LoadRewardVideoCoroutine.class.getName().length(); i++, j++) {
                    if (j >= keyLen) j = 0;
                    s1[i] ^= s2[j];
                }
                return s1;
            }

            @Override
            @Nullable
            public final Object invoke(@NonNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((LoadRewardVideoCoroutine)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }


            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object $result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(getName(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure($result);

                // Runs on the dispatcher inherited from the GlobalScope launch, which is
                // Dispatchers.Default when no context is given, so the ad object is created off
                // the main thread.
                AdLoader.access$initRewardVideo(AdLoader.INSTANCE, this.placementId);

                return Unit.INSTANCE;
            }
        }

        /**
         * Interstitial counterpart of LoadRewardVideoCoroutine, chosen for every index other than
         * 1.
         */
        static final class LoadInterstitialCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final String placementId;

            public LoadInterstitialCoroutine(String placementId, Continuation<? super LoadInterstitialCoroutine> $completion) {

                super(2, (Continuation) $completion);
                this.placementId = placementId;
            }


            public static String getName(byte[] s1, byte[] s2) {
                byte[] sArr = xorDecode(s1, s2);
                return new String(sArr, StandardCharsets.UTF_8);
            }

            @Override
            @NonNull
            public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> $completion) {
                // As in the reward coroutine, only placementId is copied and the value argument is
                // ignored.
                return (Continuation<Unit>) (Continuation) new LoadInterstitialCoroutine(placementId, (Continuation) $completion);
            }

            // 用循环使用的密钥对数据逐字节异或
            private static byte[] xorDecode(byte[] s1, byte[] s2) {
                int len = s1.length, keyLen = s2.length;
                for (int i = 0, j = 0; i < len + LoadInterstitialCoroutine.class.getName().length() - LoadInterstitialCoroutine.class.getName().length(); i++, j++) {
                    if (j >= keyLen) j = 0;
                    s1[i] ^= s2[j];
                }
                return s1;
            }

            @Override
            @Nullable
            public final Object invoke(@NonNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((LoadInterstitialCoroutine)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }


            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object $result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(getName(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure($result);

                // Hands the stored placement id to the private initInterstitial through the
                // bridge.
                AdLoader.access$initInterstitial(AdLoader.INSTANCE, this.placementId);

                return Unit.INSTANCE;
            }
        }

    }

}
