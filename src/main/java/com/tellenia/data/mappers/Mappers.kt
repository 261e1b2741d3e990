/*
 * Converts data between three layers: network response objects, domain models and local database
 * entities. One stateless object holds plain functions. Response-to-domain mappers turn many
 * nullable fields into defaults: "" for strings, false for flags, 0 for counts. Domain-to-entity
 * and entity-to-domain mappers copy fields for storage and for reading back. Several mappers nest:
 * movie, follow and discussion results call mapToUserStatus for an embedded status; ratings and
 * notifications call mapToUserInfo; raters users combine country and status mappers. Nothing is
 * shared between calls, so they can run in any order.
 */
package com.tellenia.data.mappers

import com.tellenia.data.entity.local.ProgressEntity
import com.tellenia.data.entity.local.UserCountryEntity
import com.tellenia.data.entity.local.UserProfileEntity
import com.tellenia.data.entity.local.UserProgressEntity
import com.tellenia.data.entity.local.UserStatusEntity
import com.tellenia.data.entity.local.UserStatusLevelEntity
import com.tellenia.data.entity.request.FacebookFriendRequestBody
import com.tellenia.data.entity.response.auth.AuthResponse
import com.tellenia.data.entity.response.auth.ProfileInfoResponse
import com.tellenia.data.entity.response.auth.ResetPasswordResponse
import com.tellenia.data.entity.response.auth.VerifyEmailResponse
import com.tellenia.data.entity.response.facebook.FacebookFriendResponse
import com.tellenia.data.entity.response.facebook.FacebookProfileResponse
import com.tellenia.data.entity.response.genre.SearchGenreResponse
import com.tellenia.data.entity.response.movie.LikeMovieRatingResponse
import com.tellenia.data.entity.response.movie.OnboardingMovieResponse
import com.tellenia.data.entity.response.movie.RateMovieResponse
import com.tellenia.data.entity.response.movie.SearchMovieItemResponse
import com.tellenia.data.entity.response.movie.StartDiscussionResponse
import com.tellenia.data.entity.response.movie.UpdateWatchListResponse
import com.tellenia.data.entity.response.notification.FeedInfoResponse
import com.tellenia.data.entity.response.notification.NotificationResponse
import com.tellenia.data.entity.response.rating.RatingResponse
import com.tellenia.data.entity.response.user.CountryResponse
import com.tellenia.data.entity.response.user.FacebookUserResponse
import com.tellenia.data.entity.response.user.FollowUserResponse
import com.tellenia.data.entity.response.user.PopularUserResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import com.tellenia.data.entity.response.user.SearchedUserResponse
import com.tellenia.data.entity.response.user.UserInfoResponse
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse
import com.tellenia.data.entity.response.user.status.UserStatusByLevelResponse
import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.model.auth.ProfileInfo
import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.model.auth.VerifyEmailResult
import com.tellenia.domain.model.discussion.LikeMovieDiscussionResult
import com.tellenia.domain.model.facebook.FacebookFriend
import com.tellenia.domain.model.facebook.FacebookProfile
import com.tellenia.domain.model.feed.FeedInfo
import com.tellenia.domain.model.genre.SearchGenre
import com.tellenia.domain.model.movie.OnboardingMovie
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.SearchMovieItem
import com.tellenia.domain.model.movie.StartDiscussionResult
import com.tellenia.domain.model.movie.UpdateWatchListResult
import com.tellenia.domain.model.notification.Notification
import com.tellenia.domain.model.rating.LikeMovieRatingResult
import com.tellenia.domain.model.rating.Rating
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.model.user.UserCountry
import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.model.user.status.Progress
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.model.user.status.UserStatusLevel

/**
 * A Kotlin object has one instance, and this one has no fields, so each function's result depends
 * only on its argument. Several names are overloaded, for example mapToUserStatus and
 * mapToRatersUser, and Kotlin picks the overload from the argument's static type. Renaming or
 * retyping a parameter can therefore quietly send a nested call to a different overload.
 */
object Mappers {

