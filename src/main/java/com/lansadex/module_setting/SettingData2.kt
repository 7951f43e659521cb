package com.lansadex.module_setting

/**
 * 设置条目数据
 */
data class SettingData2(
    val type: SettingItemType,
    val icon: Int,
    val leftString: String,
    val leftBottomString: String,
)
