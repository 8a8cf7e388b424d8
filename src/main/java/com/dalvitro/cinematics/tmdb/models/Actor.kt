package com.dalvitro.cinematics.tmdb.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.StringUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Only the five constructor fields survive parceling. Character, Biography, the dates, the credits
 * and the other body properties come back with their defaults.
 */
data class Actor(
    @field:SerializedName("cast_id") var castId: Int? = -1,
    @field:SerializedName("credit_id") var creditId: String? = "",
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("name") var name: String? = "",
    @field:SerializedName("profile_path") var posterPath: String? = ""
) : Parcelable {
    /* Character as played in the movie */
    @SerializedName("character")
    var character: String = ""

    /* Description of the person */
    @SerializedName("biography")
    var biography: String = ""

    /* Date of birth of the actor */
    @SerializedName("birthday")
    var birthday: LocalDate? = LocalDate.MIN

    /* If actor is dead, date of death. */
    @SerializedName("deathday")
    var deathday: LocalDate? = LocalDate.MIN

    /* IMDb ID of the actor */
    @SerializedName("imdb_id")
    var imdbId: String = ""

    /* Location of birth of the actor */
    @SerializedName("place_of_birth")
    var birthPlace: String = ""

    /* Homepage of the actor */
    @SerializedName("homepage")
    var homepage: String? = ""

    /* Sets of images of the actor */
    @SerializedName("images")
    var images: ActorImages = ActorImages()

    /* Tagged images */
    @SerializedName("tagged_images")
    var taggedImages: ActorTaggedImages = ActorTaggedImages()

    /* Movie acting/crew credits */
    @SerializedName("movie_credits")
    var credits: ActorCredits<MovieCredit, MovieCrewCredit> = ActorCredits()

    /* Tv acting/crew credits */
    @SerializedName("tv_credits")
    var tvCredits: ActorCredits<TvShowCredit, TvShowCrewCredit> = ActorCredits()

    /* Popularity of the actor on TMDb */
    @SerializedName("popularity")
    var popularity: Double = 0.0

    /* Also known as */
    @SerializedName("also_known_as")
    var alsoKnownAs: List<String> = emptyList()

    /**
     * Null, not an empty string, when Birthday is null or LocalDate.MIN.
     */
    val age: CharSequence?
        get() = if (hasBirthday()) {
            DateHelper.getAge(birthday, deathday).toString()
        } else {
            null
        }

    val formattedBirthday: CharSequence
        get() = getFormattedDate(birthday)

    val formattedBirthplace: CharSequence
        get() {
            if (!StringUtils.isNullOrEmpty(birthPlace)) {
                // Turn " -" separators into comma separators
                return Regex(" -").replace(birthPlace, ", ")
            }
            return ""
        }

    val formattedDeathday: CharSequence
        get() = getFormattedDate(deathday)

    /**
     * The image whose url equals PosterPath is left out, so the current profile picture is not
     * listed twice.
     */
    val profiles: List<String>
        get() = images.profiles
            .filterNot { it.imageUrl == posterPath }
            .map { it.imageUrl }

    /**
     * Keeps only cast entries with a release date, newest first.
     */
    val sortedCredits: List<MovieCredit>
        get() = credits.cast.filter { it.hasReleaseDate }.sortedByDescending { it.releaseDate }

    val sortedCrewCredits: List<MovieCrewCredit>
        get() {
            // Entries whose ReleaseDate is LocalDate.MIN are dropped, but a null ReleaseDate is kept.
            // groupBy keeps list order, so a movie credited twice (say director and writer) keeps
            // only its first listed job.
            return credits.crew
                .filterNot { it.releaseDate == LocalDate.MIN }
                .groupBy { it.id }
                .map { it.value.first() }
                .sortedByDescending { it.releaseDate }
        }

    val thumbnails: List<String>
        get() = images.profiles
            .filterNot { it.imageUrl == posterPath }
            .map { it.imageUrl }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the Parcel constructor. CastId and CreditId must be non-null
     * here. A null parcel writes nothing.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(castId!!)
        parcel?.writeString(creditId!!)
        parcel?.writeInt(this.id)
        parcel?.writeString(name)
        parcel?.writeString(posterPath)
    }

    fun getFormattedDate(date: LocalDate?): CharSequence {
        // Both null and LocalDate.MIN give an empty string.
        return if (date != null && date != LocalDate.MIN) {
            date.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
        } else {
            ""
        }
    }

    fun hasBiography(): Boolean = !StringUtils.isNullOrEmpty(biography)

    fun hasBirthday(): Boolean = birthday != null && birthday != LocalDate.MIN

    fun hasBirthplace(): Boolean = !StringUtils.isNullOrEmpty(birthPlace)

    fun hasDeathDay(): Boolean = deathday != null && deathday != LocalDate.MIN

    companion object {
        const val BUNDLE_KEY = "Actor"

        @JvmField
        val CREATOR: Parcelable.Creator<Actor> = object : Parcelable.Creator<Actor> {
            override fun createFromParcel(source: Parcel): Actor = Actor(source)
            override fun newArray(size: Int): Array<Actor?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes: CastId, CreditId, Id, Name, PosterPath.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString()
    )
}
