/*
 * Builds the home screen as a set of tabs backed by a ViewPager, one tab per category name. The
 * names come from a comma-separated "tab_search" value when it is non-empty, and otherwise from
 * the asset folder keys that ServerManager returns. tabList is a field of the fragment, so it
 * outlives view recreation, and a rebuilt view reuses it without loading again. The toolbar menu
 * opens search for the current tab's raw name or hands off to AppManager actions.
 */
package com.norvitra.tips.games406.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.activity.SearchActivity
import com.norvitra.tips.games406.databinding.FragmentHomeBinding
import com.norvitra.tips.games406.tools.PagerAdapter
import com.ralrono.appmanager.AppManager
import com.ralrono.appmanager.ServerManager
import com.ralrono.materialx.ui.design.utils.Tools

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    var pagerAdapter: PagerAdapter? = null
    /**
     * Holds raw category names, such as "a_Cats". The display labels are derived from these in
     * initTabView.
     */
    var tabList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        Log.d("LOG", "HomeFragment " + tabList.size)

        initToolbar()
        initComponent()

        return root
    }

    private fun initToolbar() {
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.app_name)
        Tools.setSystemBarColor(activity, com.ralrono.materialx.ui.design.R.color.grey_5)
        Tools.setSystemBarLight(activity)
        // Needed for onCreateOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        Tools.changeMenuIconColor(menu, ContextCompat.getColor(requireContext(), com.ralrono.materialx.ui.design.R.color.grey_60))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Search is ignored until tabs exist, since the ViewPager index is used to pick a name
            // from tabList.
            R.id.action_search -> if (tabList.size > 0) {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                // Passes the raw name, not the shortened tab label.
                intent.putExtra("TAB", tabList.get(binding.viewPager.currentItem))
                startActivity(intent)
            }
            R.id.action_more -> AppManager().nextApp(requireContext())
            R.id.action_rate -> AppManager().rateApp(requireContext())
            R.id.action_share -> AppManager().shareApp(
                requireContext(),
                getString(R.string.app_name)
            )
            R.id.action_privacy_policy -> AppManager().showPrivacyPolicy(requireContext())
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initComponent() {
        binding.lytNoResult.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        // A new adapter is created each time the view is rebuilt. It is filled from tabList in
        // initTabView.
        pagerAdapter = PagerAdapter(childFragmentManager)

        if (tabList.size > 0) {
            initTabView()
        } else {
            getTabData()
        }

        // on retry click
        binding.lytNoResult.setOnClickListener {
            // Retry is only reachable when the no-result view is shown, which only happens with an
            // empty list; it is hidden while loading and shown again only if nothing loads, so
            // appending here adds no duplicates.
            binding.lytNoResult.visibility = View.GONE
            getTabData()
        }

        // On tab selected, viewpager swipe
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting a tab moves the pager. The page-change listener added in initTabView
                // moves the tab back, which keeps the two in step in both directions.
                tab?.let { binding.viewPager.currentItem = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun getTabData() {
        binding.progressBar.visibility = View.VISIBLE
        // An empty value means no server-side tab list, so local asset folders are used instead.
        val tabSearch = ServerManager().getItem(requireContext(), "tab_search")
        if (tabSearch.isEmpty()) {
            // Results arrive through a callback. initTabView runs only once that callback fires,
            // which is when the spinner is hidden. A null data adds nothing and so leads to the
            // no-result view.
            ServerManager().getAssetFolders(requireContext()) { data ->
                data?.forEach { (key, _) ->
                    tabList.add(key)
                    Log.d("LOG", "Folder " + key)
                }
                initTabView()
            }
        } else {
            // For example, "a_Cats, b_Dogs/" gives the entries "a_Cats" and "b_Dogs/".
            tabSearch.split(",").forEach {
                tabList.add(it.trim())
            }
            initTabView()
        }
    }

    private fun initTabView() {
        // Runs on both load paths, so the spinner is hidden whether or not any tabs were found.
        binding.progressBar.visibility = View.GONE

        Log.d("LOG", "initTabView " + tabList.size)

        // An empty list shows the no-result view instead. Tapping that view triggers a retry.
        if (tabList.size > 0) {
            pagerAdapter?.addList(tabList)
            binding.viewPager.adapter = pagerAdapter

            // on swipe for viewpager to display fragment tab
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabLayout
                )
            )

            // init tab
            tabList.forEach {
                // label is the text after the first underscore, without slashes
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.substringAfter("_").replace("/","")))
            }
        } else {
            binding.lytNoResult.visibility = View.VISIBLE
        }
    }


}
