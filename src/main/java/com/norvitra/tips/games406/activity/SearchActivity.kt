package com.norvitra.tips.games406.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitra.tips.games406.databinding.ActivitySearchBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.ServerManager
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.GroupieAdapter

/**
 * Searches the packs of the tab passed in the "TAB" extra (every pack when no tab came or the
 * "tab_search" item is set), keeping those whose name or identifier holds the typed text.
 */
class SearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding
    val groupieAdapter = GroupieAdapter()
    var stickerPackList: List<StickerPack> = ArrayList()
    /**
     * Stays false until the folder load returns. showData does nothing before then, so early
     * typing neither clears the list nor shows the no-result view.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        Tools.setSystemBarColor(this, com.ralrono.materialx.ui.design.R.color.grey_5)
        Tools.setSystemBarLight(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = groupieAdapter
        binding.etSearch.doAfterTextChanged { showData() }
        getData()
    }

    private fun getData() {
        // Same folder choice as ContentFragment: the tab's own folder, or every folder in search
        // mode or when no tab came.
        var tab = intent.getStringExtra("TAB")?.trim() ?: ""
        // A non-empty "tab_search" item overrides the extra, so every folder is searched.
        if (ServerManager().getItem(this, "tab_search").isNotEmpty()) tab = ""
        // Passed to getStickerPackList. For example, a tab "games" gives "games-", and no tab
        // gives "".
        val prefix = if (tab.isEmpty()) "" else "$tab-"
        binding.progressBar.visibility = View.VISIBLE
        binding.lytNoResult.visibility = View.GONE
        ServerManager().getAssetFolders(this, tab) { map ->
            stickerPackList = StickerBook().getStickerPackList(this, map, prefix)
            loaded = true
            binding.progressBar.visibility = View.GONE
            showData()
        }
    }

    private fun showData() {
        if (!loaded) return
        val q = binding.etSearch.text.toString().trim()
        // The list is rebuilt from scratch on every text change, so rows never pile up.
        groupieAdapter.clear()
        stickerPackList.filter {
            // The match ignores case. An empty query keeps every pack, and a null name or
            // identifier is matched as empty text.
            it.name.orEmpty().contains(q, true) || it.identifier.orEmpty().contains(q, true)
        }.forEach { groupieAdapter.add(StickerPackViewHolder(this, it)) }
        // This is checked after filling, so a filter that keeps nothing shows the no-result view.
        binding.lytNoResult.visibility = if (groupieAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows' status icons after a pack was downloaded or added in DetailActivity.
        groupieAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
