package cn.melvono.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.service.DActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentRegistry;
import unnamed.DefaultConstructorMarker;
import unnamed.FeatureType;
import unnamed.PlayerUiControl;
import unnamed.Preconditions;
import unnamed.VideoController;

public final class JTransitActivity extends DActivity {
   @NonNull
   public static final Companion companion = new Companion(null);
   public StandardGSYVideoPlayer videoPlayer;

   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   // XORs the data in place with the key, repeating the key as needed
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int keyIndex = 0;

      for(int i = 0; i < JTransitActivity.class.getName().length() + dataLength - JTransitActivity.class.getName().length(); ++i) {
         if(keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[i] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   public static final void onBackClick(JTransitActivity c, View view) {
      Preconditions.checkParameterIsNotNull(c, decodeString(new byte[]{}, new byte[]{}));
      c.finish();
   }

   public static final void onFullscreenClick(JTransitActivity c, View view) {
      Preconditions.checkParameterIsNotNull(c, decodeString(new byte[]{}, new byte[]{}));
      StandardGSYVideoPlayer player = c.videoPlayer;
      if(player == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         player = null;
      }

      player.startWindowFullscreen(c, true, true);
   }

   // Registers the player component and hands the option list to the video manager
   public final void initMenuItems() {
      ComponentRegistry.register(FeatureType.class);
      List<VideoOptionModel> items = new ArrayList<>();
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 1));
      items.add(new VideoOptionModel(1, decodeString(new byte[]{}, new byte[]{}), 200));
      items.add(new VideoOptionModel(1, decodeString(new byte[]{}, new byte[]{}), 1));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 0));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 120));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 1));
      items.add(new VideoOptionModel(2, decodeString(new byte[]{}, new byte[]{}), 48));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 0));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 2));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 30));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 1));
      items.add(new VideoOptionModel(1, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})));
      items.add(new VideoOptionModel(1, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})));
      items.add(new VideoOptionModel(1, decodeString(new byte[]{}, new byte[]{}), 100));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 1));
      items.add(new VideoOptionModel(4, decodeString(new byte[]{}, new byte[]{}), 0));
      GSYVideoManager.instance().setOptionModelList(items);
   }

   public final DanceBean getDanceBean() {
      Serializable s = this.getIntent().getSerializableExtra(decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNull(s, decodeString(new byte[]{}, new byte[]{}));
      return (DanceBean)s;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      VideoController player = this.videoPlayer;
      if(player == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         player = null;
      }

      player.setVideoAllCallBack(null);
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_transit);
      this.initMenuItems();
      View view = this.findViewById(R.id.video_player);
      Preconditions.checkExpressionValueIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));
      StandardGSYVideoPlayer player = (StandardGSYVideoPlayer)view;
      this.videoPlayer = player;
      StandardGSYVideoPlayer startPlayer = null;
      if(player == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         player = null;
      }

      player.setUp(this.getDanceBean().getVideoUrl(), true, this.getDanceBean().getTitle());
      PlayerUiControl fullscreenControl = this.videoPlayer;
      if(fullscreenControl == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         fullscreenControl = null;
      }

      JTransitActivity activity = this;
      fullscreenControl.getFullscreenButton().setOnClickListener(clicked -> onFullscreenClick(activity, clicked));
      PlayerUiControl backControl = this.videoPlayer;
      if(backControl == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         backControl = null;
      }

      backControl.getBackButton().setVisibility(View.GONE);
      PlayerUiControl touchControl = this.videoPlayer;
      if(touchControl == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         touchControl = null;
      }

      touchControl.setIsTouchWiget(true);
      StandardGSYVideoPlayer current = this.videoPlayer;
      if(current == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
      } else {
         startPlayer = current;
      }

      startPlayer.startPlayLogic();
      this.findViewById(R.id.iv_back).setOnClickListener(clicked -> onBackClick(activity, clicked));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      GSYVideoManager.releaseAllVideos();
   }

   @Override
   public void onPause() {
      super.onPause();
      VideoController player = this.videoPlayer;
      if(player == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         player = null;
      }

      player.onVideoPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      VideoController player = this.videoPlayer;
      if(player == null) {
         Preconditions.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
         player = null;
      }

      player.onVideoResume();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void launch(@NonNull Context context, @NonNull DanceBean danceBean) {
         Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkParameterIsNotNull(danceBean, decodeString(new byte[]{}, new byte[]{}));
         Intent intent = new Intent(context, JTransitActivity.class);
         intent.putExtra(decodeString(new byte[]{}, new byte[]{}), danceBean);
         context.startActivity(intent);
      }

      // XORs the data in place with the key, repeating the key as needed
      public static byte[] xorBytes(byte[] data, byte[] key) {
         int dataLength = data.length;
         int keyLength = key.length;
         int keyIndex = 0;

         for(int i = 0; i < JTransitActivity.Companion.class.getName().length() + dataLength - JTransitActivity.Companion.class.getName().length(); ++i) {
            if(keyIndex >= keyLength) {
               keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++keyIndex;
         }

         return data;
      }

      public static String decodeString(byte[] data, byte[] key) {
         byte[] decoded = xorBytes(data, key);
         return new String(decoded, StandardCharsets.UTF_8);
      }
   }
}
