/*
 * Lists the sticker packs this app created and lets the user start a new one. getJsonData keeps
 * only packs whose identifier contains the package name, sorts them by creation time and adds an
 * ad row after the second pack. The create button is shown only while the list is empty. It
 * reloads on first setup, on every resume and on swipe refresh. Both the create button and the
 * toolbar add item open a name dialog. The dialog makes an external files folder named after the
 * package and the current time, writes name.txt into it and opens DetailCreateActivity with that
 * identifier.
 */
package com.norvitra.tips.games406.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitra.tips.games406.activity.DetailCreateActivity
import com.norvitra.tips.games406.databinding.FragmentCreateBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.materialx.ui.design.R
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.xwray.groupie.GroupieAdapter
import java.io.File

class CreateFragment : Fragment() {

    private var _binding: FragmentCreateBinding? = null
    var groupieAdapter = GroupieAdapter()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        initToolbar()
        initComponent()
        return root
    }

    private fun initToolbar() {
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = "Create Sticker"
        Tools.setSystemBarColor(activity, R.color.grey_5)
        Tools.setSystemBarLight(activity)
        // Without this call the fragment's onCreateOptionsMenu is never called, so the add item
        // would not appear.
        setHasOptionsMenu(true)
    }

    private fun initComponent() {
        Log.d("LOG", "Init CreateFragment ")
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = groupieAdapter

        binding.btnCreate.setOnClickListener {
            addNew()
        }

        // onResume calls getJsonData as well, so the list loads twice when the fragment first
        // appears.
        getJsonData()
        binding.swipeRefresh.setOnRefreshListener {
            getJsonData()
        }
    }

    override fun onResume() {
        // Reloading here makes packs that were made or changed in DetailCreateActivity show up on
        // return.
        getJsonData()
        super.onResume()
    }

    private fun getJsonData() {
        binding.swipeRefresh.isRefreshing = true
        groupieAdapter.clear()

        // The package-name filter matches the identifiers that addNew builds. identifier!! throws
        // if a pack has no identifier.
        StickerBook().getStickerPackList(requireContext()).sortedBy { it.createdAt }.filter { it.identifier!!.contains(activity?.packageName.toString())}.forEachIndexed { index, packModel ->
            groupieAdapter.add(StickerPackViewHolder(requireActivity(), packModel))
            if (index == 1) {
                groupieAdapter.add(AdsViewHolder(requireActivity(), 0, "home"))

            }
        }
        // itemCount also counts ad rows, but an ad row only exists once there are two packs, so a
        // count above zero always means at least one pack.
        if (groupieAdapter.itemCount > 0) {
            binding.btnCreate.visibility = View.GONE
        } else {
            binding.btnCreate.visibility = View.VISIBLE
        }
        // The load runs on the calling thread, so the spinner is switched on and off within this
        // one call.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.norvitra.tips.games406.R.menu.menu_add, menu)
        Tools.changeMenuIconColor(menu, ContextCompat.getColor(requireContext(), R.color.grey_60))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.norvitra.tips.games406.R.id.action_add) {
            addNew()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addNew() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.norvitra.tips.games406.R.layout.dialog_pack_name)
        dialog.setCancelable(true)
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Width and height are set to wrap content on this copy, and the copy is applied to the
        // window only after dialog.show() at the end.
        lp.copyFrom(dialog.getWindow()!!.getAttributes())
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        val edName = dialog.findViewById<EditText>(com.norvitra.tips.games406.R.id.edName)
        val btnCancel = dialog.findViewById<AppCompatButton>(com.norvitra.tips.games406.R.id.bt_cancel)
        val btnSubmit = dialog.findViewById<AppCompatButton>(com.norvitra.tips.games406.R.id.bt_submit)
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        btnSubmit.setOnClickListener {
            // Trims every character up to and including space, so a name made only of blanks
            // counts as empty.
            val name = edName.text.toString().trim { it <= ' ' }
            if (name.isEmpty()) {
                Toast.makeText(context, "Please fill name", Toast.LENGTH_SHORT).show()
            } else {
                // The result is packageName-millis, for example "<package>-12345". That keeps it
                // unique per creation and lets getJsonData's filter find it.
                val identifier = context?.packageName + "-" + System.currentTimeMillis()
                context?.getExternalFilesDir(identifier)?.mkdirs()

                val nameFile =
                    File(context?.getExternalFilesDir(identifier), "name.txt")
                // createNewFile returns false if the file already exists, and writeText overwrites
                // its content in either case.
                nameFile.createNewFile()
                nameFile.writeText(name)
                Log.d("LOG", "Create $identifier / $name")
                dialog.dismiss()
                val intent = Intent(activity, DetailCreateActivity::class.java).apply {
                    // Only the identifier is passed on; the name is kept in name.txt inside the
                    // pack's folder.
                    putExtra("sticker_pack", identifier)
                }
                activity?.startActivity(intent)
            }
        }
        dialog.show()
        dialog.getWindow()!!.setAttributes(lp)
    }
}
