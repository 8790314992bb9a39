package com.xiaomi.mipush.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;
import unnamed.AdApiClient;

final class NotificationClickedActivity$uploadDeviceInfo$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] bytes, byte[] key) {
        int dataLength = bytes.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < NotificationClickedActivity$uploadDeviceInfo$1.class.getName().length() + dataLength - NotificationClickedActivity$uploadDeviceInfo$1.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return bytes;
    }
    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] xorBytes = xorBytes(bytes, key);
        return new String(xorBytes, StandardCharsets.UTF_8);
    }

    public NotificationClickedActivity$uploadDeviceInfo$1(Continuation<? super NotificationClickedActivity$uploadDeviceInfo$1> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NotificationClickedActivity$uploadDeviceInfo$1((Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((NotificationClickedActivity$uploadDeviceInfo$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            AdApiClient.uploadDeviceInfo(Boolean.valueOf(false));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
    }
}
