/*
 * Shows one of four fragments in a shared container and keeps a row of four navigation items
 * tinted to match. onCreate creates the fragments once, shows the home one first, and gives each
 * item a click handler that swaps the fragment and then recolours the row; those two calls must
 * stay paired so the highlight matches the content. Helper managers are called on create, resume
 * and back press.
 */
package com.norvitra.tips.games406.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.ActivityBottomNavigationBinding
import com.norvitra.tips.games406.fragment.CreateFragment
import com.norvitra.tips.games406.fragment.DownloadFragment
import com.norvitra.tips.games406.fragment.HomeFragment
import com.norvitra.tips.games406.fragment.MoreFragment
import com.ralrono.appmanager.AdsManager
import com.ralrono.appmanager.AppManager
import com.ralrono.appmanager.ads.AdmobManager

class BottomNavigationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBottomNavigationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppManager().initDialogRedirect(this)
        AppManager().showPrivacyPolicy(this)

        AdsManager().initBanner(this, binding.lyBannerAds)

        // Each instance is built once and reused, so selecting a tab again puts back the same
        // fragment object.
        val homeFragment = HomeFragment()
        val downloadFragment = DownloadFragment()
        val createFragment = CreateFragment()
        val moreFragment = MoreFragment()

        setCurrentFragment(homeFragment)
        setNavigationItem(binding.navMenu1)
        binding.navMenu1.setOnClickListener {
            setCurrentFragment(homeFragment)
            setNavigationItem(binding.navMenu1)
        }
        binding.navMenu2.setOnClickListener {
            setCurrentFragment(downloadFragment)
            setNavigationItem(binding.navMenu2)
        }
        binding.navMenu3.setOnClickListener {
            setCurrentFragment(createFragment)
            setNavigationItem(binding.navMenu3)
        }

        binding.navMenu4.setOnClickListener {
            setCurrentFragment(moreFragment)
            setNavigationItem(binding.navMenu4)
        }
    }

    // Highlights the selected menu item and greys out the others
    private fun setNavigationItem(selectedItem: LinearLayout) {
        val colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)
        val grey = ContextCompat.getColor(this, com.ralrono.materialx.ui.design.R.color.grey_40)

        val items = binding.lyNavigation
        // Every child of lyNavigation must be a LinearLayout with an ImageView at index 0 and a
        // TextView at index 1, or the casts throw; the match uses reference identity.
        for (i in 0 until items.childCount) {
            val item = items.getChildAt(i) as LinearLayout
            val icon = item.getChildAt(0) as ImageView
            icon.setColorFilter(if (selectedItem === item) colorPrimary else grey, PorterDuff.Mode.SRC_IN)
            val title = item.getChildAt(1) as TextView
            title.setTextColor(if (selectedItem === item) colorPrimary else grey)
        }
    }

    /**
     * replace drops whatever is in flFragment, and commit runs later, not at once; nothing is
     * added to the back stack, so back never steps between tabs.
     */
    private fun setCurrentFragment(fragment: Fragment): FragmentTransaction {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flFragment, fragment)
        fragmentTransaction.commit()
        return fragmentTransaction
    }

    override fun onResume() {
        AdmobManager().showOpenAdsAdmob(this)
        super.onResume()
    }

    /**
     * super is not called, so the default finish does not run; leaving is left entirely to
     * exitApp.
     */
    override fun onBackPressed() {
        AppManager().exitApp(this)
    }
}
