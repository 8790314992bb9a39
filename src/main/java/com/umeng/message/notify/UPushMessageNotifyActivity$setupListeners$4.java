package com.umeng.message.notify;

import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import unnamed.Lambda;
import unnamed.Unit;

final class UPushMessageNotifyActivity$setupListeners$4 extends Lambda implements Function1 {
  public final UPushMessageNotifyActivity activity;

  public UPushMessageNotifyActivity$setupListeners$4(UPushMessageNotifyActivity activity) {
    super(1);
    this.activity = activity;
  }

  // XOR-decodes data in place with a repeating key.
  public static byte[] xorBytes(byte[] data, byte[] key) {
    for (int i = 0; i < data.length; i++)
      data[i] = (byte)(data[i] ^ key[i % key.length]); 
    return data;
  }
  
  public static String decodeString(byte[] encrypted, byte[] key) {
    byte[] decodedBytes = xorBytes(encrypted, key);
    return new String(decodedBytes, StandardCharsets.UTF_8);
  }

  /**
   * # Displays the current angle value in the angle text view.
   *
   * @param angle The angle to display.
   */
  public final void showAngle(float angle) {
    TextView view = UPushMessageNotifyActivity.getAngleText(activity);
    view.setText((int) angle + "");
  }

  @Override
  public Object invoke(Object it) {
    showAngle(((Number) it).floatValue());
    return Unit.INSTANCE;
  }
}
