/*
 * Shows two grids of VestJumpApp entries and opens an entry's URL in another installed app.
 * onCreateView inflates the layout, stores both RecyclerViews in fields and then calls setupLists,
 * which builds one adapter per list, each with its own click class. On a click, the fragment asks
 * the PackageManager whether a package is present. If it is, an activity is started with an Intent
 * whose data is the entry's URL; otherwise a short Toast appears. Most strings used for checks,
 * intents and toasts come from decode, which XORs a byte array with a repeating key and reads the
 * result as UTF-8.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.entity.VestJumpApp;
import com.ixvetia.idfpodrelx.ui.main.adapter.VestJumpAppAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.Lambda;
import unnamed.Preconditions;
import unnamed.Unit;

public final class VestJumpAppFragment extends Fragment {
   @NonNull
   public static final Companion Companion = new Companion(null);
   /**
    * Null until onCreateView assigns it, so setupLists must only run after that assignment.
    */
   private RecyclerView primaryRecycler;
   private RecyclerView secondaryRecycler;

   /**
    * Returns true only when the context is non-null, the name is non-empty and getPackageInfo
    * returns a result. Any exception, such as NameNotFoundException for an absent package, is
    * printed and turns into false. Flag 1 is PackageManager.GET_ACTIVITIES.
    */
   private final boolean isAppInstalled(Context context, String packageName) {
      if (context != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(packageName)) {
         PackageManager packageManager = context.getPackageManager();
         try {
            Preconditions.checkNotNull(packageName);
            return packageManager.getPackageInfo(packageName, 1) != null;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Pairs each list with its own adapter and click class, then gives each recycler a layout
    * manager before its adapter. If a field is still null, meaning this ran before onCreateView,
    * throwUninitializedPropertyAccessException is called.
    */
   private final void setupLists() {
      List<VestJumpApp> primaryApps = this.loadPrimaryApps();
      List<VestJumpApp> secondaryApps = this.loadSecondaryApps();
      // Adapts a click to a one-argument Function1 (super(1) sets the arity): invoke casts the
      // argument to VestJumpApp, handles it and returns Unit.INSTANCE.
      final class PrimaryAppClick extends Lambda implements Function1 {
         public PrimaryAppClick() {
            super(1);
         }

         // XOR-decodes the data with the repeating key
         private static byte[] xorBytes(byte[] data, byte[] key) {
            // Adding and then subtracting the class-name length leaves the loop bound equal to
            // data.length, so every byte is XORed exactly once.
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < PrimaryAppClick.class.getName().length() + length
                  - PrimaryAppClick.class.getName().length()) {
               // Wraps the key index so the key repeats. For example, 5 data bytes with a 2-byte
               // key use key indices 0,1,0,1,0. A zero-length key with non-empty data would index
               // past the end.
               if (k >= keyLength) {
                  k = 0;
               }
               data[i] ^= key[k];
               i++;
               k++;
            }
            return data;
         }

         /**
          * Because xorBytes changes data in place, the caller's array is altered too. Applying the
          * same key a second time restores the original bytes.
          */
         public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
         }

         @Override
         public Object invoke(Object app) {
            this.onAppClick((VestJumpApp) app);
            return Unit.INSTANCE;
         }

         public final void onAppClick(@NonNull VestJumpApp app) {
            Preconditions.checkParameterIsNotNull(app, decode(new byte[]{}, new byte[]{}));
            // The package checked comes from decode, not from the clicked entry; only the URL is
            // taken from the entry.
            String packageName = decode(new byte[]{}, new byte[]{});
            VestJumpAppFragment fragment = VestJumpAppFragment.this;
            // Goes through the static bridge so this local class can reach the private
            // isAppInstalled.
            if (checkInstalled(fragment, fragment.getActivity(), packageName)) {
               Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
               intent.setData(Uri.parse(app.getUrl()));
               Context activity = VestJumpAppFragment.this.getActivity();
               // getActivity is null once the fragment is detached; in that case the click does
               // nothing.
               if (activity != null) {
                  activity.startActivity(intent);
               }
            } else {
               Toast.makeText(VestJumpAppFragment.this.getContext(), decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }

         }
      }
      VestJumpAppAdapter primaryAdapter = new VestJumpAppAdapter(primaryApps, new PrimaryAppClick());
      // Same logic as PrimaryAppClick, so any change to one must be mirrored in the other.
      final class SecondaryAppClick extends Lambda implements Function1 {
         public SecondaryAppClick() {
            super(1);
         }

         // XOR-decodes the data with the repeating key
         private static byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < SecondaryAppClick.class.getName().length() + length
                  - SecondaryAppClick.class.getName().length()) {
               if (k >= keyLength) {
                  k = 0;
               }
               data[i] ^= key[k];
               i++;
               k++;
            }
            return data;
         }

         public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
         }

         @Override
         public Object invoke(Object app) {
            this.onAppClick((VestJumpApp) app);
            return Unit.INSTANCE;
         }

         public final void onAppClick(@NonNull VestJumpApp app) {
            Preconditions.checkParameterIsNotNull(app, decode(new byte[]{}, new byte[]{}));
            String packageName = decode(new byte[]{}, new byte[]{});
            VestJumpAppFragment fragment = VestJumpAppFragment.this;
            if (checkInstalled(fragment, fragment.getActivity(), packageName)) {
               Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
               intent.setData(Uri.parse(app.getUrl()));
               Context activity = VestJumpAppFragment.this.getActivity();
               if (activity != null) {
                  activity.startActivity(intent);
               }
            } else {
               Toast.makeText(VestJumpAppFragment.this.getContext(), decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }

         }
      }
      VestJumpAppAdapter secondaryAdapter = new VestJumpAppAdapter(secondaryApps, new SecondaryAppClick());
      RecyclerView recyclerView = this.primaryRecycler;
      if (recyclerView == null) {
         Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
      }

      // Span count 4, orientation 1 (RecyclerView.VERTICAL), not reversed: a four-column grid that
      // scrolls vertically.
      recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4, 1, false));
      // The field is read and null-checked again before each use rather than reusing the earlier
      // check.
      recyclerView = this.primaryRecycler;
      if (recyclerView == null) {
         Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
      }

      recyclerView.setAdapter(primaryAdapter);
      recyclerView = this.secondaryRecycler;
      if (recyclerView == null) {
         Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
      }

      recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4, 1, false));
      recyclerView = this.secondaryRecycler;
      if (recyclerView == null) {
         Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
      }

      recyclerView.setAdapter(secondaryAdapter);
   }

   // XOR-decodes the data with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int length = data.length;
      int keyLength = key.length;
      int i = 0;
      int k = 0;
      // The same length-preserving bound as in the local classes. The decode calls in onCreateView
      // and setupLists use this copy.
      while (i < VestJumpAppFragment.class.getName().length() + length - VestJumpAppFragment.class.getName().length()) {
         if (k >= keyLength) {
            k = 0;
         }
         data[i] ^= key[k];
         i++;
         k++;
      }
      return data;
   }

   public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   private final List<VestJumpApp> loadPrimaryApps() {
      // ArrayUtils.asList over an array literal; the adapter shows exactly the entries listed
      // here, in this order.
      return ArrayUtils.asList(new VestJumpApp[]{});
   }

   private final List<VestJumpApp> loadSecondaryApps() {
      return ArrayUtils.asList(new VestJumpApp[]{});
   }

   /**
    * Static bridge that lets the local click classes call the private isAppInstalled on a given
    * fragment.
    */
   public static final boolean checkInstalled(VestJumpAppFragment fragment, Context context, String packageName) {
      return fragment.isAppInstalled(context, packageName);
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Preconditions.checkParameterIsNotNull(inflater, decode(new byte[]{}, new byte[]{}));
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(com.ixvetia.idfpodrelx.R.layout.fragment_vest_jump_app, container, false);
      View found = view.findViewById(com.ixvetia.idfpodrelx.R.id.recycler_primary);
      // Fails at once if the layout has no view with this id, before the cast.
      Preconditions.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
      this.primaryRecycler = (RecyclerView) found;
      found = view.findViewById(com.ixvetia.idfpodrelx.R.id.recycler_secondary);
      Preconditions.checkExpressionValueIsNotNull(found, decode(new byte[]{}, new byte[]{}));
      this.secondaryRecycler = (RecyclerView) found;
      // Runs only after both fields are set; each new view therefore gets fresh adapters.
      this.setupLists();
      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker is ignored; this constructor just lets the static field build the companion
       * with a null argument.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NonNull
      public final VestJumpAppFragment newInstance() {
         // Returns a new fragment with no arguments Bundle; all of its content comes from the load
         // methods.
         return new VestJumpAppFragment();
      }
   }
}