    /**
     * Maps the API status into the domain model and fills every nullable field. The params block
     * is read with safe calls, so a missing params object gives a Progress whose six counts are
     * all 0 instead of failing. Example: name null, icon null, isNewLevel null, progress null and
     * params null give UserStatus("", "", false, 1, Progress(0, 0, 0, 0, 0, 0)).
     */
    fun mapToUserStatus(userStatusApiResponse: UserStatusApiResponse): UserStatus {
        // Progress alone falls back to 1, while every count inside params falls back to 0; keep
        // these two defaults apart when editing.
        return UserStatus(
            name = userStatusApiResponse.name ?: "",
            icon = userStatusApiResponse.icon ?: "",
            isNewLevel = userStatusApiResponse.isNewLevel ?: false,
            progress = userStatusApiResponse.progress ?: 1,
            params = Progress(
                ratings = userStatusApiResponse.params?.ratings ?: 0,
                watchListed = userStatusApiResponse.params?.watchListed ?: 0,
                reviews = userStatusApiResponse.params?.reviews ?: 0,
                followings = userStatusApiResponse.params?.followings ?: 0,
                discussionBoards = userStatusApiResponse.params?.discussionBoards ?: 0,
                followers = userStatusApiResponse.params?.followers ?: 0
            )
        )
    }

    /**
     * Copies a domain status into the stored entity with no defaults. params is read without a
     * safe call, so the domain UserStatus always carries a Progress, and the stored
     * UserProgressEntity gets all six counts.
     */
    fun mapToUserStatusEntity(userStatus: UserStatus): UserStatusEntity {
        // Field names match one to one with mapToUserStatus(UserStatusEntity), so a status saved
        // here and read back through that overload returns the same values.
        return UserStatusEntity(
            name = userStatus.name,
            icon = userStatus.icon,
            isNewLevel = userStatus.isNewLevel,
            progress = userStatus.progress,
            params = UserProgressEntity(
                ratings = userStatus.params.ratings,
                watchListed = userStatus.params.watchListed,
                reviews = userStatus.params.reviews,
                followings = userStatus.params.followings,
                discussionBoards = userStatus.params.discussionBoards,
                followers = userStatus.params.followers
            )
        )
    }

    /**
     * Reverse of mapToUserStatusEntity: it reads the stored params without a safe call, so a
     * stored status must hold a params object. It copies the four top-level fields and six counts
     * back unchanged.
     */
    fun mapToUserStatus(userStatusEntity: UserStatusEntity): UserStatus {
        return UserStatus(
            name = userStatusEntity.name,
            icon = userStatusEntity.icon,
            isNewLevel = userStatusEntity.isNewLevel,
            progress = userStatusEntity.progress,
            params = Progress(
                ratings = userStatusEntity.params.ratings,
                watchListed = userStatusEntity.params.watchListed,
                reviews = userStatusEntity.params.reviews,
                followings = userStatusEntity.params.followings,
                discussionBoards = userStatusEntity.params.discussionBoards,
                followers = userStatusEntity.params.followers
            )
        )
    }

    /**
     * Maps one status level from the server. id, name, icon and progress are copied as given.
     * isNewLevel is fixed to false whatever the server sent. A missing params gives all six counts
     * 0, as in mapToUserStatus.
     */
    fun mapToUserStatusByLevel(userStatusByLevelResponse: UserStatusByLevelResponse): UserStatusLevel {
        return UserStatusLevel(
            id = userStatusByLevelResponse.id,
            name = userStatusByLevelResponse.name,
            icon = userStatusByLevelResponse.icon,
            progress = userStatusByLevelResponse.progress,
            isNewLevel = false,
            params = Progress(
                ratings = userStatusByLevelResponse.params?.ratings ?: 0,
                watchListed = userStatusByLevelResponse.params?.watchListed ?: 0,
                reviews = userStatusByLevelResponse.params?.reviews ?: 0,
                followings = userStatusByLevelResponse.params?.followings ?: 0,
                discussionBoards = userStatusByLevelResponse.params?.discussionBoards ?: 0,
                followers = userStatusByLevelResponse.params?.followers ?: 0
            )
        )
    }

