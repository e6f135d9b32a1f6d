/*
 * Parcelable sticker entry holding its file name and the URL or file URI it is read from. The
 * parcel writes and reads the two strings in the same order.
 */
package com.ralrono.stickerwhatsapp.model

import android.os.Parcel
import android.os.Parcelable

class Sticker(var imageFileName: String?, var imageFileUrl: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFileName)
        dest.writeString(imageFileUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(p: Parcel) = Sticker(p.readString(), p.readString())
        override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)
    }
}
