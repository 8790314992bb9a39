/*
 * Links a ViewPager2 to an optional DslTabLayout in both directions. The constructor registers
 * this object as the pager's page-change callback and hands itself to the tab layout as its
 * PageSwitcher. Pager scroll and selection events then flow to the tabs, and tab choices come back
 * through selectPage to move the pager. Companion.bind is a shortcut for that wiring. With a null
 * tab layout every pager callback does nothing.
 */
package com.ixvetia.idfpodrelx.ui.main.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.PageSwitcher;
import unnamed.Preconditions;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements PageSwitcher {
   @NonNull
   private final ViewPager2 viewPager;
   @Nullable
   private final DslTabLayout tabLayout;
   @NonNull
   public static final ViewPager2Delegate.Companion COMPANION = new ViewPager2Delegate.Companion((DefaultConstructorMarker)null);

   public ViewPager2Delegate(@NonNull ViewPager2 viewPager2, @Nullable DslTabLayout tabLayout) {
      super();
      Preconditions.checkParameterIsNotNull(viewPager2, decode(new byte[]{}, new byte[]{}));
      this.viewPager = viewPager2;
      this.tabLayout = tabLayout;
      // Registration happens in the constructor, so each new delegate adds another callback;
      // binding the same pager twice forwards every event twice.
      this.viewPager.registerOnPageChangeCallback(this);
      if (this.tabLayout != null) {
         this.tabLayout.setupViewPager(this);
      }
   }

   // XORs data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int i = 0;
      // As in the other helpers, end comes out equal to data.length, so byte i is XORed with key
      // byte i modulo the key length.
      int end = ViewPager2Delegate.class.getName().length() + dataLength - ViewPager2Delegate.class.getName().length();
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
   public final ViewPager2 getViewPager() {
      return this.viewPager;
   }

   /**
    * Answers the PageSwitcher query with the pager's current item index.
    */
   @Override
   public int currentPage() {
      return this.viewPager.getCurrentItem();
   }

   /**
    * fromUser and animate are not used; the distance alone decides animation, so moving from page
    * 2 to 3 or 2 to 1 scrolls smoothly while 0 to 3 switches at once.
    */
   @Override
   public void selectPage(int fromIndex, int toIndex, boolean fromUser, boolean animate) {
      // smooth scrolling only between neighbouring pages
      this.viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
   }

   @Nullable
   public final DslTabLayout getTabLayout() {
      return this.tabLayout;
   }

   /**
    * Each of the three pager callbacks passes its arguments unchanged to the tab layout, reading
    * the field into a local before the null check.
    */
   @Override
   public void onPageScrollStateChanged(int state) {
      DslTabLayout layout = this.tabLayout;
      if (layout != null) {
         layout.onPageScrollStateChanged(state);
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      DslTabLayout layout = this.tabLayout;
      if (layout != null) {
         layout.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

   }

   @Override
   public void onPageSelected(int position) {
      DslTabLayout layout = this.tabLayout;
      if (layout != null) {
         layout.onPageSelected(position);
      }

   }

   /**
    * Stateless holder for bind, reached through the static COMPANION field.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // XORs data in place with the repeating key
      private static byte[] xorBytes(byte[] data, byte[] key) {
         int dataLength = data.length;
         int keyLength = key.length;
         int i = 0;
         // Same repeating-key XOR as the outer class: end reduces to data.length and the data
         // array is modified in place.
         int end = Companion.class.getName().length() + dataLength - Companion.class.getName().length();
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

      public final void bind(@NonNull ViewPager2 viewPager, @Nullable DslTabLayout tabLayout) {
         Preconditions.checkParameterIsNotNull(viewPager, decode(new byte[]{}, new byte[]{}));
         // The new delegate is neither stored nor returned; the pager keeps it as a registered
         // callback, and that is what keeps the wiring active.
         new ViewPager2Delegate(viewPager, tabLayout);
      }
   }
}
