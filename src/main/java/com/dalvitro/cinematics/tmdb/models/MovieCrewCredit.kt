/*
 * Holds one crew credit of a movie, with Gson filling the constructor fields and body properties
 * from the matching JSON keys. Only the four constructor fields pass through a Parcel, so
 * department, job, character, original title and release date come back at their initial values
 * after parceling. A release date of LocalDate.MIN counts as missing, the same as null.
 */
package com.dalvitro.cinematics.tmdb.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class MovieCrewCredit(
    @field:SerializedName("credit_id") var creditId: String? = "",
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("poster_path") var posterUrl: String? = "",
    @field:SerializedName("title") var title: String? = ""
) : Parcelable {
    /* The department of the crew credit */
    @SerializedName("department")
    var department: String = ""

    /* The original title of the movie */
    @SerializedName("original_title")
    var originalTitle: String = ""

    /* The job of the person */
    @SerializedName("job")
    var job: String = ""

    /* The character of the credit for Actor */
    @SerializedName("character")
    var character: String = ""

    /* The release date of the movie */
    @SerializedName("release_date")
    var releaseDate: LocalDate? = LocalDate.MIN

    /**
     * LocalDate.MIN counts as missing, the same as null.
     */
    val hasReleaseDate: Boolean
        get() = releaseDate != null && releaseDate != LocalDate.MIN

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in the Parcel constructor, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(creditId)
        parcel?.writeInt(id)
        parcel?.writeString(posterUrl)
        parcel?.writeString(title)
    }

    /**
     * For example, a release date of 2010-07-16 gives "2010"; null or LocalDate.MIN gives an empty
     * string.
     */
    fun getReleaseYear(): String {
        return if (releaseDate != null && releaseDate != LocalDate.MIN) {
            releaseDate?.getYear().toString()
        } else {
            ""
        }
    }

    companion object {
        const val BUNDLE_KEY = "MovieCrewCredit"

        @JvmField
        val CREATOR: Parcelable.Creator<MovieCrewCredit> = object : Parcelable.Creator<MovieCrewCredit> {
            override fun createFromParcel(source: Parcel): MovieCrewCredit = MovieCrewCredit(source)
            override fun newArray(size: Int): Array<MovieCrewCredit?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: credit id, id, poster, title.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString()
    )
}
