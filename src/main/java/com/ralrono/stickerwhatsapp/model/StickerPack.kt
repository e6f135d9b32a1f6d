/*
 * Parcelable pack record built by StickerBook. writeToParcel and createFromParcel must keep the
 * same field order, and the boolean travels as an int of 1 or 0.
 */
package com.ralrono.stickerwhatsapp.model

import android.os.Parcel
import android.os.Parcelable

class StickerPack(
    var identifier: String? = null,
    var name: String? = null,
    var publisher: String? = null,
    var trayImageFile: String? = null,
    var trayImageUrl: String? = null,
    var stickers: ArrayList<Sticker>? = null,
    var animatedStickerPack: Boolean = false,
    var createdAt: Long = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(trayImageFile)
        dest.writeString(trayImageUrl)
        // A null sticker list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(stickers)
        dest.writeInt(if (animatedStickerPack) 1 else 0)
        dest.writeLong(createdAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(p: Parcel) = StickerPack(
            p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
            p.createTypedArrayList(Sticker.CREATOR), p.readInt() == 1, p.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerPack>(size)
    }
}
