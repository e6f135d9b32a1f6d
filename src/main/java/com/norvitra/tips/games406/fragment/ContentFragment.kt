/*
 * Shows the sticker packs for one tab as a vertical list. onCreateView reads the "tab" argument
 * and the "tab_search" setting, attaches the adapter and starts getData. getData asks
 * ServerManager for asset folders in the background and turns them into packs with StickerBook.
 * showData then filters those packs and fills the adapter, adding an ad row after the second pack.
 * A swipe refresh runs the same load again.
 */
package com.norvitra.tips.games406.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitra.tips.games406.databinding.FragmentContentBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.ServerManager
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ContentFragment : Fragment() {

    private var _binding: FragmentContentBinding? = null
    val groupieAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Set from the fragment arguments; when TAB_SEARCH is not empty, every folder is loaded and
     * the packs are matched against this label in showData instead.
     */
    var TAB = ""
    var TAB_SEARCH = ""
    var stickerPackArrayList: ArrayList<StickerPack> = ArrayList()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        TAB = requireArguments().getString("tab").toString().trim()
        TAB_SEARCH = ServerManager().getItem(requireContext(), "tab_search")
        Log.d("LOG", "TAB $TAB")
        val linearLayoutManager = LinearLayoutManager(getContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = groupieAdapter
        getData()
        binding.swipeRefresh.setOnRefreshListener {
            this@ContentFragment.getData()
        }
        return root
    }

    override fun onResume() {
        // Redraws the rows already in the adapter without loading anything again.
        groupieAdapter.notifyDataSetChanged()
        super.onResume()
    }

    private fun showData() {
        binding.swipeRefresh.isRefreshing = false
        groupieAdapter.clear()
        // Map tab labels to the keyword used for searching packs
        var q = TAB.trim().lowercase()
        // For example, "Animated" becomes "anim", which filters on the animated flag rather than
        // matching text, and "Baru" becomes "new".
        if (q == "all") {
            q = ""
        }
        if (q == "baru") {
            q = "new"
        }
        if (q == "animasi") {
            q = "anim"
        }
        if (q == "animation") {
            q = "anim"
        }
        if (q == "animated") {
            q = "anim"
        }

        var dataFiltered: List<StickerPack> = stickerPackArrayList
        // Packs are only filtered in search mode; otherwise the folder request already limits them
        // to the tab, and an empty q would match every pack anyway.
        if (TAB_SEARCH.isNotEmpty()) {
            dataFiltered = if (q == "anim") {
                dataFiltered.filter { it.animatedStickerPack }
            } else {
                dataFiltered.filter { (it.name + it.identifier).lowercase().contains(q) }
            }
        }
        dataFiltered.forEachIndexed { index, packModel ->
            groupieAdapter.add(StickerPackViewHolder(context as Activity, packModel))
            // The ad goes after the second pack, so a list with fewer than two packs shows no ad.
            if (index == 1) {
                groupieAdapter.add(
                    AdsViewHolder(context as Activity, 0, "home")
                )
            }
        }
    }

    private fun getData() {
        // An empty folder means every folder is loaded; otherwise the packs are built with the
        // prefix TAB + "-", so a tab "new" gives "new-".
        var folder = TAB
        if (TAB_SEARCH.isNotEmpty()) {
            folder = ""
        }

        var prefix = ""
        if (folder.isEmpty()) {
            prefix = ""
        } else {
            prefix = TAB + "-"
        }

        binding.swipeRefresh.isRefreshing = true
        ServerManager().getAssetFolders(requireContext(), folder) { assetFolders ->
            if (context == null) {
                Log.d("LOG", "ContentFragment not attached to a context.")
            } else {
                stickerPackArrayList = StickerBook().getStickerPackList(requireContext(), assetFolders, prefix)
                showData()
            }
        }
    }
}
