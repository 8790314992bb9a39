/*
 * Binds each SleepAudio to a row of one item layout: a background colour parsed from the item's
 * colour string, an icon resource, a title and a subtitle. Row taps are sent to the callback given
 * at construction. Each bind sets a new click listener, so a recycled row reports the item it now
 * shows.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.SleepAudio;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import unnamed.Preconditions;
import unnamed.Unit;

public final class SleepAudioAdapter extends BaseQuickAdapter<SleepAudio, BaseViewHolder> {
   @NonNull
   private final Function1<SleepAudio, Unit> onItemClick;

   public SleepAudioAdapter(@NonNull Function1<? super SleepAudio, Unit> onItemClick) {
      super(R.layout.mmMnnmMmmMmmmmMm);
      Preconditions.checkParameterIsNotNull(onItemClick, xorDecode(new byte[]{}, new byte[]{}));
      // A callback that accepts a supertype of SleepAudio can be stored as one taking SleepAudio,
      // because it is only ever invoked with SleepAudio values.
      this.onItemClick = (Function1<SleepAudio, Unit>) onItemClick;
   }

   // XORs data in place with the key repeated; the class-name lengths cancel out
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;

      for(int keyIndex = 0; dataIndex < dataLength + SleepAudioAdapter.class.getName().length() - SleepAudioAdapter.class.getName().length(); ++dataIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[dataIndex] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   private static final void dispatchClick(SleepAudioAdapter adapter, SleepAudio audio, View view) {
      Preconditions.checkParameterIsNotNull(adapter, xorDecode(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(audio, xorDecode(new byte[]{}, new byte[]{}));
      // Passes the bound item to the callback; the clicked view argument is not used.
      adapter.onItemClick.invoke(audio);
   }

   public static String xorDecode(byte[] data, byte[] key) {
      data = xorBytes(data, key);
      return new String(data, StandardCharsets.UTF_8);
   }

   @Override
   public void convert(@NonNull BaseViewHolder holder, @NonNull SleepAudio audio) {
      Preconditions.checkParameterIsNotNull(holder, xorDecode(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(audio, xorDecode(new byte[]{}, new byte[]{}));
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an item
      // with a malformed colour makes its bind fail; a value such as "#FF0000" parses to opaque
      // red.
      int backgroundColor = Color.parseColor(audio.getBackgroundColor());
      ((FrameLayout)holder.getView(R.id.mnmMnmMnnnmMmnmM)).setBackgroundColor(backgroundColor);
      holder.setBackgroundResource(R.id.mmMmMnnmnmMmmMnn, audio.getIconRes());
      holder.setText(R.id.oOoooOoOOoooOoooO, audio.getTitle());
      holder.setText(R.id.iiI11iI1i1iIiIi, audio.getSubtitle());
      SleepAudioAdapter adapter = this;
      // The lambda captures the audio from this bind, and setting the listener replaces the one
      // left on the recycled view.
      holder.itemView.setOnClickListener(view -> dispatchClick(adapter, audio, view));
   }
}