    /**
     * Same shape as the response overload, but it reads a stored UserStatusLevelEntity. Its params
     * is also read with safe calls, so a stored level with no params gives zero counts. isNewLevel
     * is again forced to false.
     */
    fun mapToUserStatusByLevel(userStatusByLevelEntity: UserStatusLevelEntity): UserStatusLevel {
        return UserStatusLevel(
            id = userStatusByLevelEntity.id,
            name = userStatusByLevelEntity.name,
            icon = userStatusByLevelEntity.icon,
            progress = userStatusByLevelEntity.progress,
            isNewLevel = false,
            params = Progress(
                ratings = userStatusByLevelEntity.params?.ratings ?: 0,
                watchListed = userStatusByLevelEntity.params?.watchListed ?: 0,
                reviews = userStatusByLevelEntity.params?.reviews ?: 0,
                followings = userStatusByLevelEntity.params?.followings ?: 0,
                discussionBoards = userStatusByLevelEntity.params?.discussionBoards ?: 0,
                followers = userStatusByLevelEntity.params?.followers ?: 0
            )
        )
    }

    /**
     * Stores a domain level. The entity receives no isNewLevel, so reading it back through
     * mapToUserStatusByLevel gives false whatever the domain object held.
     */
    fun mapToUserStatusByLevelEntity(userStatusByLevel: UserStatusLevel): UserStatusLevelEntity {
        // The counts go into ProgressEntity here, while mapToUserStatusEntity uses
        // UserProgressEntity. These are separate stored types, so a change to the count fields
        // must be made in both.
        return UserStatusLevelEntity(
            id = userStatusByLevel.id,
            name = userStatusByLevel.name,
            icon = userStatusByLevel.icon,
            progress = userStatusByLevel.progress,
            params = ProgressEntity(
                ratings = userStatusByLevel.params.ratings,
                watchListed = userStatusByLevel.params.watchListed,
                reviews = userStatusByLevel.params.reviews,
                followings = userStatusByLevel.params.followings,
                discussionBoards = userStatusByLevel.params.discussionBoards,
                followers = userStatusByLevel.params.followers
            )
        )
    }

    /**
     * ratedByMe and refUrl are copied without defaults. The embedded userStatus is mapped only
     * when the response has one; otherwise it stays null instead of becoming a defaulted status.
     */
    fun mapToRateMovieResult(rateMovieResponse: RateMovieResponse): RateMovieResult {
        return RateMovieResult(
            ratedByMe = rateMovieResponse.ratedByMe,
            refUrl = rateMovieResponse.refUrl,
            userStatus = rateMovieResponse.userStatus?.let { mapToUserStatus(it) }
        )
    }

    /**
     * liked falls back to false and likes to 0L, a Long. Example: id 5, liked null and likes null
     * give LikeMovieRatingResult(5, false, 0). The id is copied unchanged.
     */
    fun mapToLikeMovieRatingResult(likeMovieRatingResponse: LikeMovieRatingResponse): LikeMovieRatingResult {
        return LikeMovieRatingResult(
            id = likeMovieRatingResponse.id,
            liked = likeMovieRatingResponse.liked ?: false,
            likes = likeMovieRatingResponse.likes ?: 0L
        )
    }
    /**
     * Reads the same LikeMovieRatingResponse type and uses the same defaults as
     * mapToLikeMovieRatingResult, but builds the discussion model. If one mapper's defaults
     * change, check the other.
     */
    fun mapToLikeMovieDiscussionResult(likeMovieRatingResponse: LikeMovieRatingResponse): LikeMovieDiscussionResult {
        return LikeMovieDiscussionResult(
            id = likeMovieRatingResponse.id,
            liked = likeMovieRatingResponse.liked ?: false,
            likes = likeMovieRatingResponse.likes ?: 0L
        )
    }

