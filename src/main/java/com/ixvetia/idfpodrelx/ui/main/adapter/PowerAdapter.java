/*
 * Binds each PowerBean to one row of a BaseQuickAdapter list, writing its appliance and power
 * values into two text views of a single item layout. The null check on each argument takes its
 * message from xorDecode. xorDecode XORs a byte array with a repeating key and reads the result as
 * UTF-8.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.PowerBean;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

public final class PowerAdapter extends BaseQuickAdapter<PowerBean, BaseViewHolder> {
   public PowerAdapter() {
      super(R.layout.mmMmnmmMmmMmnnmM);
   }

   // XORs data in place with the key repeated; the class-name lengths cancel out
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;

      // keyIndex wraps to 0 on reaching the key length, so 5 data bytes with a 2-byte key use key
      // bytes 0,1,0,1,0. Empty data returns at once, while non-empty data with an empty key throws
      // ArrayIndexOutOfBoundsException at key[0].
      for(int keyIndex = 0; dataIndex < dataLength + PowerAdapter.class.getName().length() - PowerAdapter.class.getName().length(); ++dataIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[dataIndex] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   public static String xorDecode(byte[] data, byte[] key) {
      data = xorBytes(data, key);
      return new String(data, StandardCharsets.UTF_8);
   }

   @Override
   public void convert(@NonNull BaseViewHolder holder, @NonNull PowerBean bean) {
      Preconditions.checkParameterIsNotNull(holder, xorDecode(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(bean, xorDecode(new byte[]{}, new byte[]{}));
      // setText returns the holder, so the second call writes to the same row.
      holder.setText(R.id.nmmnnnmnNnNnNmn, bean.getAppliance()).setText(R.id.nmmmmnNmnmnNmn, bean.getPower());
   }
}
