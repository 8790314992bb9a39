/*
 * Feeds a RecyclerView with one row per PackageInfo, showing each app's label and icon as loaded
 * through the given PackageManager. onCreateViewHolder inflates a row layout and wraps it in VH,
 * which finds the icon and label views once; onBindViewHolder then fills those two views for the
 * package at the row's position. The adapter keeps the list it was given and reads it on every
 * count and bind, so changes to that list need the usual RecyclerView notify calls.
 */
package com.ixvetia.idfpodrelx.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {
   @NonNull
   private final List<PackageInfo> packages;
   @NonNull
   private final PackageManager packageManager;
   @NonNull
   public static final AppListAdapter.Companion COMPANION = new AppListAdapter.Companion((DefaultConstructorMarker)null);
   @NonNull
   private static final String TAG = decode(new byte[]{}, new byte[]{});

   /**
    * Stores the caller's list reference after casting away the wildcard type, so later changes the
    * caller makes to that list show up in getItemCount and onBindViewHolder.
    */
   public AppListAdapter(@NonNull List<? extends PackageInfo> packages, @NonNull PackageManager packageManager) {
      super();
      Preconditions.checkParameterIsNotNull(packages, decode(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(packageManager, decode(new byte[]{}, new byte[]{}));
      this.packages = (List<PackageInfo>) packages;
      this.packageManager = packageManager;
   }

   @Override
   public int getItemCount() {
      int count = this.packages.size();
      // the decoded text and the built message are not used
      decode(new byte[]{}, new byte[]{});
      StringBuilder message = new StringBuilder();
      message = message.append(decode(new byte[]{}, new byte[]{})).append(count);
      return count;
   }

   @Override
   @NonNull
   public AppListAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Preconditions.checkParameterIsNotNull(parent, decode(new byte[]{}, new byte[]{}));
      // Inflating with attachToRoot false lets the parent supply layout params without adding the
      // view; RecyclerView attaches it itself later.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i1iIiIiiIiI1iiIiI1, parent, false);
      Preconditions.checkExpressionValueIsNotNull(view, decode(new byte[]{}, new byte[]{}));
      return new AppListAdapter.VH(view);
   }

   @NonNull
   public final PackageManager getPackageManager() {
      return this.packageManager;
   }

   @Override
   public void onBindViewHolder(@NonNull AppListAdapter.VH holder, int position) {
      Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
      // RecyclerView passes positions from zero to getItemCount() minus one, so get stays in range
      // as long as the list has not changed unnoticed.
      PackageInfo info = this.packages.get(position);
      holder.getLabel().setText(info.applicationInfo.loadLabel(this.packageManager));
      holder.getIcon().setImageDrawable(info.applicationInfo.loadIcon(this.packageManager));
   }

   @NonNull
   public final List<PackageInfo> getPackages() {
      return this.packages;
   }

   // XORs data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int i = 0;
      // The class-name length is added and taken away again, so end equals data.length; for a
      // five-byte array it is five.
      int end = AppListAdapter.class.getName().length() + dataLength - AppListAdapter.class.getName().length();
      byte[] result = data;
      int k;
      if (0 < end) {
         k = 0;

         while(true) {
            // Wrapping k to zero repeats the key: with a two-byte key, data bytes 0 to 4 are XORed
            // with key bytes 0, 1, 0, 1, 0. An empty key with non-empty data makes key[0] throw
            // ArrayIndexOutOfBoundsException, while empty data skips the loop entirely.
            if (k >= keyLength) {
               k = 0;
            }

            int index = i;
            // The caller's array is changed in place and returned, so running the same array
            // through twice applies the key twice and restores the original bytes.
            result[index] ^= key[k];
            int previous = i;
            ++i;
            if (previous == end - 1) {
               break;
            }

            ++k;
         }
      }

      return result;
   }

   // decodes an XOR-obfuscated UTF-8 string
   public static String decode(byte[] code, byte[] key) {
      // bytes is the same array as code, so the caller's array is left holding the decoded bytes;
      // invalid UTF-8 sequences become replacement characters instead of throwing.
      byte[] bytes = xorBytes(code, key);
      String text = new String(bytes, StandardCharsets.UTF_8);
      return text;
   }

   public interface OnItemClickListener {
      void onItemClick(int position, @NonNull ScanResult result, @NonNull AppListAdapter.VH holder);
   }

   /**
    * Holds the two child views of one row so each bind sets them without repeating findViewById.
    */
   public static final class VH extends RecyclerView.ViewHolder {
      @NonNull
      private final TextView label;
      @NonNull
      private final ImageView icon;

      public VH(@NonNull View view) {
         super(view);
         Preconditions.checkParameterIsNotNull(view, decode(new byte[]{}, new byte[]{}));
         // The casts assume these ids name an ImageView and a TextView in the row layout; a view
         // of another type throws ClassCastException here.
         View child = view.findViewById(R.id.i1iii1iI11iI1ii);
         Preconditions.checkExpressionValueIsNotNull(child, decode(new byte[]{}, new byte[]{}));
         this.icon = (ImageView)child;
         child = view.findViewById(R.id.nmnnNmnNmnNnmnNn);
         Preconditions.checkExpressionValueIsNotNull(child, decode(new byte[]{}, new byte[]{}));
         this.label = (TextView)child;
      }

      // XORs data in place with the repeating key
      private static byte[] xorBytes(byte[] data, byte[] key) {
         int dataLength = data.length;
         int keyLength = key.length;
         int i = 0;
         int end = VH.class.getName().length() + dataLength - VH.class.getName().length();
         byte[] result = data;
         if (0 < end) {
            int k = 0;

            while(true) {
               if (k >= keyLength) {
                  k = 0;
               }

               int index = i;
               result[index] ^= key[k];
               int previous = i;
               ++i;
               if (previous == end - 1) {
                  break;
               }

               ++k;
            }
         }

         return result;
      }

      // decodes an XOR-obfuscated UTF-8 string
      public static String decode(byte[] code, byte[] key) {
         byte[] bytes = xorBytes(code, key);
         String text = new String(bytes, StandardCharsets.UTF_8);
         return text;
      }

      @NonNull
      public final TextView getLabel() {
         return this.label;
      }

      @NonNull
      public final ImageView getIcon() {
         return this.icon;
      }
   }

   /**
    * Has no state; the constructor taking DefaultConstructorMarker only forwards to the private
    * one so the static COMPANION field can be built.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