    /**
     * inMyWatchList is copied with no default. The status is mapped only when present, as in the
     * other result mappers.
     */
    fun mapToUpdateWatchListResult(updateWatchListResponse: UpdateWatchListResponse): UpdateWatchListResult {
        return UpdateWatchListResult(
            inMyWatchList = updateWatchListResponse.inMyWatchList,
            userStatus = updateWatchListResponse.userStatus?.let { mapToUserStatus(it) }
        )
    }

    /**
     * success, refUrl and discussionId are copied as given. A nested status is converted through
     * mapToUserStatus(UserStatusApiResponse) only when the response has one.
     */
    fun mapToStartDiscussionResult(startDiscussionResponse: StartDiscussionResponse): StartDiscussionResult {
        return StartDiscussionResult(
            success = startDiscussionResponse.success,
            refUrl = startDiscussionResponse.refUrl,
            discussionId = startDiscussionResponse.discussionId,
            userStatus = startDiscussionResponse.userStatus?.let { mapToUserStatus(it) }
        )
    }

    /**
     * A missing userStatus stays null.
     */
    fun mapToFollowResult(followUserResponse: FollowUserResponse): FollowUserResult {
        // isFollowing is copied without a default, unlike the user mappers such as
        // mapToFacebookUser, which turn a missing isFollowing into false.
        return FollowUserResult(
            isFollowing = followUserResponse.isFollowing,
            userStatus = followUserResponse.userStatus?.let { mapToUserStatus(it) }
        )
    }

    /**
     * title falls back to "", ratedByMe to false and isReleased to true, so a movie with no
     * release flag counts as released. Images, ratings, links and releaseDate pass through
     * unchanged and may stay null where the response type allows.
     */
    fun mapToOnboardingMovie(onboardingMovieResponse: OnboardingMovieResponse): OnboardingMovie {
        return OnboardingMovie(
            id = onboardingMovieResponse.id,
            title = onboardingMovieResponse.title ?: "",
            backdrop = onboardingMovieResponse.backdrop,
            poster = onboardingMovieResponse.poster,
            userRating = onboardingMovieResponse.userRating,
            ratedByMe = onboardingMovieResponse.ratedByMe ?: false,
            ratingAmount = onboardingMovieResponse.ratingAmount,
            averageRating = onboardingMovieResponse.averageRating,
            movieUrl = onboardingMovieResponse.movieUrl,
            link = onboardingMovieResponse.link,
            releaseDate = onboardingMovieResponse.releaseDate,
            isReleased = onboardingMovieResponse.isReleased ?: true
        )
    }

    /**
     * Copies all fourteen fields with no defaults. Whatever nullability the response fields have
     * carries straight into SearchMovieItem.
     */
    fun mapToSearchMovieItem(searchMovieItemResponse: SearchMovieItemResponse): SearchMovieItem {
        return SearchMovieItem(
            id = searchMovieItemResponse.id,
            tmdbId = searchMovieItemResponse.tmdbId,
            imdbId = searchMovieItemResponse.imdbId,
            type = searchMovieItemResponse.type,
            title = searchMovieItemResponse.title,
            description = searchMovieItemResponse.description,
            releaseDate = searchMovieItemResponse.releaseDate,
            poster = searchMovieItemResponse.poster,
            tmdbPopularity = searchMovieItemResponse.tmdbPopularity,
            status = searchMovieItemResponse.status,
            originalTitle = searchMovieItemResponse.originalTitle,
            movieUrl = searchMovieItemResponse.movieUrl,
            ratedByMe = searchMovieItemResponse.ratedByMe,
            userRating = searchMovieItemResponse.userRating
        )
    }

    /**
     * The response's username becomes userName. Every field except id gets a default: the four
     * strings become "", correlation and both counts become 0, and the two flags become false.
     */
    fun mapToFacebookUser(facebookUserResponse: FacebookUserResponse): FacebookUser {
        return FacebookUser(
            id = facebookUserResponse.id,
            userName = facebookUserResponse.username ?: "",
            firstName = facebookUserResponse.firstName ?: "",
            lastName = facebookUserResponse.lastName ?: "",
            image = facebookUserResponse.image ?: "",
            correlation = facebookUserResponse.correlation ?: 0,
            ratingsCount = facebookUserResponse.ratingsCount ?: 0,
            ratingsWithDescriptionCount = facebookUserResponse.ratingsWithDescriptionCount ?: 0,
            isFollowing = facebookUserResponse.isFollowing ?: false,
            isBlocked = facebookUserResponse.isBlocked ?: false
        )
    }

