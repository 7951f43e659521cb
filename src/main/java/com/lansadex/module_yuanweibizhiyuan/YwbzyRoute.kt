/*
 * Holds the route path strings for the module's screens: detail, favorite, achievement, four tool
 * screens, wallpaper setting and four game screens.
 */
package com.lansadex.module_yuanweibizhiyuan

object YwbzyRoute {
    /**
     * Each path follows the same prefix and suffix pattern, so new entries should keep it to match
     * the others.
     */
    const val DETAIL = "/ywbzy/route/detail_1031"
    const val FAVORITE = "/ywbzy/route/favorite_1031"
    const val ACHIEVEMENT = "/ywbzy/route/achievement_1031"
    const val TOOL_IMPORT = "/ywbzy/route/tool_import_1031"
    const val TOOL_GRID = "/ywbzy/route/tool_grid_1031"
    const val TOOL_COMPARE = "/ywbzy/route/tool_compare_1031"
    const val TOOL_BLUR = "/ywbzy/route/tool_blur_1031"
    const val SET_WALLPAPER = "/ywbzy/route/set_wallpaper_1031"
    const val GAME_COLOR_PUZZLE = "/ywbzy/route/game_color_puzzle_1031"
    const val GAME_FLIP_MATCH = "/ywbzy/route/game_flip_match_1031"
    const val GAME_COLOR_MEMORY = "/ywbzy/route/game_color_memory_1031"
    const val GAME_HUE_RUSH = "/ywbzy/route/game_hue_rush_1031"
}
