package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here). It holds
 * only the members the app calls and plays the video for real with the framework's VideoView
 * (MediaPlayer): setUpLazy keeps the url, startPlayLogic starts it, and as a lifecycle observer it
 * pauses, resumes and releases with the activity. Cache, headers and title are not used.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements DefaultLifecycleObserver {
  private final VideoView videoView;
  private String url;
  private boolean looping;
  private boolean started;

  public StandardGSYVideoPlayer(Context context) {
    this(context, null);
  }

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
  }

  public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
    this.url = url;
    return true;
  }

  public boolean isLooping() {
    return looping;
  }

  public void setLooping(boolean looping) {
    this.looping = looping;
  }

  public void startPlayLogic() {
    if (url == null) return;
    started = true;
    videoView.setOnPreparedListener((MediaPlayer mp) -> {
      mp.setLooping(looping);
      // show type 4 (full): scale the video to fill the view, cropping what doesn't fit
      if (GSYVideoType.getShowType() == 4) {
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
      }
      videoView.start();
    });
    videoView.setVideoURI(Uri.parse(url));
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    videoView.pause();
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    if (started) videoView.start();
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    videoView.stopPlayback();
  }
}