    /**
     * proActive becomes a Boolean by comparing with 1: a value of 1 gives true, and 0 or any other
     * value gives false. Every other field is copied without a default.
     */
    fun mapToPopularUser(popularUserResponse: PopularUserResponse): PopularUser {
        return PopularUser(
            id = popularUserResponse.id,
            username = popularUserResponse.username,
            image = popularUserResponse.image,
            proActive = popularUserResponse.proActive == 1,
            correlation = popularUserResponse.correlation,
            ratingsCount = popularUserResponse.ratingsCount,
            ratingsWithDescriptionCount = popularUserResponse.ratingsWithDescriptionCount,
            isFollowing = popularUserResponse.isFollowing
        )
    }

    /**
     * username and image fall back to "", and proActive, isFollowing and isBlocked to false.
     * firstName, lastName and correlation pass through. Here proActive is a nullable flag
     * defaulted with ?:, unlike the numeric comparison in mapToPopularUser.
     */
    fun mapToSearchedUser(searchedUserResponse: SearchedUserResponse): SearchedUser {
        return SearchedUser(
            id = searchedUserResponse.id,
            username = searchedUserResponse.username ?: "",
            firstName = searchedUserResponse.firstName,
            lastName = searchedUserResponse.lastName,
            image = searchedUserResponse.image ?: "",
            proActive = searchedUserResponse.proActive ?: false,
            correlation = searchedUserResponse.correlation,
            isFollowing = searchedUserResponse.isFollowing ?: false,
            isBlocked = searchedUserResponse.isBlocked ?: false
        )
    }

    /**
     * Builds a Rating from seventeen fields. Only user is converted, through mapToUserInfo, and it
     * stays null when the response has none. The other sixteen, including likes, spoilers and the
     * language fields, are copied without defaults.
     */
    fun mapToMovieRating(movieRatingResponse: RatingResponse): Rating {
        return Rating(
            id = movieRatingResponse.id,
            description = movieRatingResponse.description,
            descriptionLang = movieRatingResponse.descriptionLang,
            nativeLang = movieRatingResponse.nativeLang,
            lang = movieRatingResponse.lang,
            isTranslationActive = movieRatingResponse.isTranslationActive,
            rating = movieRatingResponse.rating,
            createdAt = movieRatingResponse.createdAt,
            user = movieRatingResponse.user?.let { mapToUserInfo(it) },
            type = movieRatingResponse.type,
            ratedByMe = movieRatingResponse.ratedByMe,
            liked = movieRatingResponse.liked,
            isCommented = movieRatingResponse.isCommented,
            likes = movieRatingResponse.likes,
            commentsTotal = movieRatingResponse.commentsTotal,
            spoilersActive = movieRatingResponse.spoilersActive,
            spoilers = movieRatingResponse.spoilers
        )
    }

    /**
     * Shared by mapToMovieRating and mapToNotification for their embedded users, so a change to
     * these defaults affects both. username and image fall back to "", and the three flags to
     * false.
     */
    fun mapToUserInfo(userInfoResponse: UserInfoResponse): UserInfo {
        return UserInfo(
            id = userInfoResponse.id,
            username = userInfoResponse.username ?: "",
            firstName = userInfoResponse.firstName,
            lastName = userInfoResponse.lastName,
            image = userInfoResponse.image ?: "",
            proActive = userInfoResponse.proActive ?: false,
            correlation = userInfoResponse.correlation,
            isFollowing = userInfoResponse.isFollowing ?: false,
            isBlocked = userInfoResponse.isBlocked ?: false
        )
    }

