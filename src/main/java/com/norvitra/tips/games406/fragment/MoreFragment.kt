/*
 * Shows a static "more" screen. Its four buttons hand off to AppManager to open more apps, rate or
 * share this app, or show the privacy policy.
 */
package com.norvitra.tips.games406.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.FragmentMoreBinding
import com.ralrono.appmanager.AppManager
import com.ralrono.materialx.ui.design.utils.Tools

class MoreFragment : Fragment() {

    private var _binding: FragmentMoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initToolbar()

        // Each tap makes a new AppManager with the current context. No state is kept between taps.
        binding.btnMoreApp.setOnClickListener { AppManager().nextApp(requireContext()) }
        binding.btnRateApp.setOnClickListener { AppManager().rateApp(requireContext()) }
        binding.btnShareApp.setOnClickListener {
            AppManager().shareApp(
                requireContext(),
                getString(R.string.app_name)
            )
        }
        binding.btnPrivacyPolicy.setOnClickListener { AppManager().showPrivacyPolicy(requireContext()) }

        return root
    }

    private fun initToolbar() {
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)

        // Sets the status bar to dark green but still asks for light system bars.
        Tools.setSystemBarColor(activity, com.ralrono.materialx.ui.design.R.color.green_900)
        Tools.setSystemBarLight(activity)
    }


}
