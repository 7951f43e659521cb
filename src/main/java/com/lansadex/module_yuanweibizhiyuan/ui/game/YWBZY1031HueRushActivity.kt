/*
 * Runs a timed odd-color-out game: each round fills a square grid with one base color, except for
 * one randomly placed cell whose color is nudged in HSV, and the player must tap that cell before
 * the countdown ends. startGame resets the game, then nextRound builds the board and arms a
 * one-second tick on the main-thread handler. A correct tap goes through onHit, which either
 * advances or ends via onWin. A wrong tap or a timeout goes through onMiss, which costs a life and
 * three points. The finished flag blocks clicks, ticks and misses once the game ends.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.game

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.widget.GridLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.databinding.ActivityYwbzy1031GameBinding
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031GradientUtil
import com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031PageTitle
import kotlin.math.max
import kotlin.random.Random

/** 小游戏：色差速找 */
@Route(path = YwbzyRoute.GAME_HUE_RUSH)
class YWBZY1031HueRushActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031GameBinding>(
    ActivityYwbzy1031GameBinding::inflate
) {

    /**
     * Runs tickRunnable on the main thread, so the countdown and the taps change state on one
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var diff = 1
    private var score = 0
    private var fromDaily = false
    private var round = 1
    private var lives = 3
    private var timeLeft = 0
    private var gridSize = 4
    /**
     * Cell index, from 0 to gridSize*gridSize-1, that holds the odd color.
     */
    private var oddIndex = 0
    private var targetRounds = 8
    /**
     * Set by onWin or when lives run out; the click, tick and miss paths check it.
     */
    private var finished = false

    /**
     * Countdown that posts itself again every second; when timeLeft reaches 0 it calls onMiss
     * instead, and onMiss starts the next round or ends the game.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (finished) return
            timeLeft--
            if (timeLeft <= 0) {
                onMiss("超时了")
            } else {
                updateStatus()
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun initView() {
        setTopView(binding.pageBack.root)
        initInformationFlowAd(binding.adFlow)
        diff = YWBZY1031GameDifficulty.from(intent)
        fromDaily = intent.getBooleanExtra("fromDaily", false)
        targetRounds = YWBZY1031GameDifficulty.hueRushRounds(diff)
        YWBZY1031PageTitle.bind(
            binding.pageHeader.root,
            "色差速找",
            YWBZY1031Content.difficultyLabel(diff)
        )
        binding.tvTip.text = "网格里有一格颜色略有不同，限时点中它。"
        binding.btnRestart.setOnClickListener { startGame() }
        startGame()
    }

    private fun startGame() {
        handler.removeCallbacks(tickRunnable)
        finished = false
        score = 0
        round = 1
        // Lives per difficulty: 0 gives 5, 2 gives 2, and any other value gives 3.
        lives = when (diff) {
            0 -> 5
            2 -> 2
            else -> 3
        }
        nextRound()
    }

    private fun nextRound() {
        if (finished) return
        // Clears any pending tick so that only one countdown chain runs per round.
        handler.removeCallbacks(tickRunnable)
        gridSize = YWBZY1031GameDifficulty.hueRushGrid(diff, round)
        timeLeft = YWBZY1031GameDifficulty.hueRushSeconds(diff)
        val base = YWBZY1031GradientUtil.softPalette().random()
        val odd = shiftColor(base, YWBZY1031GameDifficulty.hueRushDelta(diff, round))
        val total = gridSize * gridSize
        // Random.nextInt(total) gives 0 until total, so it always picks a real cell.
        oddIndex = Random.nextInt(total)
        bindBoard(base, odd, total)
        updateStatus()
        handler.postDelayed(tickRunnable, 1000)
    }

    private fun bindBoard(base: Int, odd: Int, total: Int) {
        binding.gridBoard.removeAllViews()
        binding.gridBoard.columnCount = gridSize
        binding.gridBoard.rowCount = gridSize
        val density = resources.displayMetrics.density
        repeat(total) { index ->
            val cell = TextView(this).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    // A size of 0 plus the weight 1f in each spec makes the cells share the grid
                    // equally.
                    width = 0
                    height = 0
                    // Row-major placement: with gridSize 4, index 6 goes to column 2, row 1.
                    columnSpec = GridLayout.spec(index % gridSize, 1f)
                    rowSpec = GridLayout.spec(index / gridSize, 1f)
                    val m = (4 * density).toInt()
                    setMargins(m, m, m, m)
                }
                gravity = android.view.Gravity.CENTER
                background = GradientDrawable().apply {
                    cornerRadius = 12 * density
                    setColor(if (index == oddIndex) odd else base)
                }
                setOnClickListener {
                    if (finished) return@setOnClickListener
                    if (index == oddIndex) onHit() else onMiss("点错了")
                }
            }
            binding.gridBoard.addView(cell)
        }
    }

    private fun onHit() {
        handler.removeCallbacks(tickRunnable)
        // The reward rewards speed; for example, round 3, diff 1 and 5 seconds left give 15+3+4+10
        // = 32.
        val reward = 15 + round + diff * 4 + max(0, timeLeft) * 2
        score += reward
        // The round that reaches targetRounds ends the game instead of building another board.
        if (round >= targetRounds) {
            onWin()
        } else {
            round++
            ToastUtils.showShort("找对了 · 下一关")
            nextRound()
        }
    }

    private fun onMiss(reason: String) {
        if (finished) return
        handler.removeCallbacks(tickRunnable)
        lives--
        score = (score - 3).coerceAtLeast(0)
        if (lives <= 0) {
            finished = true
            YWBZY1031SpStore.get(this).updateGameBest("huerush", score)
            ToastUtils.showShort("$reason · 本局得分 $score")
            updateStatus()
            // Replaces the round line that updateStatus just wrote with a final message.
            binding.tvStatus.text = "挑战结束 · 得分 $score"
        } else {
            ToastUtils.showShort("$reason · 剩余 $lives 心")
            nextRound()
        }
    }

    private fun onWin() {
        finished = true
        handler.removeCallbacks(tickRunnable)
        // Each remaining life adds 10 points before the best score is saved.
        score += lives * 10
        val store = YWBZY1031SpStore.get(this)
        store.updateGameBest("huerush", score)
        if (fromDaily) store.markDailyChallengeDone()
        ToastUtils.showShort("色差通关！得分 $score")
        updateStatus()
        binding.tvStatus.text = "通关 · 得分 $score"
    }

    private fun updateStatus() {
        binding.tvStatus.text = "第 $round/$targetRounds 关 · 心 $lives · ${timeLeft}s"
        binding.tvScore.text = "得分 $score · 最佳 ${YWBZY1031SpStore.get(this).gameBest("huerush")}"
    }

    /** 按 delta 偏移色相、饱和度和明度，得到与原色相近的颜色 */
    private fun shiftColor(color: Int, delta: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Moves the hue by 18 degrees per unit of delta. The extra 360 keeps the value positive
        // for small negative deltas: hue 5 with delta -1 gives 347, and hue 350 with delta 1 wraps
        // to 8.
        hsv[0] = (hsv[0] + delta * 18f + 360f) % 360f
        // Saturation and value are clamped so the shifted color stays neither grey nor too dark or
        // too bright.
        hsv[1] = (hsv[1] + delta * 0.12f).coerceIn(0.18f, 0.95f)
        hsv[2] = (hsv[2] + delta * 0.14f).coerceIn(0.35f, 0.98f)
        return Color.HSVToColor(hsv)
    }

    override fun onDestroy() {
        // Drops every pending tick so the countdown cannot touch the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