    /**
     * Copies id, name and isSelected as given, so the selection state comes from the server
     * response.
     */
    fun mapToSearchGenre(genreResponse: SearchGenreResponse): SearchGenre {
        return SearchGenre(
            id = genreResponse.id,
            name = genreResponse.name,
            isSelected = genreResponse.isSelected
        )
    }

    /**
     * isRead compares the server value with 1, so 1 gives true and 0 gives false. user and feed
     * are converted through mapToUserInfo and mapToFeedInfo only when present. Example: isRead 0,
     * user null and feed present give an unread notification with no user and a defaulted
     * FeedInfo.
     */
    fun mapToNotification(notificationResponse: NotificationResponse): Notification {
        return Notification(
            id = notificationResponse.id,
            isRead = notificationResponse.isRead == 1,
            createdAt = notificationResponse.createdAt,
            user = notificationResponse.user?.let { mapToUserInfo(it) },
            type = notificationResponse.type,
            feed = notificationResponse.feed?.let { mapToFeedInfo(it) }
        )
    }

    /**
     * type, movieTitle and feedUrl fall back to "". id and commentId are copied, so commentId can
     * remain null where the response allows.
     */
    fun mapToFeedInfo(feedInfoResponse: FeedInfoResponse): FeedInfo {
        return FeedInfo(
            id = feedInfoResponse.id,
            type = feedInfoResponse.type ?: "",
            movieTitle = feedInfoResponse.movieTitle ?: "",
            feedUrl = feedInfoResponse.feedUrl ?: "",
            commentId = feedInfoResponse.commentId
        )
    }

    /**
     * showOnBoarding is true only when the server sends onboarding exactly 1. A missing isEmailVerified or
     * isNeedToVerifyEmail becomes false. The ids, email and names pass through unchanged.
     */
    fun mapToProfileInfo(profileInfoResponse: ProfileInfoResponse): ProfileInfo {
        // mapToAuthResult calls this only after checking that data.user exists, so it never
        // receives a null response from there.
        return ProfileInfo(
            id = profileInfoResponse.id,
            facebookId = profileInfoResponse.facebookId,
            googleId = profileInfoResponse.googleId,
            email = profileInfoResponse.email,
            username = profileInfoResponse.username,
            firstName = profileInfoResponse.firstName,
            lastName = profileInfoResponse.lastName,
            image = profileInfoResponse.image,
            showOnBoarding = profileInfoResponse.onboarding == 1,
            isEmailVerified = profileInfoResponse.isEmailVerified ?: false,
            isNeedToVerifyEmail = profileInfoResponse.isNeedToVerifyEmail ?: false
        )
    }

    /**
     * The profile is taken from data.user. If either data or user is absent, userData is null
     * even when a token is present. A missing message or token becomes "", so callers test for an
     * empty string, not null. Missing flags become false.
     */
    fun mapToAuthResult(authResponse: AuthResponse): AuthResult {
        // isResult and isError each default to false on their own, and nothing here links them. A
        // response that sends neither gives a result with both false.
        return AuthResult(
            isResult = authResponse.isResult ?: false,
            isError = authResponse.isError ?: false,
            isOtpSent = authResponse.isOtpSent ?: false,
            message = authResponse.message ?: "",
            authToken = authResponse.authToken ?: "",
            userData = authResponse.data?.user?.let { mapToProfileInfo(it) }
        )
    }

    /**
     * isError falls back to false; status is copied as given.
     */
    fun mapToVerifyEmailResult(verifyEmailResponse: VerifyEmailResponse): VerifyEmailResult {
        return VerifyEmailResult(
            isError = verifyEmailResponse.isError ?: false,
            status = verifyEmailResponse.status
        )
    }

    /**
     * Both flags fall back to false. status and message are copied without a default, unlike
     * mapToAuthResult, where a missing message becomes "".
     */
    fun mapToResetPasswordResult(resetPasswordResponse: ResetPasswordResponse): ResetPasswordResult {
        return ResetPasswordResult(
            isError = resetPasswordResponse.isError ?: false,
            isOtpSent = resetPasswordResponse.isOtpSent ?: false,
            status = resetPasswordResponse.status,
            message = resetPasswordResponse.message
        )
    }

