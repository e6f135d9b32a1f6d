/*
 * Gives a FragmentPagerAdapter one ContentFragment per tab name, passing that name under the "tab"
 * argument. The page count follows tabList, so addList must supply the names before the pager asks
 * for pages.
 */
package com.norvitra.tips.games406.tools

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.norvitra.tips.games406.fragment.ContentFragment

class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var tabList: ArrayList<String> = arrayListOf()
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        args.putString("tab",tabList[position])
        val fragment: Fragment = ContentFragment()
        fragment.arguments = args
        return fragment
    }

    fun addList(tabList: ArrayList<String>) {
        // The caller's list is kept as-is, not copied, so later edits to it change the pages.
        this.tabList=tabList
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }
}
