/*
 * Runs a sliding-tile puzzle on a size×size grid of pastel color tiles, with the value 0 marking
 * the blank that starts in the last cell. initView reads the difficulty and daily flag from the
 * intent, and startGame builds the solved board, then scrambles it using legal moves only. The
 * fields board, empty and moves are shared state. Each accepted tap swaps a neighbor into the
 * blank, rebuilds the grid through bindBoard and compares board with solution. onWin scores the
 * game, saves the best score under "puzzle" and, when launched from the daily challenge, marks it
 * done.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.game

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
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
import kotlin.random.Random

@Route(path = YwbzyRoute.GAME_COLOR_PUZZLE)
class YWBZY1031ColorPuzzleActivity : BaseActivity<BaseViewModel, ActivityYwbzy1031GameBinding>(ActivityYwbzy1031GameBinding::inflate) {

    private var diff = 1
    private var fromDaily = false
    private var size = 3
    private var board = mutableListOf<Int>()
    private var empty = 0
    private var moves = 0
    private var finished = false
    /**
     * Assigned in startGame, which must run before any tap compares against it.
     */
    private lateinit var solution: List<Int>

    override fun initView() {
        setTopView(binding.pageBack.root)
        initInformationFlowAd(binding.adFlow)

        diff = YWBZY1031GameDifficulty.from(intent)
        fromDaily = intent.getBooleanExtra("fromDaily", false)
        size = YWBZY1031GameDifficulty.puzzleSize(diff)

        YWBZY1031PageTitle.bind(
            binding.pageHeader.root,
            "色彩拼图",
            YWBZY1031Content.difficultyLabel(diff),
        )

        binding.tvTip.text = "点击空白旁的色块滑动，还原由浅到深的鸢尾色阶（${size}×$size）"

        binding.btnRestart.setOnClickListener { startGame() }

        startGame()
    }

    private fun startGame() {
        finished = false
        moves = 0
        val total = size * size
        val palette = YWBZY1031GradientUtil.softPalette()
        // Colors cycle through the palette, and 0 is appended as the blank; size 3 gives eight
        // colors and then 0 at index 8.
        solution = (0 until total - 1).map { palette[it % palette.size] } + 0
        board = solution.toMutableList()
        empty = total - 1
        // Difficulty 0 gets 28 random moves, 2 gets 80, and any other value gets 48.
        val shuffles = when (diff) {
            0 -> 28
            2 -> 80
            else -> 48
        }
        // Walking the blank through random neighbors keeps every scramble reachable from the
        // solution, so the puzzle can always be solved.
        repeat(shuffles) {
            val n = neighborsOf(empty).random(Random)
            swap(empty, n)
            empty = n
        }
        bindBoard()
        updateStatus()
    }

    /**
     * Converts the index to row and column and keeps only in-grid neighbors. With size 3, index 4
     * yields 1, 7, 3, 5, while corner 0 yields only 3 and 1.
     */
    private fun neighborsOf(index: Int): List<Int> {
        val r = index / size
        val c = index % size
        val list = mutableListOf<Int>()
        if (r > 0) list.add((r - 1) * size + c)
        if (r < size - 1) list.add((r + 1) * size + c)
        if (c > 0) list.add(r * size + (c - 1))
        if (c < size - 1) list.add(r * size + (c + 1))
        return list
    }

    private fun swap(a: Int, b: Int) {
        val t = board[a]
        board[a] = board[b]
        board[b] = t
    }

    private fun bindBoard() {
        // Every move rebuilds all cells, so each listener's captured index always matches the
        // current board.
        binding.gridBoard.removeAllViews()
        binding.gridBoard.columnCount = size
        binding.gridBoard.rowCount = size
        val density = resources.displayMetrics.density
        for (i in board.indices) {
            val tv = TextView(this)
            val lp = GridLayout.LayoutParams()
            // Zero size with weight 1f in both specs lets the cells share the grid equally.
            lp.width = 0
            lp.height = 0
            lp.columnSpec = GridLayout.spec(i % size, 1f)
            lp.rowSpec = GridLayout.spec(i / size, 1f)
            val m = (4 * density).toInt()
            lp.setMargins(m, m, m, m)
            tv.layoutParams = lp
            tv.gravity = Gravity.CENTER
            val drawable = GradientDrawable().apply {
                cornerRadius = 12 * density
                if (board[i] == 0) {
                    setColor(0x22FFFFFF)
                    tv.text = ""
                } else {
                    setColor(board[i])
                    tv.text = ""
                }
            }
            tv.background = drawable
            val cell = i
            tv.setOnClickListener {
                // Taps are ignored after a win until startGame clears the flag.
                if (finished) return@setOnClickListener
                if (cell in neighborsOf(empty)) {
                    swap(empty, cell)
                    empty = cell
                    moves++
                    bindBoard()
                    updateStatus()
                    // List equality compares values, so the win is detected only when every color
                    // is back in its solved position.
                    if (board == solution) onWin()
                }
            }
            binding.gridBoard.addView(tv)
        }
    }

    private fun onWin() {
        finished = true
        val base = if (size >= 4) 160 else 100
        // Each move costs a point, with a floor of 15 before the difficulty bonus. For size 3, 40
        // moves and difficulty 2: 100 − 40 = 60, plus 20 gives 80.
        val score = (base - moves).coerceAtLeast(15)
        val finalScore = score + diff * 10
        val sp = YWBZY1031SpStore.get(this)
        sp.updateGameBest("puzzle", finalScore)
        updateStatus()
        if (fromDaily) sp.markDailyChallengeDone()
        ToastUtils.showShort("拼图完成！得分 $finalScore")
        // This overwrites the step count that updateStatus just wrote.
        binding.tvStatus.text = "完成 · 得分 $finalScore"
    }

    private fun updateStatus() {
        binding.tvStatus.text = "步数 $moves"
        // The best score is re-read on every refresh, so a new record shows right after onWin
        // saves it.
        binding.tvScore.text = "最佳 ${YWBZY1031SpStore.get(this).gameBest("puzzle")}"
    }
}
