/*
 * Shows RecordItem rows in a RecyclerView, filling unit, date, amount, trend and consumption text
 * views for each row. The list starts empty and setItems replaces it as a whole, after which every
 * row is redrawn. getItemCount and onBindViewHolder read the same field, so count and positions
 * match whichever list was set last. The mode, fixed at construction, picks the trend text and the
 * suffix character after each consumption value. ViewHolder finds and keeps the five text views
 * once per inflated row.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.Preconditions;

public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
   @NonNull
   private final String mode;
   @NonNull
   private List<RecordItem> items;

   public RecordAdapter(@NonNull String mode) {
      super();
      Preconditions.checkParameterIsNotNull(mode, xorDecode(new byte[]{}, new byte[]{}));
      this.mode = mode;
      this.items = ArrayUtils.emptyList();
   }

   // XORs data in place with the key repeated; the class-name lengths cancel out
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;

      // Same wrap-around as in the other adapters: a 4-byte key over 6 data bytes uses key bytes
      // 0,1,2,3,0,1.
      for(int keyIndex = 0; dataIndex < dataLength + RecordAdapter.class.getName().length() - RecordAdapter.class.getName().length(); ++dataIndex) {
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
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   @NonNull
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Preconditions.checkParameterIsNotNull(parent, xorDecode(new byte[]{}, new byte[]{}));
      // attachToRoot is false because RecyclerView attaches the row itself, while the parent still
      // supplies the layout parameters.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i11i11111iiIi, parent, false);
      Preconditions.checkExpressionValueIsNotNull(view, xorDecode(new byte[]{}, new byte[]{}));
      return new ViewHolder(view);
   }

   public final void setItems(@NonNull List<RecordItem> items) {
      Preconditions.checkParameterIsNotNull(items, xorDecode(new byte[]{}, new byte[]{}));
      this.items = items;
      // Without this call RecyclerView would not query the new count or rebind rows, and visible
      // rows would keep showing the old list.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      Preconditions.checkParameterIsNotNull(holder, xorDecode(new byte[]{}, new byte[]{}));
      // RecyclerView passes a position in 0..getItemCount()-1, so this index is within the list
      // that was current at the last notify.
      RecordItem item = this.items.get(position);
      holder.getUnitView().setText(item.getUnit());
      holder.getDateView().setText(item.getDate());
      TextView view = holder.getAmountView();
      StringBuilder builder = new StringBuilder();
      // Appending turns the amount into its string form, and the appended literal leaves that text
      // as it is.
      builder.append(item.getAmount());
      builder.append("");
      view.setText(builder.toString());
      // the consumption gets a unit character that depends on the mode
      if (Preconditions.areEqual(this.mode, xorDecode(new byte[]{}, new byte[]{}))) {
         // Both branches set the trend text and then the consumption value followed by one
         // character; only the decoded trend string and that character differ.
         holder.getTrendView().setText(xorDecode(new byte[]{}, new byte[]{}));
         view = holder.getConsumptionView();
         builder = new StringBuilder();
         builder.append(item.getConsumption());
         builder.append('\u5ea6');
         view.setText(builder.toString());
      } else {
         holder.getTrendView().setText(xorDecode(new byte[]{}, new byte[]{}));
         view = holder.getConsumptionView();
         StringBuilder consumptionBuilder = new StringBuilder();
         consumptionBuilder.append(item.getConsumption());
         consumptionBuilder.append('\u5428');
         view.setText(consumptionBuilder.toString());
      }

   }

   /**
    * Caches the five TextViews of one row so that each bind reads fields instead of searching the
    * layout.
    */
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      @NonNull
      private final TextView amountView;
      @NonNull
      private final TextView consumptionView;
      @NonNull
      private final TextView dateView;
      @NonNull
      private final TextView trendView;
      @NonNull
      private final TextView unitView;

      public ViewHolder(@NonNull View view) {
         super(view);
         Preconditions.checkParameterIsNotNull(view, xorDecode(new byte[]{}, new byte[]{}));
         // Each lookup is checked and then cast to TextView, so a layout whose view with that id
         // is not a TextView fails here with ClassCastException at row creation, before any bind.
         View child = view.findViewById(R.id.oOoOoOooOooOoOOoOo);
         Preconditions.checkExpressionValueIsNotNull(child, xorDecode(new byte[]{}, new byte[]{}));
         this.unitView = (TextView)child;
         child = view.findViewById(R.id.mmMmMmMmMmmMnmMmMnn);
         Preconditions.checkExpressionValueIsNotNull(child, xorDecode(new byte[]{}, new byte[]{}));
         this.dateView = (TextView)child;
         child = view.findViewById(R.id.l1llL1llllLl1lL);
         Preconditions.checkExpressionValueIsNotNull(child, xorDecode(new byte[]{}, new byte[]{}));
         this.amountView = (TextView)child;
         child = view.findViewById(R.id.oOOOoOoOoOoOoOoOoOooOoOo);
         Preconditions.checkExpressionValueIsNotNull(child, xorDecode(new byte[]{}, new byte[]{}));
         this.trendView = (TextView)child;
         child = view.findViewById(R.id.nnNnNnNnnNnmmnNn);
         Preconditions.checkExpressionValueIsNotNull(child, xorDecode(new byte[]{}, new byte[]{}));
         this.consumptionView = (TextView)child;
      }

      // XORs data in place with the key repeated; the class-name lengths cancel out
      private static byte[] xorBytes(byte[] data, byte[] key) {
         int dataLength = data.length;
         int keyLength = key.length;
         int dataIndex = 0;

         // This nested class carries its own copy of the XOR helper, which its constructor's
         // checks use.
         for(int keyIndex = 0; dataIndex < dataLength + ViewHolder.class.getName().length() - ViewHolder.class.getName().length(); ++dataIndex) {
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

      @NonNull
      public final TextView getAmountView() {
         return this.amountView;
      }

      @NonNull
      public final TextView getConsumptionView() {
         return this.consumptionView;
      }

      @NonNull
      public final TextView getDateView() {
         return this.dateView;
      }

      @NonNull
      public final TextView getTrendView() {
         return this.trendView;
      }

      @NonNull
      public final TextView getUnitView() {
         return this.unitView;
      }
   }
}
