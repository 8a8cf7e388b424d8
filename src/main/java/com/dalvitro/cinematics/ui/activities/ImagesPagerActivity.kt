package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.ui.fragments.FullscreenImageFragment
import javax.inject.Inject
import kotterknife.bindView

/**
 * Full-screen gallery: one [FullscreenImageFragment] per URL of the "IMAGES" extra, opened at
 * "POSITION" (the image that was tapped), titled with "FRIENDLY_NAME" when it is given.
 */
class ImagesPagerActivity : BaseActivity() {

    @Inject
    lateinit var userManager: UserManager

    val viewPager: ViewPager by bindView(R.id.pager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromContext(this).dataComponent.injectImagesPagerActivity(this)
        setContentView(R.layout.activity_images_pager)

        val images = intent.getStringArrayListExtra(IMAGES) ?: arrayListOf<String>()
        setToolbarTitle(intent.getStringExtra(FRIENDLY_NAME) ?: "")

        viewPager.adapter = ImagesAdapter(supportFragmentManager, images)
        // After a re-creation the pager keeps the page the user had swiped to.
        if (savedInstanceState == null) {
            viewPager.currentItem = intent.getIntExtra(POSITION, 0)
        }
    }

    /**
     * One full-screen image page per URL, in list order.
     */
    class ImagesAdapter(fm: FragmentManager, private val imageUrls: List<String>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment = FullscreenImageFragment.create(imageUrls[position])

        override fun getCount(): Int = imageUrls.size
    }

    companion object {
        const val IMAGES = "IMAGES"
        const val POSITION = "POSITION"
        const val FRIENDLY_NAME = "FRIENDLY_NAME"
    }
}
