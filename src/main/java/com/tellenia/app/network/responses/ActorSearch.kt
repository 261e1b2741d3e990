/*
 * Carries an actor's profile details plus optional roles and movies, and converts them to and from
 * a Parcel. Each nullable number is written as a presence flag, 0 for null and 1 for present,
 * followed by the value only when present. The movie list is written as a flag, then a count, then
 * each Movie's own parcel data. createFromParcel reads in exactly the order written, since any
 * shift would misread every later field.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActorSearch(
    var id: Long,
    var name: String,
    var profile_path: String,
    var tmdb_popularity: Float,
    var biography: String? = "",
    val place_of_birth: String? = null,
    val gender: Int? = null,
    val imdb_id: Int? = null,
    val deathday: Long? = null,
    val birthday: Long? = null,
    var roles: List<String>? = null,
    @SerializedName("movies")
    val _movies: List<Movie>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(profile_path)
        parcel.writeFloat(tmdb_popularity)
        // writeString accepts null here, and createFromParcel reads these two back without !!, so
        // null survives the round trip.
        parcel.writeString(biography)
        parcel.writeString(place_of_birth)
        // For example, gender 2 writes 1 then 2, while a null gender writes only 0, so the reader
        // decides from the flag whether to read a value at all.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        }
        if (imdb_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imdb_id)
        }
        if (deathday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deathday)
        }
        if (birthday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthday)
        }
        // No flag is needed here: writeStringList records a null list itself, and
        // createStringArrayList returns null for it.
        parcel.writeStringList(roles)
        if (_movies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many Movie records to pull.
            parcel.writeInt(_movies.size)
            // Each Movie writes inline into the same parcel, so Movie's reader must consume
            // exactly what its writer wrote, or the fields after it are misaligned.
            _movies.forEach { movie -> movie.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActorSearch> {
        override fun createFromParcel(parcel: Parcel): ActorSearch {
            return ActorSearch(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                profile_path = parcel.readString()!!,
                tmdb_popularity = parcel.readFloat(),
                biography = parcel.readString(),
                place_of_birth = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else parcel.readInt(),
                imdb_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                deathday = if (parcel.readInt() == 0) null else parcel.readLong(),
                birthday = if (parcel.readInt() == 0) null else parcel.readLong(),
                roles = parcel.createStringArrayList(),
                _movies = if (parcel.readInt() != 0) {
                    // The size read here is the count written ahead of the items, and it is also
                    // used to presize the list.
                    val size = parcel.readInt()
                    val movies = ArrayList<Movie>(size)
                    repeat(size) {
                        movies.add(Movie.CREATOR.createFromParcel(parcel))
                    }
                    movies
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<ActorSearch?> {
            return arrayOfNulls(size)
        }
    }

}
