/*
 * Shows the home screen: a vertical list of sticker packs built from the asset folder map, with ad
 * rows mixed in, a banner and a toolbar menu. onCreate sets up the app and banner helpers, then
 * the toolbar, then the list. getJsonData fills the adapter when the screen opens and again on
 * each swipe-to-refresh. It turns the refresh spinner on before the load and off after the rows
 * are added.
 */
package com.norvitra.tips.games406.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.ActivityMainBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.AdsManager
import com.ralrono.appmanager.AppManager
import com.ralrono.appmanager.ServerManager
import com.ralrono.appmanager.ads.AdmobManager
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.appmanager.setIntervalCounter
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.xwray.groupie.GroupieAdapter

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val serverManager = ServerManager()
    /**
     * The activity keeps this one adapter for its whole life, so each reload refills the same
     * adapter that is already attached to the RecyclerView.
     */
    var groupieAdapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setIntervalCounter(1)
        AppManager().initAppMain(this)
        AdsManager().initBanner(this, binding.lyBannerAds, 1, "home")
        initToolbar()
        initComponent()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.title = getString(R.string.app_name)
        Tools.setSystemBarColor(this, com.ralrono.materialx.ui.design.R.color.white)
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
                startActivity(Intent(this, SearchActivity::class.java))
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
        // Handled items still fall through to the superclass, so the method reports its return
        // value, not true.
        return super.onOptionsItemSelected(item)
    }

    private fun initComponent() {
        Log.d("LOG", "Init MainActivity ")

        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.recyclerView.adapter = groupieAdapter
        getJsonData()

        // Pulling down reruns the same load, and getJsonData clears the adapter first, so rows are
        // not duplicated.
        binding.swipeRefresh.setOnRefreshListener { getJsonData() }
    }

    private fun getJsonData() {
        // The spinner is set back to false only at the end of the callback, so it stays visible
        // until the packs have been added.
        binding.swipeRefresh.isRefreshing = true
        serverManager.getAssetFolders(this) { map ->
            groupieAdapter.clear()
            val list = StickerBook().getStickerPackList(this, map)

            // an ad item follows the 1st pack and every 7th after it
            var iPosition = 0
            list.forEach {
                val holder = StickerPackViewHolder(this, it)
                groupieAdapter.add(holder)
                // Counting after the add makes the check true for packs 1, 8, 15 and so on. For 10
                // packs the adapter gets 12 rows: pack 1, ad, packs 2 to 8, ad, packs 9 and 10.
                iPosition++
                if (iPosition % 7 == 1)groupieAdapter.add(AdsViewHolder(this, 0, "home"))
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }


    override fun onResume() {
        // The open-app ad call runs on every resume, including the first one right after onCreate,
        // and it runs before the superclass's onResume.
        AdmobManager().showOpenAdsAdmob(this)
        super.onResume()
    }

    override fun onBackPressed() {
        // Back press is handed entirely to AppManager, and the superclass is not called, so this
        // method does not finish the activity by itself.
        AppManager().exitApp(this)
    }
}
