package com.example.module_wallpaper_resource;

/**
 * This module's data-binding mapper. Its layouts use view binding only, so it maps no layout.
 */
public class DataBinderMapperImpl extends com.lansadex.lib_base.DataBinderMapperImpl {
}
