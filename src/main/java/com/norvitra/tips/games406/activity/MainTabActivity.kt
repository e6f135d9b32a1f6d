/*
 * Shows a tabbed home screen with one ContentFragment per tab in a ViewPager, and the tab strip
 * and pager follow each other in both directions. Tab names come from the server item "tab_search"
 * as a comma-separated list. When that item is null or empty, they come from the keys of the asset
 * folder map. getTabData fills tabList and then calls initTabView, which either builds the adapter
 * and the tabs or shows the no-result view, and tapping that view repeats the load. The search
 * menu item passes the current tab's name on to SearchActivity.
 */
package com.norvitra.tips.games406.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.ActivityMainTabBinding
import com.norvitra.tips.games406.fragment.ContentFragment
import com.ralrono.appmanager.AdsManager
import com.ralrono.appmanager.AppManager
import com.ralrono.appmanager.ServerManager
import com.ralrono.appmanager.ads.AdmobManager
import com.ralrono.materialx.ui.design.utils.Tools

class MainTabActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainTabBinding
    /**
     * Raw tab names, shared by the search action, the pager adapter (which holds this same list)
     * and the tab labels. Index i is both pager page i and tab i.
     */
    var tabList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppManager().initAppMain(this)
        AdsManager().initBanner(this, binding.lyBannerAds)
        initToolbar()
        initComponent()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = getString(R.string.app_name)
        Tools.setSystemBarColor(this, com.ralrono.materialx.ui.design.R.color.grey_5)
        Tools.setSystemBarLight(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        Tools.changeMenuIconColor(menu, ContextCompat.getColor(applicationContext, com.ralrono.materialx.ui.design.R.color.grey_60))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Before any tabs exist, the search item does nothing, so there is never an index
                // into an empty list.
                if (tabList.size > 0) {
                    val intent = Intent(this, SearchActivity::class.java)
                    // Passes the raw name, not the label derived from it in initTabView.
                    intent.putExtra("TAB", tabList[binding.viewPager.currentItem])
                    startActivity(intent)
                }
            }
            R.id.action_more -> {
                AppManager().nextApp(this)
            }
            R.id.action_rate -> {
                AppManager().rateApp(this)
            }
            R.id.action_share -> {
                AppManager().shareApp(this, getString(R.string.app_name))
            }
            R.id.action_privacy_policy -> {
                AppManager().showPrivacyPolicy(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initComponent() {

        getTabData()

        // set on retry
        binding.lytNoResult.setOnClickListener { getTabData() }

        // Tab clicks move the pager. The other direction, pager to tabs, is wired in initTabView
        // through TabLayoutOnPageChangeListener.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun getTabData() {
        // Resetting both views first lets a retry from the no-result view show the spinner again.
        binding.lytNoResult.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        //if no tab list is configured, use the asset folders
        val tabSearch = ServerManager().getItem(this,"tab_search")
        // Null and empty values both fall back to the asset folders.
        if (tabSearch.isNullOrEmpty()) {
            // Only the map keys become tabs, and a null map adds no names.
            ServerManager().getAssetFolders(this) { map ->
                // Populate List from a Map
                map?.forEach { (k, v) ->
                    tabList.add(k)
                    Log.d("LOG", "Folder " + k)
                }
                initTabView()
            }
        }else{
            //Split to list
            val commaSeparatedList = tabSearch.split(",")
            // For example, "a, b ,c" gives a, b and c. An item between two commas becomes an empty
            // name, which is still added.
            commaSeparatedList.forEach{
                //removing extraspaces and trim the content
                tabList.add(it.trim())
            }
            initTabView()
        }
    }

    private fun initTabView() {
        binding.progressBar.visibility = View.GONE
        if (tabList.size > 0) {
            // Add Tab
            val adapter: ViewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
            // addList stores this same ArrayList, so the adapter's count follows any later change
            // to tabList.
            adapter.addList(tabList)

            // Set the adapter onto the view pager
            binding.viewPager.adapter = adapter

            // Tab Layout
            binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            // Keeps up to 5 pages alive on each side of the current one: 3 tabs gives a limit of
            // 3, and 8 tabs gives 5.
            binding.viewPager.offscreenPageLimit = if (tabList.size <= 5) tabList.size else 5

            // add Tabs
            tabList.forEach {
                //Replace text
                val label = it.substringAfter("_").replace("/", "")
                // The label is the text after the first underscore with slashes removed, so
                // "02_Guides/" becomes "Guides". A name without an underscore keeps its whole
                // text.
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(label))
            }
        } else {
            // This view is reached when the list is still empty after loading. Its click listener
            // from initComponent reruns getTabData.
            binding.lytNoResult.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        // Same as the home screen: the open-app ad call runs on every resume, before the
        // superclass's onResume.
        AdmobManager().showOpenAdsAdmob(this)
        super.onResume()
    }

    override fun onBackPressed() {
        // The superclass is not called, so leaving the screen is left entirely to AppManager.
        AppManager().exitApp(this)
    }

    /**
     * Builds each page's fragment on demand from the tab name at that position, and reports
     * tabList.size as the page count.
     */
    private class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        var tabList = arrayListOf<String>()

        override fun getItem(position: Int): Fragment {
            // Passing the name through the arguments Bundle, rather than a constructor, lets the
            // FragmentManager recreate the fragment with the same tab.
            val args = Bundle().apply {
                putString("tab", tabList[position])
            }

            var contentFragment = ContentFragment()
            contentFragment.arguments = args
            return contentFragment
        }

        fun addList(list:ArrayList<String>){
            tabList = list
        }

        override fun getCount(): Int {
            return tabList.size
        }
    }
}
