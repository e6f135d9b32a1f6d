/*
 * Reads the bundled sample posts through LocalManager and checks that both images are
 * android_asset URLs whose paths, once the prefix is removed, open from the app's assets.
 */
package com.ralrono.appmanager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalManagerTest {
    @Test
    fun getPostsReadsTheBundledSampleWithImagesInTheAssets() {
        val app = RuntimeEnvironment.getApplication()
        val posts = LocalManager().getPosts(app)
        val prefix = "file:///android_asset/"
        assertEquals(listOf("posts/post_1.png", "posts/post_2.png").map { prefix + it }, posts.map { it.post_image })
        // Opening each asset throws if the file is absent, so this proves every listed image
        // exists.
        posts.forEach { app.assets.open(it.post_image!!.removePrefix(prefix)).close() }
    }
}
