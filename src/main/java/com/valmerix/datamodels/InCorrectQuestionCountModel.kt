/*
 * Passes a has-questions flag and a question count between Android components as a Parcelable.
 * writeToParcel stores hasQues as the int 1 or 0, followed by qCount.
 */
package com.valmerix.datamodels

import android.os.Parcel
import android.os.Parcelable

data class InCorrectQuestionCountModel(
    val hasQues: Boolean,
    private val qCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasQues) 1 else 0)
        out.writeInt(qCount)
    }

    companion object CREATOR : Parcelable.Creator<InCorrectQuestionCountModel> {
        override fun createFromParcel(parcel: Parcel): InCorrectQuestionCountModel {
            // The arguments read in writeToParcel's order: the first int becomes hasQues (any
            // nonzero is true), and the second becomes qCount.
            return InCorrectQuestionCountModel(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<InCorrectQuestionCountModel?> {
            return arrayOfNulls(size)
        }
    }
}
