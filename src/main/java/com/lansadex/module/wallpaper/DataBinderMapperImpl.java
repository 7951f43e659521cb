package com.lansadex.module.wallpaper;

/**
 * This module's data-binding mapper. Its layouts use view binding only, so it maps no layout.
 */
public class DataBinderMapperImpl extends com.lansadex.lib_base.DataBinderMapperImpl {
}
