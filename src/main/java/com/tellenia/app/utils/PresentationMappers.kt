/*
 * Converts user status, user, country, genre, movie and feed data between the domain models and
 * the app's response and presentation models, in both directions. The object holds no state: each
 * function builds a new instance field by field and returns it. Nested values go through sibling
 * functions, so user conversions reach the country and status mappers, and movie conversions reach
 * the genre and rated-user mappers. Arguments left out of a constructor call take that
 * constructor's defaults, so most round trips lose data; for example, a movie's raters come back
 * with only id and image.
 */
package com.tellenia.app.utils

import com.tellenia.app.model.ProgressModel
import com.tellenia.app.model.UserStatusByLevelModel
import com.tellenia.app.model.UserStatusDetailsModel
import com.tellenia.app.model.UserStatusModel
import com.tellenia.app.network.responses.CountryModel
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Genre
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.domain.model.auth.ProfileInfo
import com.tellenia.domain.model.feed.FeedInfo
import com.tellenia.domain.model.movie.RatedMovieUser
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.model.user.UserCountry
import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.model.user.status.Progress
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.model.user.status.UserStatusDetails
import com.tellenia.domain.model.user.status.UserStatusLevel

object PresentationMappers {

    /**
     * A null input gives null. Each available level goes through mapToUserByLevelStatusModel in
     * list order. That function has a nullable result type, so nextLevels is typed as a list of
     * nullable models even when every level is present.
     */
    fun mapToUserStatusDetailModel(userStatusDetails: UserStatusDetails?): UserStatusDetailsModel? {
        if (userStatusDetails == null)
            return null

        val current = mapToUserStatusModel(userStatusDetails.currentStatus)
        val nextLevels = userStatusDetails.availableLevels.map { mapToUserByLevelStatusModel(it) }

        return UserStatusDetailsModel(current, nextLevels)
    }

    /**
     * Name, icon, progress and isNewLevel are passed by position, so their order must match the
     * UserStatusModel constructor. The let only hands params to mapToProgressModel.
     * mapToUserStatus is the reverse step.
     */
    fun mapToUserStatusModel(userStatus: UserStatus) =
        UserStatusModel(
            userStatus.name,
            userStatus.icon,
            userStatus.progress,
            userStatus.isNewLevel,
            userStatus.params.let { progress ->
                mapToProgressModel(progress)
            }
        )

    /**
     * This overload takes a level. The level's id is not carried over, and the progress counters
     * are copied inline in the same order that mapToProgressModel uses.
     */
    fun mapToUserStatusModel(userStatusLevel: UserStatusLevel) =
        UserStatusModel(
            userStatusLevel.name,
            userStatusLevel.icon,
            userStatusLevel.progress,
            userStatusLevel.isNewLevel,
            ProgressModel(
                userStatusLevel.params.ratings,
                userStatusLevel.params.watchListed,
                userStatusLevel.params.reviews,
                userStatusLevel.params.followings,
                userStatusLevel.params.discussionBoards,
                userStatusLevel.params.followers
            )
        )

    /**
     * The six counters are passed by position, from ratings through followers. If two counters
     * share a type, swapping them would still compile but show wrong numbers.
     */
    private fun mapToProgressModel(progress: Progress): ProgressModel {
        return ProgressModel(
            progress.ratings,
            progress.watchListed,
            progress.reviews,
            progress.followings,
            progress.discussionBoards,
            progress.followers
        )
    }

    /**
     * Returns null for a null level. Unlike the UserStatusLevel overload of mapToUserStatusModel,
     * it keeps the id, but it does not pass isNewLevel.
     */
    fun mapToUserByLevelStatusModel(userStatusByLevel: UserStatusLevel?) =
        userStatusByLevel?.let {
            UserStatusByLevelModel(
                userStatusByLevel.id,
                userStatusByLevel.name,
                userStatusByLevel.icon,
                userStatusByLevel.progress,
                userStatusByLevel.params.let { progress ->
                    mapToProgressModel(progress)
                }
            )
        }

