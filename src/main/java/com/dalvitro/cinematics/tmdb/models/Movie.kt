/*
 * A movie record that Gson fills from JSON keys, passed between Android components as a
 * Parcelable, with getters that turn credits, release certifications and watch providers into
 * display values. Most date and rating getters filter releases.certifications by the device
 * locale's country, fall back to the "US" entries, and use LocalDate.MIN as the "no date" value.
 * digitalReleaseDate, dvdReleaseDate, englishReleaseYear and theatricalReleaseDate keep their
 * first computed result in the matching underscore field. Parceling keeps only id, title, poster
 * path and release date, so writeToParcel and the Parcel constructor must stay in the same order.
 */
package com.dalvitro.cinematics.tmdb.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Only these four constructor properties go through a Parcel; every property declared in the body
 * comes back at its default after unparceling.
 */
class Movie(
    @SerializedName("id")
    var id:Int = 0,
    @SerializedName("title")
    var title:String? = "",
    @SerializedName("poster_path")
    var posterImagePath:String? = "",
    @SerializedName("release_date")
    var releaseDate:LocalDate = LocalDate.MIN) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: int, string, string, date string.
     * writeToParcel always writes a date string, so parse is never given null from that path.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        LocalDate.parse(source.readString())
    )

    /**
     * Replaces a null release date with the LocalDate.MIN value that hasReleaseDate and
     * releaseYear test for.
     */
    init{
        if(releaseDate == null){
            releaseDate = LocalDate.MIN
        }
    }

    @SerializedName("belongs_to_collection")
    var collection:BelongsToCollection = BelongsToCollection()
    @SerializedName("adult")
    var isAdult:Boolean = false
    @SerializedName("backdrop_path")
    var backdropImagePath:String = ""

    @SerializedName("budget")
    var budget:Double = 0.0
    @SerializedName("genres")
    var genres:List<Genre> = listOf()
    @SerializedName("genre_ids")
    var genreIds:IntArray = intArrayOf()

    @SerializedName("original_title")
    var originalTitle:String = ""
    @SerializedName("original_language")
    var originalLanguage:String? = ""
    @SerializedName("homepage")
    var homepage:String? = ""
    @SerializedName("overview")
    var overview:String? = ""
    @SerializedName("popularity")
    var popularity:Float = 0F

    @SerializedName("imdb_id")
    var imdbId:String = ""
    @SerializedName("tagline")
    var tagline:String = ""

    @SerializedName("revenue")
    var revenue:Double = 0.0
    @SerializedName("runtime")
    var runtime:Int = 0

    @SerializedName("vote_average")
    var voteAverage:Float = 0F
    @SerializedName("vote_count")
    var voteCount:Float = 0F

    @SerializedName("status")
    var status:String = ""
    @SerializedName("video")
    var hasVideo:Boolean = false
    @SerializedName("images")
    var images:Images = Images()
    @SerializedName("trailers")
    var trailers:MovieTrailers = MovieTrailers()
    @SerializedName("credits")
    var credits:Credits = Credits()

    @SerializedName("release_dates")
    var releases:MovieCertifications = MovieCertifications()
    @SerializedName("production_companies")
    var productionCompanies:List<ProductCompany> = listOf()

    @SerializedName("watch/providers")
    var watchProviders:WatchProviders = WatchProviders()

    companion object {
        const val BUNDLE_KEY = "moovie"
        const val MOVIE_URL = "https://www.themoviedb.org/movie/%s"

        // Android looks up this static CREATOR field, which @JvmField exposes without a getter, to
        // rebuild a Movie through the Parcel constructor.
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = object : Parcelable.Creator<Movie> {
            override fun createFromParcel(source: Parcel): Movie = Movie(source)
            override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
        }
    }
    /**
     * Returns the first crew member whose job is exactly "Director", or null when the crew is
     * empty or none matches.
     */
    val director:Crew?
        get(){
            if(credits.crew.isEmpty()) return null
            return credits.crew.filter { it.job == "Director" }.firstOrNull()
        }
    /**
     * Joins every director's name, for example "A, B"; an empty crew gives null, but a crew
     * without directors gives an empty string.
     */
    val directors:String?
        get(){
            if(credits.crew.isEmpty()) return null
            return credits.crew.filter { it.job == "Director" }.map { it.name }.joinToString(", ")
        }

    /**
     * An unset date gives "" instead of a year like -999999999.
     */
    val releaseYear:String
    get(){
        if(releaseDate != null && releaseDate != LocalDate.MIN) return releaseDate.year.toString()
        return ""
    }
    /**
     * The US currency format with minimumFractionDigits 0 drops ".00", so 1500000.0 becomes
     * "$1,500,000" while 1234.5 becomes "$1,234.5".
     */
    val friendlyBudget:String
        get(){
            val instance = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
            instance.minimumFractionDigits = 0
            return instance.format(budget)
        }
    val friendlyRevenue:String
        get(){
            val instance = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
            instance.minimumFractionDigits = 0
            return instance.format(revenue)
        }
    /**
     * Ids for which the lookup returns null are dropped, so [28, 99999] gives just the name for 28
     * when 99999 has no entry.
     */
    val genresById:String
    get(){
        if(genreIds.isEmpty()) return ""
        return genreIds.map { Genre.MovieGenres.get(it, null) }.filterNotNull().joinToString(", ")
    }

    val genreNames:String
    get(){
        if(genres.isEmpty()) return ""
        return genres.map { it.name }.joinToString(", ")
    }

    fun hasReleaseDate():Boolean{
        return releaseDate != LocalDate.MIN
    }
    fun hasBudget():Boolean{
        return budget > 0
    }
    fun hasRevenue():Boolean{
        return revenue > 0
    }
    /**
     * Reading dvdReleaseDate here runs and caches the type 5 lookup.
     */
    fun hasDvdReleaseDate():Boolean{
        return dvdReleaseDate != LocalDate.MIN
    }

    // Certifications
    var _digitalReleaseDate:LocalDate? = null
    /**
     * Type 4 lookup, cached after the first read; getReleaseByType never returns null, so even a
     * LocalDate.MIN result is kept until _digitalReleaseDate is cleared.
     */
    var digitalReleaseDate:LocalDate? = null
    get(){
        if(_digitalReleaseDate == null) _digitalReleaseDate = getReleaseByType(4)
        return _digitalReleaseDate
    }
    var _dvdReleaseDate:LocalDate? = null
    /**
     * Type 5 lookup, cached the same way as digitalReleaseDate.
     */
    var dvdReleaseDate:LocalDate? = null
        get(){
            if(_dvdReleaseDate == null) _dvdReleaseDate = getReleaseByType(5)
            return _dvdReleaseDate
        }

    var _englishReleaseYear:LocalDate? = null
    /**
     * Takes the earliest US release of type 1 or 3: US type 3 on 2020-05-01 and type 1 on
     * 2020-04-20 give 2020-04-20.
     */
    var englishReleaseYear:LocalDate? = null
        get(){
            if(_englishReleaseYear == null) {
                _englishReleaseYear = releases.certifications
                    .filter { it.iso == "US" }
                    .flatMap {
                        it.releaseDates.filter { it.type == 1 || it.type == 3 }
                    }
                    .map { it.releaseDate.toLocalDate() }
                    .sortedWith(compareBy<LocalDate> { it })
                    .firstOrNull()
                // Falls back to releaseDate; if that is also unset the field stays null and the
                // search runs again on the next read.
                if(_englishReleaseYear == null && releaseDate != LocalDate.MIN) _englishReleaseYear = releaseDate
            }
            return _englishReleaseYear
        }

    var _theatricalReleaseDate:LocalDate? = null
    var theatricalReleaseDate:LocalDate? = null
        get(){
            // Uses the first type 3 date for the locale's country when it exists and is not
            // LocalDate.MIN; the else branches below handle the fallbacks.
            if(_theatricalReleaseDate == null){
                val locale = Locale.getDefault().country
                val allPrimaryReleaseDate = releases.certifications
                    .filter { it.iso == locale}
                    .flatMap { it.releaseDates }
                val primaryReleaseDates =  allPrimaryReleaseDate
                    .filter { it.type == 3 }
                    .map { it.releaseDate.toLocalDate() }
                val releaseDate = primaryReleaseDates.firstOrNull()
                if(releaseDate == null || releaseDate == LocalDate.MIN){
                    // Second choice: a certification whose code matches originalLanguage, ignoring
                    // case, and has a type 3 entry; the last such date is taken.
                    val hasOriginal = releases.certifications
                        .any { it.iso.equals(originalLanguage,true) && it.releaseDates.any { r -> r.type == 3} }
                    if(hasOriginal){
                        _theatricalReleaseDate = releases.certifications
                            .filter { it.iso.equals(originalLanguage,true)  }
                            .flatMap {
                                it.releaseDates
                            }
                            .filter { it.type == 3 }
                            .map { it.releaseDate.toLocalDate() }.last()
                    }
                    else{
                        // Third choice: if any locale entry has a date other than MIN, the last
                        // locale entry is used whatever its type.
                        val any = allPrimaryReleaseDate.any { it.releaseDate != LocalDate.MIN }
                        if(any) _theatricalReleaseDate = allPrimaryReleaseDate.last().releaseDate.toLocalDate()
                        else{
                            // Last choice: the first US type 3 date, else LocalDate.MIN, which is
                            // then cached like any other result.
                            val primaryDates =  releases.certifications
                                .filter { it.iso == "US"}
                                .flatMap { it.releaseDates }
                                .filter { it.type == 3 }
                                .map { it.releaseDate.toLocalDate() }
                            val defaultReleaseate = primaryDates.firstOrNull()
                            if(defaultReleaseate != null && defaultReleaseate != LocalDate.MIN) _theatricalReleaseDate = defaultReleaseate
                            else _theatricalReleaseDate = LocalDate.MIN
                        }
                    }
                }else{
                    _theatricalReleaseDate = releaseDate
                }
            }
            return _theatricalReleaseDate
        }

    // Release of the given type for the current locale, then the US, else LocalDate.MIN
    fun getReleaseByType(type:Int):LocalDate{
        // Only the first matching entry per country is checked; if the locale's first type 3 date
        // is MIN, the US list is tried rather than later locale entries.
        val locale = Locale.getDefault().country
        val releaseDate = releases.certifications
            .filter { it.iso == locale }
            .flatMap { it.releaseDates }
            .filter { it.type == type }
            .map { it.releaseDate.toLocalDate() }
            .firstOrNull()
        if(releaseDate != null && releaseDate != LocalDate.MIN) return releaseDate
        val defaultReleaseDate = releases.certifications
            .filter { it.iso == "US" }
            .flatMap { it.releaseDates }
            .filter { it.type == type }
            .map { it.releaseDate.toLocalDate() }
            .firstOrNull()
        if(defaultReleaseDate != null && defaultReleaseDate != LocalDate.MIN) return defaultReleaseDate
        return LocalDate.MIN
    }

    /**
     * Recomputed on every read; the setter's value is never returned.
     */
    var rating:String? = null
    get(){
        val locale = Locale.getDefault().country
        val rateString = releases.certifications
            .filter{ it.iso == locale }
            .flatMap { it.releaseDates }
            .filter{ it.type == 3 }
            .map { it.certification }.firstOrNull()
        // First choice: the certification on the locale's first type 3 release, when it is
        // non-empty.
        if(rateString?.length != null && rateString.length > 0) return  rateString
        // release dates for the current locale
        val releaseDates = releases.certifications.filter{it.iso == locale}
            .flatMap { it.releaseDates }
        // Second choice: the last locale release of any type with a non-empty certification.
        if(releaseDates.any{ !it.certification.isNullOrEmpty() }){
            // a localized release date carries a certification
            return  releaseDates.last { !it.certification.isNullOrEmpty() }.certification ?: ""
        }
        // empty. So grab the default
        val rating = releases.certifications.filter{it.iso == "US"}
            .flatMap { it.releaseDates }
            .filter{ it.type == 3 }
            .map { it.certification }.firstOrNull() ?: ""
        return rating
    }


    /**
     * Locale entries come first, then US entries; building the list also writes country onto the
     * shared ReleaseDate objects, which changes them for every other reader.
     */
    var releaseDatesByLocale:List<ReleaseDate> = listOf()
    get(){
        val locale = Locale.getDefault().country
        val releaseDatesList = mutableListOf<ReleaseDate>()
        releases.certifications
            .filter { it.iso == locale }
            .flatMap {
                it.releaseDates.forEach {
                    it.country = locale
                }
                it.releaseDates
            }
            .toCollection(releaseDatesList)

        // fallback to the US
        if(locale !== "US"){
            releases.certifications
                .filter { it.iso == "US" }
                .flatMap {
                    it.releaseDates.forEach {
                        it.country = "US"
                    }
                    it.releaseDates
                }
                .toCollection(releaseDatesList)
        }

        return releaseDatesList.toList()
    }
    /**
     * Picks the device country's providers, or an empty WatchProviderLocale when that country has
     * no entry.
     */
    var watchProvidersLocale:WatchProviderLocale = WatchProviderLocale()
    get(){
        val locale = Locale.getDefault().country
        return watchProviders.results.get(locale) ?: WatchProviderLocale()
    }

    /**
     * Must write in the same order the Parcel constructor reads. Both branches write the date's
     * string form, because an unset releaseDate already equals LocalDate.MIN.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(id)
        parcel?.writeString(title)
        parcel?.writeString(posterImagePath)
        parcel?.writeString(if(hasReleaseDate()) releaseDate.toString() else LocalDate.MIN.toString())
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
