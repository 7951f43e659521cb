/*
 * Maps a difficulty level from 0 to 2 to the tuning numbers of several mini games, and each when
 * falls back to the level-1 values.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.game

import android.content.Intent
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/** 小游戏共用的 Intent 难度参数 */
object YWBZY1031GameDifficulty {

    const val EXTRA = "diff"

    /**
     * A missing intent or extra gives 1; out-of-range values clamp, so 5 becomes 2 and -1 becomes
     * 0.
     */
    fun from(intent: Intent?): Int =
        intent?.getIntExtra(EXTRA, 1)?.coerceIn(
            0,
            2
        ) ?: 1

    fun memoryStartLen(diff: Int) = when (diff) {
        0 -> 1
        2 -> 3
        else -> 2
    }

    fun hueRushRounds(diff: Int) = when (diff) {
        0 -> 6
        2 -> 10
        else -> 8
    }

    fun hueRushSeconds(diff: Int) = when (diff) {
        0 -> 8
        2 -> 4
        else -> 6
    }

    fun hueRushDelta(diff: Int, round: Int): Float {
        val base = when (diff) {
            0 -> 0.55f
            2 -> 0.28f
            else -> 0.4f
        }
        // Shrinks by 0.025 per round down to 0.14: difficulty 2 at round 7 gives 0.13, which is
        // raised to 0.14.
        return (base - (round - 1) * 0.025f).coerceAtLeast(0.14f)
    }

    fun hueRushGrid(diff: Int, round: Int): Int {
        val base = when (diff) {
            0 -> 3
            2 -> 4
            else -> 3
        }
        // Adds one per three rounds: difficulty 1 at round 7 gives 3 + 2 = 5, which is the cap.
        return (base + (round - 1) / 3).coerceIn(3, 5)
    }

    fun flipPairs(diff: Int) = when (diff) {
        0 -> 3
        2 -> 6
        else -> 4
    }

    fun puzzleSize(diff: Int) = if (diff >= 2) 4 else 3
}
