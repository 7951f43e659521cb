/*
 * Two starters pack the action type, tag list, title and column count into the intent; initView
 * reads them back, defaulting to FAVORITE and one column. It builds the page list and gives each
 * pager position a fragment set up through its arguments. The tab labels come from the same list,
 * so each tab's title matches the page it shows.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.databinding.Activity0723ContentActionListBinding
import com.lansadex.lib_base.recycler.goActivity

/**
 * 点赞 / 收藏列表页：一页“全部”，其后每个 tag 一页，每页是一个 [ContentActionListPagerFragment]。
 */
class ContentActionListActivity : BaseActivity<BaseViewModel, Activity0723ContentActionListBinding>(
    Activity0723ContentActionListBinding::inflate
) {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TAGS = "tags"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SPAN = "span"

        /** The "全部" page lists every item of the type, whatever its tag. */
        private const val TAB_ALL = "全部"

        fun startFavorite(context: Context?, tags: List<String>, title: String = "收藏", span: Int = 1) {
            start(context, ContentActionType.FAVORITE, tags, title, span)
        }

        fun startLike(context: Context?, tags: List<String>, title: String = "点赞", span: Int = 1) {
            start(context, ContentActionType.LIKE, tags, title, span)
        }

        /**
         * A null context starts nothing. The type travels as its enum name, and the pager fragment
         * receives that name as a string.
         */
        private fun start(context: Context?, type: ContentActionType, tags: List<String>, title: String, span: Int) {
            context?.goActivity(ContentActionListActivity::class.java) {
                putExtra(EXTRA_TYPE, type.name)
                // Copied into an ArrayList because this extra requires one.
                putStringArrayListExtra(EXTRA_TAGS, ArrayList(tags))
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SPAN, span)
            }
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        intent.getStringExtra(EXTRA_TITLE)?.let { binding.titleBar.setTitle(it) }
        // A missing type falls back to FAVORITE's name, and a missing span falls back to one
        // column.
        val type = intent.getStringExtra(EXTRA_TYPE) ?: ContentActionType.FAVORITE.name
        val span = intent.getIntExtra(EXTRA_SPAN, 1)
        // Blank or repeated tags get no page of their own.
        val tabs = listOf(TAB_ALL) + intent.getStringArrayListExtra(EXTRA_TAGS).orEmpty()
            .filter { it.isNotBlank() && it != TAB_ALL }.distinct()

        // getItemCount follows tabs: the tags cats, a blank, 全部 and cats again give 全部 and cats,
        // so there are two pages.
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            // Position 0 always gets 全部 as its tag, since TAB_ALL heads the list and is filtered
            // out of the rest.
            override fun createFragment(position: Int): Fragment = ContentActionListPagerFragment().apply {
                // Padding in dp: a grid keeps gaps at its edges, a list runs edge to edge.
                val padding = if (span < 2) 0 else 8
                arguments = bundleOf(
                    ContentActionListPagerFragment.ARG_TYPE to type,
                    ContentActionListPagerFragment.ARG_TAG to tabs[position],
                    ContentActionListPagerFragment.ARG_SPAN to span,
                    ContentActionListPagerFragment.ARG_PADDING_TOP to padding,
                    ContentActionListPagerFragment.ARG_PADDING_BOTTOM to padding,
                    ContentActionListPagerFragment.ARG_PADDING_LEFT to padding,
                    ContentActionListPagerFragment.ARG_PADDING_RIGHT to padding
                )
            }
        }
        // attach() needs the pager's adapter set first, or TabLayoutMediator throws
        // IllegalStateException.
        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, position -> tab.text = tabs[position] }.attach()
    }
}
