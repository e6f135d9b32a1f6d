/*
 * Loads posts from every file in the app's json asset folder, parsing each with Gson into a
 * PostResponse and merging their data lists into one result. Image paths become asset URLs, and a
 * file that fails to open or parse is logged and skipped.
 */
package com.ralrono.appmanager

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.ralrono.appmanager.model.PostModel
import com.ralrono.appmanager.model.PostResponse
import java.io.IOException

class LocalManager {

    @Throws(IOException::class)
    fun getPosts(context: Context): ArrayList<PostModel> {
        val files = context.assets.list("json")
        // A missing or empty folder gives an empty list, not an error.
        if (files.isNullOrEmpty()) return arrayListOf()

        val gson = Gson()
        val allPosts = arrayListOf<PostModel>()

        for (fileName in files) {
            try {
                val inputStream = context.assets.open("json/$fileName")
                val jsonString = inputStream.bufferedReader().use { it.readText() }

                val postResponse = gson.fromJson(jsonString, PostResponse::class.java)
                // A null response or null data list adds nothing.
                postResponse?.data?.forEach {
                    val imgUrl = "file:///android_asset/${it.post_image}"
                    it.post_image = imgUrl
                    allPosts.add(it)
                }
            } catch (e: Exception) {
                Log.d("LOG", "Failed read  : $fileName")
                e.printStackTrace()
            }
        }
        Log.d("LOG", "getPosts Local:  ${allPosts.size}")
        return allPosts
    }
}
