/*
 * Runs a color-memory game on a grid of colored cells. A random sequence of cell indices is played
 * back by flashing the cells, and the player's taps are then checked one by one against it; each
 * cleared level appends one more index. The difficulty taken from the intent sets the palette
 * size, the target level, the starting sequence length and the playback gap. Playback and round
 * changes are posted to a main-thread handler, and the inputEnabled and finished flags decide when
 * taps count. buildBoard must run before startGame so that the cells exist for flash. Winning or
 * failing records a score under the key "memory".
 */
package com.lansadex.module_yuanweibizhiyuan.ui.game

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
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

/** 色彩记忆：记住亮起顺序并依次点击。 */
@Route(path = YwbzyRoute.GAME_COLOR_MEMORY)
class YWBZY1031ColorMemoryActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031GameBinding>(ActivityYwbzy1031GameBinding::inflate) {

    /**
     * Uses the main looper so that delayed playback and round changes run on the UI thread. All of
     * them can be dropped at once with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    private var colors: List<Int> = emptyList()
    /**
     * Holds indices into colors and cells, not color values.
     */
    private var sequence = mutableListOf<Int>()
    /**
     * The position in sequence that the next tap must match; it is reset to 0 each round.
     */
    private var playerIndex = 0
    private var level = 1
    private var inputEnabled = false
    private var finished = false
    private var cells = mutableListOf<TextView>()
    private var fromDaily = false
    private var targetLevel = 6
    private var diff = 1

    override fun initView() {
        setTopView(binding.pageBack.root)
        initInformationFlowAd(binding.adFlow)
        diff = YWBZY1031GameDifficulty.from(intent)
        fromDaily = intent.getBooleanExtra("fromDaily", false)
        // Takes six colors when diff is 2 or more, otherwise four.
        colors = YWBZY1031GradientUtil.softPalette().take(if (diff >= 2) 6 else 4)
        // A diff of 0 gives 5 levels and 2 gives 9; any other value, including 1, gives 7.
        targetLevel = when (diff) {
            0 -> 5
            2 -> 9
            else -> 7
        }
        YWBZY1031PageTitle.bind(
            binding.pageHeader.root,
            "色彩记忆",
            YWBZY1031Content.difficultyLabel(diff)
        )
        binding.tvTip.text = "记住亮起顺序后依次点按，通关目标关卡 $targetLevel"
        binding.btnRestart.setOnClickListener { startGame() }
        buildBoard()
        startGame()
    }

    private fun startGame() {
        // Drop any playback or next-round callbacks from the previous game
        handler.removeCallbacksAndMessages(null)
        finished = false
        sequence.clear()
        level = 1
        playerIndex = 0
        // nextRound(append = false) then plays just these starting entries as level 1.
        repeat(YWBZY1031GameDifficulty.memoryStartLen(diff)) {
            sequence.add((colors.indices).random())
        }
        nextRound(append = false)
    }

    private fun buildBoard() {
        binding.gridBoard.removeAllViews()
        // For example, 6 colors give 3 columns and (6+2)/3 = 2 rows, while 4 colors give 2 columns
        // and 2 rows.
        val cols = if (colors.size > 4) 3 else 2
        val rows = (colors.size + cols - 1) / cols
        binding.gridBoard.columnCount = cols
        binding.gridBoard.rowCount = rows
        cells.clear()
        val dp = resources.displayMetrics.density

        colors.forEachIndexed { index, color ->
            val cell = TextView(this).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    // A zero size combined with weight 1f in both specs makes GridLayout share the
                    // space equally among the cells.
                    width = 0
                    height = 0
                    columnSpec = GridLayout.spec(index % cols, 1f)
                    rowSpec = GridLayout.spec(index / cols, 1f)
                    val m = (8 * dp).toInt()
                    setMargins(m, m, m, m)
                }
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    cornerRadius = 18 * dp
                    setColor(color)
                }
                // This is the resting alpha; flash raises it to 1 and then returns it here.
                alpha = 0.45f
                setOnClickListener {
                    // Taps are ignored during playback, between rounds and after the game has
                    // ended.
                    if (!inputEnabled || finished) return@setOnClickListener
                    flash(index)
                    // A null result never equals index, so such a tap falls through to onFail.
                    val expected = sequence.getOrNull(playerIndex)
                    if (expected == index) {
                        playerIndex++
                        if (playerIndex >= sequence.size) {
                            inputEnabled = false
                            // Checked only after the whole sequence matches, so with a targetLevel
                            // of 7 the win comes on finishing level 7.
                            if (level >= targetLevel) {
                                onWin()
                            } else {
                                level++
                                updateStatus()
                                // The 480 ms pause lets the last tap's 320 ms flash finish before
                                // playback starts.
                                handler.postDelayed({ nextRound(append = true) }, 480)
                            }
                        }
                    } else {
                        onFail()
                    }
                }
            }
            cells.add(cell)
            binding.gridBoard.addView(cell)
        }
        updateStatus()
    }

    private fun nextRound(append: Boolean) {
        if (append) {
            // Adds one random index, so the sequence grows by one per level; repeated indices are
            // allowed.
            sequence.add((colors.indices).random())
        }
        playerIndex = 0
        inputEnabled = false
        binding.tvStatus.text = "关卡 $level · 请看"
        playSequence(0)
    }

    /**
     * Each step flashes one cell and posts the next step after the gap. Once step passes the end
     * of the sequence, input is enabled.
     */
    private fun playSequence(step: Int) {
        if (step >= sequence.size) {
            inputEnabled = true
            binding.tvStatus.text = "关卡 $level · 轮到你"
            return
        }
        val idx = sequence[step]
        flash(idx)
        // Both gaps are longer than the 320 ms flash, so consecutive flashes do not overlap.
        val gap = if (diff >= 2) 520L else 650L
        handler.postDelayed({ playSequence(step + 1) }, gap)
    }

    private fun flash(index: Int) {
        val cell = cells.getOrNull(index) ?: return
        cell.animate().alpha(1f).setDuration(160).withEndAction {
            cell.animate().alpha(0.45f).setDuration(160).start()
        }.start()
    }

    private fun onWin() {
        finished = true
        inputEnabled = false
        // For example, winning at level 7 with diff 1 scores 7*12 + 15 = 99.
        val score = level * 12 + diff * 15
        val sp = YWBZY1031SpStore.get(this)
        sp.updateGameBest("memory", score)
        if (fromDaily) sp.markDailyChallengeDone()
        ToastUtils.showShort("记忆通关！得分 $score")
        binding.tvStatus.text = "通关 · 得分 $score"
        updateStatus()
    }

    private fun onFail() {
        finished = true
        inputEnabled = false
        // Failing at level 1 with diff 0 scores 0; failing at level 4 with diff 2 scores 30 + 10 =
        // 40.
        val score = (level - 1) * 10 + diff * 5
        YWBZY1031SpStore.get(this).updateGameBest("memory", score)
        ToastUtils.showShort("记错了，本局得分 $score")
        binding.tvStatus.text = "挑战结束 · 得分 $score"
        updateStatus()
    }

    private fun updateStatus() {
        binding.tvScore.text = "关卡 $level/$targetLevel · 最佳 ${YWBZY1031SpStore.get(this).gameBest("memory")}"
    }

    override fun onDestroy() {
        // Pending playback steps and rounds are cancelled so they cannot touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