    /**
     * A null friends list stays null rather than becoming empty. A present list is mapped element
     * by element through mapToFacebookFriend and keeps its order.
     */
    fun mapToFacebookProfile(facebookProfileResponse: FacebookProfileResponse): FacebookProfile {
        return FacebookProfile(
            facebookId = facebookProfileResponse.facebookId,
            firstName = facebookProfileResponse.firstName,
            lastName = facebookProfileResponse.lastName,
            email = facebookProfileResponse.email,
            friends = facebookProfileResponse.friends?.map { mapToFacebookFriend(it) },
            image = facebookProfileResponse.image
        )
    }

    /**
     * Copies only id and name, the two fields the friend model holds.
     */
    fun mapToFacebookFriend(facebookFriendResponse: FacebookFriendResponse): FacebookFriend {
        return FacebookFriend(
            id = facebookFriendResponse.id,
            name = facebookFriendResponse.name
        )
    }

    /**
     * Goes the other way, from a domain friend into a request body with the same two fields. It
     * pairs with mapToFacebookFriend, so a friend mapped in and back out keeps its id and name.
     */
    fun mapToFacebookFriendRequest(facebookFriend: FacebookFriend): FacebookFriendRequestBody {
        return FacebookFriendRequestBody(
            id = facebookFriend.id,
            name = facebookFriend.name
        )
    }

    /**
     * Null in gives null out. The constructor takes id, code and name by position, so the order of
     * UserCountry's parameters must match.
     */
    fun mapToUserCountry(country: UserCountryEntity?): UserCountry? {
        return country?.let { UserCountry(it.id, it.code, it.name) }
    }

    /**
     * Mirror of mapToUserCountry(UserCountryEntity?). Both use positional arguments, so reordering
     * the parameters of UserCountry or UserCountryEntity would swap values without a compile error
     * when the types match.
     */
    fun mapToUserCountryEntity(country: UserCountry?): UserCountryEntity? {
        return country?.let { UserCountryEntity(it.id, it.code, it.name) }
    }

    /**
     * Builds the domain raters user from the server response. Most fields are copied as given,
     * with no defaults. country and userLevel are converted through the mapToUserCountry and
     * mapToUserStatus overloads that match their types, and stay null when absent.
     */
    fun mapToRatersUser(from: RatersUserResponse): RatersUser {
        return RatersUser(
            id = from.id,
            username = from.username,
            firstName = from.firstName,
            lastName = from.lastName,
            email = from.email,
            image = from.image,
            isFollowing = from.isFollowing,
            refUrl = from.refUrl,
            country = from.country?.let { mapToUserCountry(it) },
            countryCode = from.countryCode,
            correlation = from.correlation,
            userLevel = from.userLevel?.let { mapToUserStatus(it) },
            isBlocked = from.isBlocked,
            isTranslationActive = from.isTranslationActive,
            popupShowed = from.popupShowed,
            popupShowedDate = from.popupShowedDate,
            ratingsCount = from.ratingsCount,
            ratingsWithDescriptionCount = from.ratingsWithDescriptionCount,
            watchListCount = from.watchListCount,
            onboarding = from.onboarding,
            emailVerified = from.emailVerified,
            emailNeedToChange = from.emailNeedToChange,
            proActive = from.proActive,
            subscribeType = from.subscribeType,
            androidDevice = from.androidDevice,
            webDevice = from.webDevice,
            iosDevice = from.iosDevice,
            firstProSubscribe = from.firstProSubscribe,
            lastProSubscribe = from.lastProSubscribe,
            nextProAutoSubscribe = from.nextProAutoSubscribe,
            lastProUnsubscribe = from.lastProUnsubscribe,
            personalUrl = from.personalUrl,
            bio = from.bio,
            language = from.language,
            followingsCount = from.followingsCount,
            followersCount = from.followersCount,
            discussionCount = from.discussionCount
        )
    }

