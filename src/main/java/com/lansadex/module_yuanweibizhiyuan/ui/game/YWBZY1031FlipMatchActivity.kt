/*
 * Runs a pair-matching card game: a shuffled board of color pairs is laid out in a GridLayout, and
 * the player reveals cards two at a time. State lives in parallel arrays (values, revealed,
 * matched) indexed by board position, and cells holds the TextView for each index so a delayed
 * flip-back can repaint both cards. startGame must run before any tap, because it creates the
 * lateinit arrays. bindBoard wires the taps, renderCell paints one cell from the arrays, and onWin
 * stores the score once every card is matched.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.game

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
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
import kotlin.math.ceil
import kotlin.math.sqrt

@Route(path = YwbzyRoute.GAME_FLIP_MATCH)
class YWBZY1031FlipMatchActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031GameBinding>(ActivityYwbzy1031GameBinding::inflate) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Color for each board index; after startGame each color in it appears exactly twice.
     */
    private lateinit var values: MutableList<Int>
    private lateinit var revealed: BooleanArray
    private lateinit var matched: BooleanArray
    /**
     * Index of the single face-up card waiting for a partner, or -1 when none is pending.
     */
    private var firstIndex = -1
    /**
     * True while a mismatched pair waits to flip back, so taps are ignored until the delayed block
     * clears it.
     */
    private var lock = false
    private var moves = 0
    private var cols = 4
    private var diff = 1
    private var fromDaily = false
    private val cells = mutableListOf<TextView>()
    /**
     * Set by onWin; blocks all taps until startGame clears it.
     */
    private var finished = false

    override fun initView() {
        setTopView(binding.pageBack.root)
        initInformationFlowAd(binding.adFlow)
        diff = YWBZY1031GameDifficulty.from(intent)
        fromDaily = intent.getBooleanExtra("fromDaily", false)
        YWBZY1031PageTitle.bind(binding.pageHeader.root, "图案翻牌配对", YWBZY1031Content.difficultyLabel(diff))
        binding.tvTip.text = "翻开两张卡片，配对相同颜色即可消除"
        binding.btnRestart.setOnClickListener { startGame() }
        startGame()
    }

    private fun startGame() {
        // A flip-back still pending from the last game would unlock this one mid-turn.
        handler.removeCallbacksAndMessages(null)
        finished = false
        val pairs = YWBZY1031GameDifficulty.flipPairs(diff)
        // take yields at most pairs colors, and the board then holds two cards per color.
        val colors = YWBZY1031GradientUtil.softPalette().take(pairs)
        values = (colors + colors).shuffled().toMutableList()
        revealed = BooleanArray(values.size)
        matched = BooleanArray(values.size)
        firstIndex = -1
        lock = false
        moves = 0
        // Roughly square grid with at least 3 columns: 6 cards gives ceil(2.45) = 3, 8 cards gives
        // ceil(2.83) = 3, and 12 cards gives ceil(3.46) = 4.
        cols = ceil(sqrt(values.size.toDouble())).toInt().coerceAtLeast(3)
        bindBoard()
        updateStatus()
    }

    private fun bindBoard() {
        binding.gridBoard.removeAllViews()
        // 8 cards in 3 columns gives ceil(2.67) = 3 rows, and the last row holds 2 cards.
        val rows = ceil(values.size.toFloat() / cols).toInt()
        binding.gridBoard.columnCount = cols
        binding.gridBoard.rowCount = rows
        cells.clear()
        val dp = resources.displayMetrics.density
        values.forEachIndexed { index, color ->
            val tv = TextView(this).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    // A size of zero plus weight 1f in both specs makes every cell share the grid
                    // space equally.
                    width = 0
                    height = 0
                    columnSpec = GridLayout.spec(index % cols, 1f)
                    rowSpec = GridLayout.spec(index / cols, 1f)
                    setMargins((6 * dp).toInt(), (6 * dp).toInt(), (6 * dp).toInt(), (6 * dp).toInt())
                }
                gravity = android.view.Gravity.CENTER
                textSize = 16f
                setOnClickListener {
                    // The revealed check also stops a player from tapping the first card again and
                    // matching it with itself.
                    if (finished || lock || matched[index] || revealed[index]) return@setOnClickListener
                    revealed[index] = true
                    renderCell(this, index, color, dp)
                    if (firstIndex < 0) {
                        firstIndex = index
                    } else {
                        // moves counts pairs of flips, not single taps.
                        moves++
                        lock = true
                        val first = firstIndex
                        val second = index
                        if (values[first] == values[second]) {
                            matched[first] = true
                            matched[second] = true
                            firstIndex = -1
                            lock = false
                            updateStatus()
                            // Only a match can finish the board, so the win check sits in this
                            // branch alone.
                            if (matched.all { it }) onWin()
                        } else {
                            // Flip both cards back after a short delay
                            handler.postDelayed({
                                // first and second are locals, so the delayed block resets the
                                // right cards even though firstIndex changes.
                                revealed[first] = false
                                revealed[second] = false
                                renderCell(cells[first], first, values[first], dp)
                                renderCell(cells[second], second, values[second], dp)
                                firstIndex = -1
                                lock = false
                                updateStatus()
                            }, 420)
                        }
                    }
                }
            }
            // Fresh arrays are all false, so every card starts face down.
            renderCell(tv, index, color, dp)
            cells.add(tv)
            binding.gridBoard.addView(tv)
        }
    }

    private fun renderCell(tv: TextView, index: Int, color: Int, dp: Float) {
        val bg = GradientDrawable().apply { cornerRadius = 14 * dp }
        when {
            // Matched cards keep revealed set to true, so matched must be tested first or the
            // check mark would never show.
            matched[index] -> {
                bg.setColor(color)
                tv.text = "✓"
                tv.setTextColor(0xFFECE6F7.toInt())
            }
            revealed[index] -> {
                bg.setColor(color)
                tv.text = ""
                tv.setTextColor(0xFFECE6F7.toInt())
            }
            else -> {
                bg.setColor(0xFFD4C0EC.toInt())
                tv.text = "?"
                tv.setTextColor(0xFF7B5EA7.toInt())
            }
        }
        tv.background = bg
    }

    private fun onWin() {
        finished = true
        // For example, 8 cards, 6 moves and difficulty 1 give 32 + 100 - 24 = 108, then + 12 =
        // 120; the floor of 20 applies before the difficulty bonus.
        val score = (values.size * 4 + 100 - moves * 4).coerceAtLeast(20) + diff * 12
        val repo = YWBZY1031SpStore.get(this)
        repo.updateGameBest("flip", score)
        if (fromDaily) repo.markDailyChallengeDone()
        ToastUtils.showShort("配对完成！得分 $score")
        // Refreshes the best-score label, then replaces the status line with the final result.
        updateStatus()
        binding.tvStatus.text = "全部配对 · 得分 $score"
    }

    private fun updateStatus() {
        val unmatchedCount = matched.count { !it }
        // Cards are marked matched two at a time, so half the unmatched count is the number of
        // pairs left.
        val pairsLeft = unmatchedCount / 2
        binding.tvStatus.text = "翻牌 $moves · 剩余 ${pairsLeft} 对"
        binding.tvScore.text = "最佳 ${YWBZY1031SpStore.get(this).gameBest("flip")}"
    }

    override fun onDestroy() {
        // Drops any pending flip-back so it cannot touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