    /**
     * A searched user keeps its names, image, follow flag and correlation. userLevel is set to
     * null, and every other field takes the model's default.
     */
    fun mapToRatersUser(searchedUser: SearchedUser) = RatersUserModel(
        id = searchedUser.id,
        username = searchedUser.username,
        firstName = searchedUser.firstName,
        lastName = searchedUser.lastName,
        image = searchedUser.image,
        isFollowing = searchedUser.isFollowing,
        correlation = searchedUser.correlation,
        userLevel = null
    )

    /**
     * A rated-movie user supplies only id and image, so isFollowing is fixed to true.
     * mapToAppMovie sends both rater lists here when their elements are RatedMovieUser, as
     * mapToDomainMovie creates them, so users in who_rated also come out as followed.
     */
    fun mapToRatersUser(ratedMovieUser: RatedMovieUser) = RatersUserModel(
        id = ratedMovieUser.id,
        image = ratedMovieUser.image,
        isFollowing = true,
        userLevel = null,
    )

    /**
     * Selects the same fields as the SearchedUser overload, taken from a UserInfo.
     */
    fun mapToRatersUser(userInfo: UserInfo) = RatersUserModel(
        id = userInfo.id,
        username = userInfo.username,
        firstName = userInfo.firstName,
        lastName = userInfo.lastName,
        image = userInfo.image,
        isFollowing = userInfo.isFollowing,
        correlation = userInfo.correlation,
        userLevel = null
    )

    /**
     * Only identity, email and the email-verified state come from the profile. The follow, block
     * and email-change flags are fixed to false, and refUrl and userLevel are fixed to null.
     */
    fun mapToRatersUser(profileInfo: ProfileInfo): RatersUser = RatersUser(
        id = profileInfo.id,

        email = profileInfo.email,
        username = profileInfo.username,
        firstName = profileInfo.firstName,
        lastName = profileInfo.lastName,
        image = profileInfo.image,
        isFollowing = false,
        refUrl = null,
        userLevel = null,
        isBlocked = false,
        emailVerified = profileInfo.isEmailVerified,
        emailNeedToChange = false
    )

    /**
     * This is the model-to-domain direction. isBlocked == true turns a null flag into false.
     * country and userLevel are converted only when present, through mapToUserCountry and
     * mapToUserStatus. The model's emailChangeNeeded feeds emailNeedToChange.
     */
    fun mapToRatersUser(ratersUserModel: RatersUserModel) = RatersUser(
        id = ratersUserModel.id,
        username = ratersUserModel.username,
        firstName = ratersUserModel.firstName,
        lastName = ratersUserModel.lastName,
        email = ratersUserModel.email,
        image = ratersUserModel.image,
        isFollowing = ratersUserModel.isFollowing,
        refUrl = ratersUserModel.refUrl,
        country = ratersUserModel.country?.let { mapToUserCountry(it) },
        countryCode = ratersUserModel.countryCode,
        correlation = ratersUserModel.correlation,
        userLevel = ratersUserModel.userLevel?.let { mapToUserStatus(it) },
        isBlocked = ratersUserModel.isBlocked == true,
        isTranslationActive = ratersUserModel.isTranslationActive,
        popupShowed = ratersUserModel.popupShowed,
        popupShowedDate = ratersUserModel.popupShowedDate,
        ratingsCount = ratersUserModel.ratingsCount,
        ratingsWithDescriptionCount = ratersUserModel.ratingsWithDescriptionCount,
        watchListCount = ratersUserModel.watchListCount,

        emailVerified = ratersUserModel.emailVerified,
        emailNeedToChange = ratersUserModel.emailChangeNeeded,
        followingsCount = ratersUserModel.followingsCount,
        followersCount = ratersUserModel.followersCount,
        discussionCount = ratersUserModel.discussionCount,
        subscribeType = ratersUserModel.subscribeType,

        proActive = ratersUserModel.proActive,

        androidDevice = ratersUserModel.androidDevice,
        webDevice = ratersUserModel.webDevice,
        iosDevice = ratersUserModel.iosDevice,

        firstProSubscribe = ratersUserModel.firstProSubscribe,
        lastProSubscribe = ratersUserModel.lastProSubscribe,
        nextProAutoSubscribe = ratersUserModel.nextProAutoSubscribe,
        lastProUnsubscribe = ratersUserModel.lastProUnsubscribe,

        personalUrl = ratersUserModel.personalUrl,

        bio = ratersUserModel.bio,
        language = ratersUserModel.language
    )

