/*
 * Initializes Fresco at process start, before any activity creates its views.
 */
package com.norvitra.tips.games406

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
    }
}
