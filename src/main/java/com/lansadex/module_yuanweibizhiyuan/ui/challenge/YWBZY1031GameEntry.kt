/*
 * Holds one game card's icon, texts, route and best-score key.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.challenge

data class YWBZY1031GameEntry(
    val icon: String,
    val title: String,
    val desc: String,
    val route: String,
    val bestKey: String
)