    /**
     * Reads a stored profile back into the domain model. isFollowing and isBlocked fall back to
     * false here, which the response overload does not do. country and userLevel go through the
     * overloads that match their stored types and stay null when absent.
     */
    fun mapToRatersUser(from: UserProfileEntity): RatersUser {
        return RatersUser(
            id = from.id,
            username = from.username,
            firstName = from.firstName,
            lastName = from.lastName,
            email = from.email,
            image = from.image,
            isFollowing = from.isFollowing ?: false,
            refUrl = from.refUrl,
            country = from.country?.let { mapToUserCountry(it) },
            countryCode = from.countryCode,
            correlation = from.correlation,
            userLevel = from.userLevel?.let { mapToUserStatus(it) },
            isBlocked = from.isBlocked ?: false,
            isTranslationActive = from.isTranslationActive,
            popupShowed = from.popupShowed,
            popupShowedDate = from.popupShowedDate,
            ratingsCount = from.ratingsCount,
            ratingsWithDescriptionCount = from.ratingsWithDescriptionCount,
            watchListCount = from.watchListCount,
            emailVerified = from.emailVerified,
            emailNeedToChange = from.emailNeedToChange,
            onboarding = from.onboarding,
            proActive = from.proActive,
            subscribeType = from.subscribeType,
            androidDevice = from.androidDevice,
            webDevice = from.webDevice,
            iosDevice = from.iosDevice,
            firstProSubscribe = from.firstProSubscribe,
            lastProSubscribe = from.lastProSubscribe,
            nextProAutoSubscribe = from.nextProAutoSubscribe,
            lastProUnsubscribe = from.lastProUnsubscribe,
            personalUrl = from.personalUrl,
            bio = from.bio,
            language = from.language,
            followersCount = from.followersCount,
            followingsCount = from.followingsCount,
            discussionCount = from.discussionCount
        )
    }

    /**
     * Saves a domain raters user. emailVerified is the only field given a default here: null
     * becomes false. country and userLevel pass through mapToUserCountryEntity and
     * mapToUserStatusEntity inside ?.let, so only non-null values reach those functions and absent
     * ones stay null.
     */
    fun mapToUserProfileEntity(from: RatersUser): UserProfileEntity {
        return UserProfileEntity(
            id = from.id,
            username = from.username,
            firstName = from.firstName,
            lastName = from.lastName,
            email = from.email,
            image = from.image,
            isFollowing = from.isFollowing,
            refUrl = from.refUrl,
            country = from.country?.let { mapToUserCountryEntity(it) },
            countryCode = from.countryCode,
            correlation = from.correlation,
            userLevel = from.userLevel?.let { mapToUserStatusEntity(it) },
            isBlocked = from.isBlocked,
            isTranslationActive = from.isTranslationActive,
            popupShowed = from.popupShowed,
            popupShowedDate = from.popupShowedDate,
            ratingsCount = from.ratingsCount,
            ratingsWithDescriptionCount = from.ratingsWithDescriptionCount,
            watchListCount = from.watchListCount,
            onboarding = from.onboarding,
            emailVerified = from.emailVerified ?: false,
            proActive = from.proActive,
            subscribeType = from.subscribeType,
            androidDevice = from.androidDevice,
            webDevice = from.webDevice,
            iosDevice = from.iosDevice,
            firstProSubscribe = from.firstProSubscribe,
            lastProSubscribe = from.lastProSubscribe,
            nextProAutoSubscribe = from.nextProAutoSubscribe,
            lastProUnsubscribe = from.lastProUnsubscribe,
            personalUrl = from.personalUrl,
            bio = from.bio,
            language = from.language,
            followersCount = from.followersCount,
            followingsCount = from.followingsCount,
            discussionCount = from.discussionCount
        )
    }

    /**
     * Maps a server country into the domain model using named arguments. Unlike the entity
     * overload, it takes and returns a non-null value, and it copies all three fields unchanged.
     */
    fun mapToUserCountry(from: CountryResponse): UserCountry {
        return UserCountry(
            id = from.id,
            code = from.code,
            name = from.name
        )
    }

}
