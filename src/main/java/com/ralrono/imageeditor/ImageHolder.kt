/*
 * Keeps image bytes in memory while they pass from one screen to another.
 */
package com.ralrono.imageeditor

object ImageHolder {
    var data: ByteArray? = null
}
