package com.valmerix.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances without calling this constructor when no no-arg constructor exists, so
 * these defaults apply only to Kotlin callers; absent JSON keys leave fields null, or 0 for the
 * non-null Int fields slideId and slideType.
 */
data class FlashCardSlidesRecord (
    @SerializedName("ansType") val ansType : Int? = 0,
    @SerializedName("conGuid") val conGuid : String? = "",
    @SerializedName("conId") val conId : Int? = 0,
    @SerializedName("correctAns") val correctAns : String?="",
    @SerializedName("createdDateTime") val createdDateTime : Long? = 0L,
    @SerializedName("id") val id : String? = "",
    @SerializedName("lastSlideUpdateTime") val lastSlideUpdateTime : Long? = 0L,
    @SerializedName("numberOfOption") val numberOfOption : Int? = 0,
    @SerializedName("opt1") val opt1 : String?="",
    @SerializedName("opt2") val opt2 : String?="",
    @SerializedName("opt3") val opt3 : String?="",
    @SerializedName("opt4") val opt4 : String?="",
    @SerializedName("opt5") val opt5 : String?="",
    @SerializedName("order") val order : Int? = 0,
    @SerializedName("questionText") val questionText : String?="",
    @SerializedName("slideId") val slideId : Int = 0,
    @SerializedName("slideType") val slideType : Int = 1,
    @SerializedName("sol") val sol : String?="",
    @SerializedName("textDescription") val textDescription : String?,
    @SerializedName("theme") val theme : String?=null
) {
    /** A slide that is only text: the deck's title slide or the "Loader" slide. */
    constructor(textDescription: String?) : this(ansType = 0, textDescription = textDescription)

    // The flash card screen reads the correct option and the answer type under these names.
    val answer: String? get() = correctAns
    val questionType: Int? get() = ansType
    // The flash card option listeners read the options, answer and solution through these getters.
    @JvmName("readOpt1") fun getOpt1(): String? = opt1
    @JvmName("readOpt2") fun getOpt2(): String? = opt2
    @JvmName("readOpt3") fun getOpt3(): String? = opt3
    @JvmName("readOpt4") fun getOpt4(): String? = opt4
    @JvmName("readOpt5") fun getOpt5(): String? = opt5
    @JvmName("readCorrectAns") fun getCorrectAns(): String? = correctAns
    @JvmName("readSol") fun getSol(): String? = sol
}