    /**
     * id, name and code map one to one, and mapToCountryModel is the exact reverse, so these three
     * fields survive a round trip.
     */
    fun mapToUserCountry(country: CountryModel) = UserCountry(
        id = country.id,
        name = country.name,
        code = country.code
    )

    fun mapToCountryModel(country: UserCountry) = CountryModel(
        id = country.id,
        name = country.name,
        code = country.code
    )

    /**
     * A popular user supplies no first or last name, email or country, so those take the model
     * defaults. Its counters, correlation and proActive are kept.
     */
    fun mapToRatersUserModel(popularUser: PopularUser) = RatersUserModel(
        id = popularUser.id,
        username = popularUser.username,
        image = popularUser.image,
        proActive = popularUser.proActive,
        ratingsCount = popularUser.ratingsCount,
        ratingsWithDescriptionCount = popularUser.ratingsWithDescriptionCount,
        correlation = popularUser.correlation,
        isFollowing = popularUser.isFollowing,
    )

    /**
     * This is the domain-to-model counterpart of mapToRatersUser(RatersUserModel). emailVerified
     * and emailNeedToChange are not passed, so after a domain, model, domain round trip they hold
     * the model defaults instead of their original values. isBlocked is copied as is.
     */
    fun mapToRatersUserModel(ratersUser: RatersUser) = RatersUserModel(
        id = ratersUser.id,
        username = ratersUser.username,
        firstName = ratersUser.firstName,
        lastName = ratersUser.lastName,
        email = ratersUser.email,
        image = ratersUser.image,
        isFollowing = ratersUser.isFollowing,
        refUrl = ratersUser.refUrl,
        country = ratersUser.country?.let { mapToCountryModel(it) },
        countryCode = ratersUser.countryCode,
        correlation = ratersUser.correlation,
        userLevel = ratersUser.userLevel?.let { mapToUserStatusModel(it) },
        isBlocked = ratersUser.isBlocked,

        isTranslationActive = ratersUser.isTranslationActive,

        popupShowed = ratersUser.popupShowed,
        popupShowedDate = ratersUser.popupShowedDate,
        ratingsCount = ratersUser.ratingsCount,
        ratingsWithDescriptionCount = ratersUser.ratingsWithDescriptionCount,
        watchListCount = ratersUser.watchListCount,
        proActive = ratersUser.proActive,
        subscribeType = ratersUser.subscribeType,
        androidDevice = ratersUser.androidDevice,
        webDevice = ratersUser.webDevice,
        iosDevice = ratersUser.iosDevice,
        firstProSubscribe = ratersUser.firstProSubscribe,
        lastProSubscribe = ratersUser.lastProSubscribe,
        nextProAutoSubscribe = ratersUser.nextProAutoSubscribe,
        lastProUnsubscribe = ratersUser.lastProUnsubscribe,
        personalUrl = ratersUser.personalUrl,
        bio = ratersUser.bio,
        language = ratersUser.language,
        followersCount = ratersUser.followersCount,
        followingsCount = ratersUser.followingsCount,
        discussionCount = ratersUser.discussionCount,

    )

    /**
     * Both the domain and response packages declare Genre and Movie, so the domain types are
     * written with full package names here and in the movie mappers.
     */
    fun mapToPresentationGenre(genre: com.tellenia.domain.model.movie.Genre) = com.tellenia.app.network.responses.Genre(
        id = genre.id,
        name = genre.name
    )

