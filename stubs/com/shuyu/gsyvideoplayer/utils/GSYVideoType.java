package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoType (the library is not served here). It keeps the show
 * type the app sets; StandardGSYVideoPlayer reads it (4 = fill the view, cropping the video).
 */
public class GSYVideoType {
  private static int showType = 0;

  public static void setShowType(int type) {
    showType = type;
  }

  public static int getShowType() {
    return showType;
  }
}
