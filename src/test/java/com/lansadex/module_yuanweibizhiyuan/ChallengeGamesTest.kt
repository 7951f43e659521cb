/*
 * Robolectric tests that play each of the four colour games started from MainActivity's Challenge
 * tab, then check the result text and the stats the tab shows. open() turns the pager to the tab,
 * presses a difficulty chip and a card, stops the host and builds the started game from its
 * intent. The play helpers then press grid cells chosen from the colours the cells show, or, for
 * the memory game, from the activity's private sequence field. backToTab restarts the host so the
 * tab re-reads the stats, which are compared with YWBZY1031SpStore values. tearDown clears the
 * global state that would otherwise carry into the next test.
 */
package com.lansadex.module_yuanweibizhiyuan

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixdavo.xchgndghe.MainActivity
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import com.lansadex.module_yuanweibizhiyuan.ui.challenge.YWBZY1031ChallengeFragment
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031ColorMemoryActivity
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031ColorPuzzleActivity
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031FlipMatchActivity
import com.lansadex.module_yuanweibizhiyuan.ui.game.YWBZY1031HueRushActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The four games opened from the Challenge tab's cards, played by pressing their cells. */
@RunWith(RobolectricTestRunner::class)
class ChallengeGamesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same store the games write to, read here for the best scores the status texts must show.
     */
    private val store by lazy { YWBZY1031SpStore.get(app) }
    /**
     * Built on first use, inside open(). The controller is kept rather than the activity so the
     * host can be paused, stopped and later restarted.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * Looked up on every use, so it finds the tab's fragment again after the host restarts.
     * first() throws if the fragment is not attached.
     */
    private val tab: View
        get() = host.get().supportFragmentManager.fragments.filterIsInstance<YWBZY1031ChallengeFragment>().first().requireView()
    private lateinit var game: Activity

    @After
    fun tearDown() {
        // Stops the global Koin context so it does not carry over into the next test.
        stopKoin()
        // The store is kept in a static field: drop it with this test's preferences.
        YWBZY1031SpStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Advances the main looper's clock by [ms] and runs every task due by then; 0 runs only what
     * is already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private val status get() = game.findViewById<TextView>(R.id.tv_status).text.toString()
    /**
     * Re-read on every use, so a board rebuilt after a restart or a new round is what the helpers
     * see.
     */
    private val cells get() = game.findViewById<GridLayout>(R.id.grid_board).let { g -> List(g.childCount) { g.getChildAt(it) } }
    /**
     * Reads the fill colour of the cell's GradientDrawable background as an ARGB int. It throws if
     * the background is another drawable or has no colour set.
     */
    private fun View.color() = (background as GradientDrawable).color!!.defaultColor
    /**
     * Idles after each click so the game's reaction is on screen before the next cell is read.
     */
    private fun press(i: Int) = cells[i].performClick().also { idle() }

    /** Opens the Challenge tab, picks the difficulty chip, presses [card] and starts the game it opened, laid out. */
    private fun open(card: Int, diffChip: Int = R.id.chip_diff_easy): Activity {
        // Page 2 of the host's pager is the Challenge tab that `tab` looks up.
        host.get().findViewById<ViewPager>(R.id.viewPager).currentItem = 2; idle()
        // The chip is pressed before the card so the difficulty is set when the card starts its
        // game.
        tab.findViewById<View>(diffChip).performClick()
        tab.findViewById<View>(card).performClick(); idle()
        val intent = shadowOf(app).nextStartedActivity
        // Pauses and stops the host as a covered screen would be; backToTab undoes this.
        host.pause().stop()
        @Suppress("UNCHECKED_CAST")
        game = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        // The board has a size, so its cells show and can be pressed.
        assertTrue(cells.all { it.width > 0 && it.height > 0 })
        return game
    }

    /** Back on the tab: onResume shows the new stats. */
    private fun backToTab(): View {
        // restart() runs onRestart and onStart, and resume() runs onResume, where the tab shows
        // the new stats.
        host.restart().resume(); idle()
        return tab
    }

    /** Solves the 3×3 board by breadth-first search over the colours the cells show. */
    private fun solvePuzzle() {
        // The one excluded colour is the empty cell's, so the rest must be the eight tiles.
        val palette = cells.map { it.color() }.filter { it != 0x22FFFFFF }
        // The first eight softPalette colours, in order, stand for tiles 1 to 8 of the solved
        // board.
        val order = com.lansadex.module_yuanweibizhiyuan.util.YWBZY1031GradientUtil.softPalette().take(8)
        assertTrue(palette.toSet() == order.toSet())
        // Each cell becomes its tile number: the colour order[0] gives 1, and the empty cell's
        // colour gives indexOf -1 + 1 = 0.
        val start = cells.map { order.indexOf(it.color()) + 1 }
        // Solved state: tiles 1 to 8 in reading order, with the empty cell last (index 8).
        val goal = (1..8).toList() + 0
        // Maps each state reached to the state it came from and the cell pressed to get there. The
        // start maps to null, which ends the walk back.
        val prev = hashMapOf<List<Int>, Pair<List<Int>, Int>?>(start to null)
        val queue = ArrayDeque(listOf(start))
        // Breadth-first search until the goal is reached. If the goal cannot be reached, the queue
        // empties and removeFirst throws.
        while (goal !in prev) {
            val s = queue.removeFirst(); val e = s.indexOf(0)
            // Cells next to the empty one at e: ±3 is the cell above or below, ±1 the cell to the
            // side. The row-or-column test drops ±1 steps that wrap a row; e.g. e=3, n=2 differ in
            // both row and column and are dropped.
            for (n in listOf(e - 3, e + 3, e - 1, e + 1).filter { it in 0..8 && (it / 3 == e / 3 || it % 3 == e % 3) }) {
                // Pressing cell n slides its tile into the empty cell, and n becomes empty.
                val t = s.toMutableList().apply { this[e] = s[n]; this[n] = 0 }
                // Only states not seen before are kept, so the first path found to the goal is a
                // shortest one.
                if (t !in prev) { prev[t] = s to n; queue.add(t) }
            }
        }
        // Walks back from the goal through prev. mapNotNull drops the start, which has no move.
        // The moves are reversed into play order and each cell is pressed.
        generateSequence(goal) { prev[it]?.first }.mapNotNull { prev[it]?.second }.toList().reversed().forEach { press(it) }
    }

    /** Turns the cards over two by two, then matches the pairs seen. */
    private fun playFlip() {
        val seen = IntArray(cells.size)
        // Flips cards pairwise by index, recording each colour while it shows, and advances 500 ms
        // after each pair before flipping the next. This assumes an even number of cells.
        for (i in cells.indices step 2) { press(i); press(i + 1); seen[i] = cells[i].color(); seen[i + 1] = cells[i + 1].color(); idle(500) }
        // Groups indices by colour, taking each group to be one pair. Pairs already marked "✓" by
        // the first pass are not pressed again.
        seen.indices.groupBy { seen[it] }.values.forEach { pair ->
            if ((cells[pair[0]] as TextView).text != "✓") { press(pair[0]); press(pair[1]) }
        }
    }

    /** Waits for "轮到你" and repeats what lit up, round after round. */
    @Suppress("UNCHECKED_CAST")
    private fun playMemory(rounds: Int, wrongAt: Int = -1) {
        // Each round advances 500 ms, then polls up to 100 times at 100 ms until the status ends
        // with "轮到你". It then reads the game's private sequence field to get the cells to repeat.
        repeat(rounds) { round ->
            idle(500)
            repeat(100) { if (!status.endsWith("轮到你")) idle(100) }
            val lit = game.javaClass.getDeclaredField("sequence").apply { isAccessible = true }.get(game) as List<Int>
            // On round [wrongAt], only the cell after the first lit one is pressed, wrapping
            // around the grid. With 4 cells, a lit[0] of 3 presses cell 0.
            if (round == wrongAt) press((lit[0] + 1) % cells.size)
            else lit.forEach { press(it) }
        }
    }

    /** Presses the one cell whose colour differs, or [misses] times another one. */
    private fun playHue(rounds: Int, misses: Int = 0) {
        repeat(rounds + misses) { i ->
            val colors = cells.map { it.color() }
            // The odd cell is the first index whose colour occurs exactly once; first throws if no
            // such cell exists.
            val odd = colors.indices.first { c -> colors.count { it == colors[c] } == 1 }
            // The first [misses] presses hit the odd cell's neighbour (wrapping), which is not the
            // odd one. The remaining [rounds] presses hit the odd cell.
            press(if (i < misses) (odd + 1) % colors.size else odd)
        }
    }

    @Test
    fun colorPuzzleSolvedByPressingCellsShowsItsScoreOnTheTab() {
        open(R.id.card_game_puzzle)
        assertTrue(game is YWBZY1031ColorPuzzleActivity)
        solvePuzzle()
        // The status is passed as the failure message so a wrong text shows what was displayed.
        assertTrue(status, status.startsWith("完成 · 得分 "))
        val best = store.gameBest("puzzle")
        assertEquals("完成 · 得分 $best", status)
        val t = backToTab()
        // One solved game makes the tab show this best score, one puzzle game played, and the same
        // score as the total over one game.
        assertEquals(listOf("最佳 $best", "已玩 1局", "总分 $best", "总对局 1"),
            listOf(R.id.tv_stat_puzzle, R.id.tv_play_puzzle, R.id.tv_total_score, R.id.tv_play_count).map { t.text(it) })
    }

    @Test
    fun flipMatchWonKeepsItsEndText() {
        open(R.id.card_game_flip, R.id.chip_diff_hard)
        // The hard chip must give a board of 12 cards.
        assertTrue(game is YWBZY1031FlipMatchActivity && cells.size == 12)
        playFlip()
        val best = store.gameBest("flip")
        assertEquals("全部配对 · 得分 $best", status)
        assertEquals("最佳 $best", backToTab().text(R.id.tv_stat_flip))
    }

    @Test
    fun colorMemoryWinsAtLevelFiveAndEndsOnAWrongCell() {
        open(R.id.card_game_memory)
        assertTrue(game is YWBZY1031ColorMemoryActivity && cells.size == 4)
        playMemory(5)
        // Five rounds played without error end the game won with a score of 60.
        assertEquals("通关 · 得分 60", status)
        game.findViewById<View>(R.id.btn_restart).performClick()
        // After the restart, round 0 is repeated correctly and round 1 presses a wrong cell,
        // ending the game with a score of 10.
        playMemory(2, wrongAt = 1)
        assertEquals("挑战结束 · 得分 10", status)
        val t = backToTab()
        // The tab keeps the higher of the two scores and counts both games.
        assertEquals(listOf("最佳 60", "已玩 2局"), listOf(R.id.tv_stat_memory, R.id.tv_play_memory).map { t.text(it) })
    }

    @Test
    fun hueRushWinsSixRoundsAndEndsWhenTheLivesRunOut() {
        open(R.id.card_game_diff)
        assertTrue(game is YWBZY1031HueRushActivity)
        playHue(6)
        val won = store.gameBest("huerush")
        assertEquals("通关 · 得分 $won", status)
        game.findViewById<View>(R.id.btn_restart).performClick()
        // Five wrong presses with no right one end the game with a score of 0.
        playHue(0, misses = 5)
        assertEquals("挑战结束 · 得分 0", status)
        // Ten more seconds pass, and the end text must stay as it was.
        idle(10_000)
        assertEquals("挑战结束 · 得分 0", status)
        val t = backToTab()
        assertEquals(listOf("最佳 $won", "已玩 2局"), listOf(R.id.tv_stat_diff, R.id.tv_play_diff).map { t.text(it) })
    }

    @Test
    fun dailyChallengeWonMarksTheDayDone() {
        open(R.id.btn_daily_start)
        // The daily button can start any of the four games, so the matching player is chosen from
        // the game's class.
        when (game) {
            is YWBZY1031ColorPuzzleActivity -> solvePuzzle()
            is YWBZY1031FlipMatchActivity -> playFlip()
            is YWBZY1031ColorMemoryActivity -> playMemory(5)
            else -> playHue(6)
        }
        assertTrue(store.isDailyChallengeDone())
        val t = backToTab()
        assertEquals("今日已完成", t.text(R.id.tv_daily_badge))
        // Only the prefix is checked, so the count after it may be anything.
        assertTrue(t.text(R.id.tv_achievements_more).startsWith("查看全部 "))
    }
}
