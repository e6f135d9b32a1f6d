/*
 * Shows the sticker packs that are stored on the device in a vertical list, with one ad row after
 * the second pack. The list is rebuilt from scratch when the view is created, on every resume and
 * on every swipe-to-refresh, so all three paths share the one adapter.
 */
package com.norvitra.tips.games406.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitra.tips.games406.databinding.FragmentDownloadBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.materialx.ui.design.R
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.xwray.groupie.GroupieAdapter

class DownloadFragment : Fragment() {

    private var _binding: FragmentDownloadBinding? = null

    private val binding get() = _binding!!

    /**
     * Lives with the fragment instance, and each rebuild clears it first.
     */
    var groupieAdapter = GroupieAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initToolbar()
        initComponent()

        return root
    }

    private fun initToolbar() {
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = "Downloaded"
        Tools.setSystemBarColor(activity, R.color.grey_5)
        Tools.setSystemBarLight(activity)
    }

    private fun initComponent() {
        Log.d("LOG","Init DownloadFragment ")

        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = groupieAdapter

        // The first display loads twice, here and again in onResume. The clear() in getJsonData
        // keeps the rows from doubling.
        getJsonData()
        binding.swipeRefresh.setOnRefreshListener {
            getJsonData()
        }
    }

    override fun onResume() {
        getJsonData()
        super.onResume()
    }

    /**
     * Runs synchronously on the calling thread. The refresh spinner is switched on and off within
     * this one call.
     */
    private fun getJsonData() {
        binding.swipeRefresh.isRefreshing = true
        groupieAdapter.clear()

        val stickerBook = StickerBook()

        // Orders packs by createdAt, oldest first. It drops any pack whose identifier contains
        // this app's package name.
        val allPacks = stickerBook.getStickerPackList(requireContext()).sortedBy { it.createdAt }.filter { !it.identifier!!.contains(activity?.packageName.toString()) }
        // Packs with fewer than three stickers are left out.
        val filteredPack = allPacks.filter { (it.stickers!!.size) >= 3 }

        filteredPack.forEachIndexed { idx, item ->
            groupieAdapter.add(
                StickerPackViewHolder(requireActivity(), item)
            )
            // The ad goes right after the second pack. For example, three packs give the rows
            // pack0, pack1, ad, pack2, which is four items. With one pack or none, no ad is added.
            if (idx == 1) groupieAdapter.add(
                AdsViewHolder(
                    requireActivity(),
                    0,
                    "home"
                )
            )
        }
        // The count includes the ad row. An ad only appears when at least two packs exist, so a
        // non-zero count always means packs are shown.
        if (groupieAdapter.itemCount > 0) {
            binding.lytNoResult.visibility = View.GONE
        } else {
            binding.lytNoResult.visibility = View.VISIBLE
        }

        binding.swipeRefresh.isRefreshing = false
    }


}