    /**
     * tmdbId is parsed with toLongOrNull, so "550" gives 550, while an empty or non-numeric id
     * gives null. The two bare nulls fill whichever parameters sit at those positions. Popularity
     * and average rating are narrowed to Float. Rater lists stay null when the domain lists are
     * null.
     */
    fun mapToAppMovie(movie: com.tellenia.domain.model.movie.Movie) = com.tellenia.app.network.responses.Movie(
        id = movie.id,
        tmdb_id = movie.tmdbId.toLongOrNull(),
        imdb_id = movie.imdbId,
        title = movie.title,
        description = movie.description,
        null,
        release_date = movie.releaseDate,
        backdrop = movie.backdrop,
        poster = movie.poster,
        tmdb_popularity = movie.tmdbPopularity.toFloat(),
        status = movie.status,
        null,
        avg_rating = movie.avgRating.toFloat(),
        followers_rating_amount = movie.followersRatingAmount.toLong(),
        followings_who_rated = movie.followingsWhoRated?.map { mapToRatersUser(it) },
        who_rated = movie.otherUsersWhoRated?.map { mapToRatersUser(it) },
        genre = movie.genres.map { mapToPresentationGenre(it) },

        in_my_watch_list = movie.inMyWatchList,
        rated_by_me = movie.ratedByMe
    )

    /**
     * Null strings become empty strings, a null type becomes "MOVIE", and a null rating amount
     * becomes 0. The bare argument fills the parameter at that position. ratingAmount takes avg_rating truncated
     * toward zero, so 4.7 gives 4. A Long amount above Int range wraps on toInt. Rating users keep
     * only id and image.
     */
    fun mapToDomainMovie(movie: com.tellenia.app.network.responses.Movie) = com.tellenia.domain.model.movie.Movie(
        id = movie.id,
        title = movie.title ?: "",
        releaseDate = movie.release_date ?: "",
        poster = movie.poster ?: "",
        backdrop = movie.backdrop ?: "",
        tmdbPopularity = movie.tmdb_popularity.toDouble(),
        avgRating = movie.avg_rating.toDouble(),
        followersRatingAmount = movie.followers_rating_amount?.toInt() ?: 0,
        movie.avg_rating.toDouble(),
        ratingAmount = movie.avg_rating.toInt(),
        tmdbId = movie.tmdb_id?.toString() ?: "",
        imdbId = movie.imdb_id ?: "",
        type = movie.type ?: "MOVIE",
        description = movie.description ?: "",
        status = movie.status ?: "",
        movieUrl = movie.watch_url ?: "",
        genres = movie.genre?.map { com.tellenia.domain.model.movie.Genre(it.id, it.name) } ?: emptyList(),
        followingsWhoRated = movie.followings_who_rated?.map { RatedMovieUser(it.id, it.image) },
        otherUsersWhoRated = movie.who_rated?.map { RatedMovieUser(it.id, it.image) },
        overallRatings = movie.overall_ratings,
        inMyWatchList = movie.in_my_watch_list,
        ratedByMe = movie.rated_by_me
    )

    /**
     * This is the reverse of mapToUserStatusModel(UserStatus). A null name or icon becomes an
     * empty string, so a model whose name is null comes back with name "". params is read without
     * a null check.
     */
    fun mapToUserStatus(userStatusModel: UserStatusModel) = UserStatus(
        name = userStatusModel.name ?: "",
        icon = userStatusModel.icon ?: "",
        isNewLevel = userStatusModel.isNewLevel,
        progress = userStatusModel.progress,
        params = Progress(
            ratings = userStatusModel.params.ratings,
            watchListed = userStatusModel.params.watchListed,
            reviews = userStatusModel.params.reviews,
            followings = userStatusModel.params.followings,
            discussionBoards = userStatusModel.params.discussionBoards,
            followers = userStatusModel.params.followers
        )
    )

    /**
     * A null commentId becomes -1. The domain type is passed as type, the feed URL as ref_url.
     */
    fun mapToFeedResponseData(feedInfo: FeedInfo) = FeedResponseData(
        id = feedInfo.id,
        type = feedInfo.type,
        ref_url = feedInfo.feedUrl,
        comment_id = feedInfo.commentId ?: -1,
    )
}
