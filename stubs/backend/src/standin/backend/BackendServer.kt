// Stand-in for the app's backend (api/admin hosts), not the real server: in-memory state seeded from backend-seed.json.
// This file: the HTTP plumbing (route table, request parameters, JSON replies), the state and main().
package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom

class User(
    var id: Long = 0,
    var email: String = "",
    var username: String = "",
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    var password: String = "",                               // "" for a user made by a social sign-in: no password login
    var image: String? = null,
    @SerializedName("fb_id") var fbId: String? = null,       // the linked Facebook / Google account (AuthRoutes.kt)
    @SerializedName("google_id") var googleId: String? = null,
    @SerializedName("email_verified") var emailVerified: Boolean = false,
    var onboarding: Int = 1,
    // status, device and profile state (UserRoutes.kt)
    var counts: MutableMap<String, Int> = LinkedHashMap(),  // ratings, watchlisted, ... -> count
    @SerializedName("level_id") var levelId: Int = 0,        // 0: not computed yet
    @SerializedName("new_level") var newLevel: Boolean = false,
    @SerializedName("device_token") var deviceToken: String? = null,
    @SerializedName("fb_friends") var fbFriends: List<Long> = emptyList(), // the users its Facebook friends are (SocialRoutes.kt)
    var fields: MutableMap<String, String> = LinkedHashMap() // other updateUser fields, as sent
)

/** A status level: progress is its step (1, 2, ...), params the counts a user needs to reach it. */
class Level(val id: Int = 0, val name: String = "", val icon: String = "", val progress: Int = 0, val params: Map<String, Int> = emptyMap())

class Country(val id: Int = 0, val code: String? = null, val name: String? = null)

/**
 * A Facebook or Google account, known by the token the app sends (the real server asks the provider whose
 * account a token is; the stand-in takes the token it is given). email: what the provider shares, null when
 * it shares none; userId: the user it signs in, null until its first sign-in creates or finds that user.
 */
class SocialAccount(
    val provider: String = "",                                // "facebook" or "google"
    val token: String = "",
    @SerializedName("account_id") val accountId: String = "",
    val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("user_id") var userId: Long? = null
)

/**
 * A movie or series; release_date in epoch seconds, popularity orders the onboarding list (MovieRoutes.kt); runtime in
 * minutes, cast and crew, videos, links and the OMDB scores (source -> value) are what its page shows (MoviePageRoutes.kt);
 * language (ISO 639-1 code) and countries (ISO 3166-1 codes) feed the raters' statistics (ProfileRoutes.kt).
 */
class Movie(
    val id: Long = 0, val title: String = "", @SerializedName("original_title") val originalTitle: String? = null,
    val type: String = "movie", val description: String? = null, @SerializedName("release_date") val releaseDate: Long? = null,
    val poster: String? = null, val backdrop: String? = null, @SerializedName("tmdb_id") val tmdbId: String = "",
    @SerializedName("imdb_id") val imdbId: String? = null, val popularity: Double = 0.0,
    val runtime: Int? = null, val cast: List<Credit> = emptyList(), val crew: List<Credit> = emptyList(),
    val videos: List<Video> = emptyList(), @SerializedName("watch_url") val watchUrl: String? = null,
    val cinemas: List<Cinema> = emptyList(), val omdb: Map<String, String> = emptyMap(), val language: String? = null,
    val countries: List<String> = emptyList()
) {
    /** The type as the app spells it (its SearchTypes): the seed's "tv" is "TV", else "Movie". */
    val appType: String get() = if (type.equals("tv", ignoreCase = true)) "TV" else "Movie"
}

/** A person of the cast or crew; birthday and deathday in epoch seconds, roles what they do ("Acting", "Directing"). */
class Person(
    val id: Long = 0, val name: String = "", @SerializedName("profile_path") val profilePath: String = "",
    val biography: String = "", val birthday: Long? = null, val deathday: Long? = null,
    @SerializedName("place_of_birth") val placeOfBirth: String? = null, val roles: List<String> = emptyList(),
    val popularity: Double = 0.0
)

/** A person's part in a movie: the character in the cast, the job ("Director") in the crew. */
class Credit(@SerializedName("person_id") val personId: Long = 0, val role: String = "")

/** A video of a movie; key is its YouTube id (null when the video has none). */
class Video(val key: String? = null, val name: String = "")

/** A cinema that shows a movie, with its icon and the movie's page there. */
class Cinema(val name: String = "", val poster: String? = null, val link: String = "")

/** One user's rating of one movie (stars 0.5-5); one per user and movie. */
class Rating(
    val id: Long = 0, @SerializedName("user_id") val userId: Long = 0, @SerializedName("movie_id") val movieId: Long = 0,
    var rating: Double = 0.0, var description: String = "", var spoilers: Boolean = false, var time: Long = 0
)

/** A user's discussion post about a movie (FeedRoutes.kt). */
class Discussion(
    val id: Long = 0, @SerializedName("user_id") val userId: Long = 0, @SerializedName("movie_id") val movieId: Long = 0,
    val description: String = "", val spoilers: Boolean = false, val time: Long = 0
)

/** A comment on the feed post of [type] ("rating" or "discussion") and id [postId] (CommentRoutes.kt). */
class Comment(
    val id: Long = 0, @SerializedName("user_id") val userId: Long = 0, val type: String = "", @SerializedName("post_id") val postId: Long = 0,
    var text: String = "", val time: Long = 0
)

/** A genre and the movies it holds, with the emoji and the link the search screen shows and shares (SearchRoutes.kt). */
class Genre(
    val id: Long = 0, val name: String = "", val movies: List<Long> = emptyList(), val emoji: String? = null,
    @SerializedName("genre_url") val genreUrl: String? = null
)

/** A movie collection (short list) of the search screen: its movies, the filter keys it has and its link (null: none to share). */
class MovieCollection(
    val id: Long = 0, val title: String = "", val poster: String? = null, val hex: String? = null, val icon: String? = null,
    val movies: List<Long> = emptyList(), val filters: List<String> = emptyList(),
    @SerializedName("collection_url") val collectionUrl: String? = null, val new: Int = 0,
    @SerializedName("update_time") val updateTime: String? = null
)

/** A filter key of the collections and its name. */
class CollectionFilter(val key: String = "", val name: String = "")

/** [userId] likes the feed post of [type] ("rating" or "discussion") and id [postId], or with type "comment" that comment. */
data class Like(@SerializedName("user_id") val userId: Long = 0, val type: String = "", @SerializedName("post_id") val postId: Long = 0)

/** [userId] blocked [blockedId]: the feed leaves the blocked user's posts out. */
data class Block(@SerializedName("user_id") val userId: Long = 0, @SerializedName("blocked_id") val blockedId: Long = 0)

/** The person a promotion shows as its promoter, as the app's Actor reads it. */
class Actor(
    val id: Long = 0, val name: String = "", @SerializedName("profile_path") val profilePath: String = "", val role: String = "",
    @SerializedName("tmdb_popularity") val tmdbPopularity: Double = 0.0
)

/** A movie the feed promotes, shown with its promoter; views and clicks add up what the app reports (FeedRoutes.kt). */
class Promotion(
    @SerializedName("movie_id") val movieId: Long = 0, val promoter: Actor = Actor(),
    var views: Int = 0, var clicks: Int = 0, @SerializedName("promoter_clicks") var promoterClicks: Int = 0
)

/** [userId] follows [authorId]. */
data class Follow(@SerializedName("user_id") val userId: Long = 0, @SerializedName("author_id") val authorId: Long = 0)

/** [userId] has [movieId] on their watch list. */
data class Watch(@SerializedName("user_id") val userId: Long = 0, @SerializedName("movie_id") val movieId: Long = 0)

/** [userId]'s notification that [fromId] did what [type] says, about the post [postType]/[postId] of movie [movieId] if any. */
class Notice(
    val id: Long, val userId: Long, val fromId: Long, val type: Int, val postType: String?, val postId: Long?, val movieId: Long?,
    val commentId: Long?, val time: Long, var read: Boolean = false
)

/** [userId] asked not to be shown [movieId] again (MoviePageRoutes.kt). */
data class Ignore(val userId: Long = 0, val movieId: Long = 0)

class Seed(
    val users: List<User> = emptyList(), val levels: List<Level> = emptyList(), val countries: List<Country> = emptyList(),
    val social: List<SocialAccount> = emptyList(), val movies: List<Movie> = emptyList(), val ratings: List<Rating> = emptyList(),
    val follows: List<Follow> = emptyList(), val discussions: List<Discussion> = emptyList(), val genres: List<Genre> = emptyList(),
    val likes: List<Like> = emptyList(), val promotions: List<Promotion> = emptyList(), val comments: List<Comment> = emptyList(),
    val people: List<Person> = emptyList(), @SerializedName("watch_list") val watchList: List<Watch> = emptyList(),
    val collections: List<MovieCollection> = emptyList(),
    @SerializedName("collection_filters") val collectionFilters: List<CollectionFilter> = emptyList()
)

/** One request: its parameters (query string + JSON or form body), the user its bearer token belongs to and its lang header. */
class Call(val method: String, val path: String, val params: Map<String, Any?>, val token: String?, val user: User?, val lang: String? = null) {
    fun str(name: String): String = when (val v = params[name]) {
        null -> ""
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }
}

class Reply(val status: Int, val body: Any?)

typealias Handler = (Call) -> Reply

class BackendServer(port: Int = 0, seedFile: String? = null) {
    private val wantedPort = port
    private lateinit var server: HttpServer
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()

    // in-memory state
    internal val users = LinkedHashMap<Long, User>()
    internal val tokens = HashMap<String, Long>()          // token -> user id
    internal val codes = HashMap<String, String>()         // lower-case e-mail -> last one-time code
    internal val pendingEmails = HashMap<Long, String>()   // user id -> new e-mail waiting for its code
    internal val levels = ArrayList<Level>()               // ascending progress
    internal val countries = ArrayList<Country>()
    internal val socialAccounts = ArrayList<SocialAccount>()
    internal val movies = LinkedHashMap<Long, Movie>()
    internal val ratings = ArrayList<Rating>()
    internal val follows = LinkedHashSet<Follow>()
    internal val discussions = ArrayList<Discussion>()
    internal val genres = ArrayList<Genre>()
    internal val likes = LinkedHashSet<Like>()
    internal val blocks = LinkedHashSet<Block>()
    internal val promotions = ArrayList<Promotion>()
    internal val comments = ArrayList<Comment>()
    internal val people = LinkedHashMap<Long, Person>()
    internal val watchList = LinkedHashSet<Watch>()
    internal val ignored = LinkedHashSet<Ignore>()
    internal val collections = ArrayList<MovieCollection>()
    internal val collectionFilters = ArrayList<CollectionFilter>()
    internal val notices = ArrayList<Notice>()             // made by the follows, likes and comments (NotificationRoutes.kt)
    internal val paidReceipts = HashSet<String>()          // purchase tokens Google Play would confirm as paid

    // route table: "METHOD /path" -> handler
    private val routes: Map<String, Handler> = authRoutes() + userRoutes() + movieRoutes() + socialRoutes() + feedRoutes() + commentRoutes() +
        moviePageRoutes() + searchRoutes() + profileRoutes() + notificationRoutes()

    init {
        val text = if (seedFile != null) File(seedFile).readText()
        else InputStreamReader(BackendServer::class.java.getResourceAsStream("/backend-seed.json")
            ?: error("backend-seed.json not on the class path"), Charsets.UTF_8).readText()
        val seed = gson.fromJson(text, Seed::class.java)
        seed.users.forEach { users[it.id] = it }
        levels += seed.levels.sortedBy { it.progress }
        countries += seed.countries
        socialAccounts += seed.social
        seed.movies.forEach { movies[it.id] = it }
        ratings += seed.ratings
        follows += seed.follows
        discussions += seed.discussions
        genres += seed.genres
        likes += seed.likes
        promotions += seed.promotions
        comments += seed.comments
        seed.people.forEach { people[it.id] = it }
        watchList += seed.watchList
        collections += seed.collections
        collectionFilters += seed.collectionFilters
        users.values.forEach { recount(it) }
        follows.forEach { notify(it.authorId, it.userId, 1) }
        likes.forEach { notifyLike(it) }
        comments.forEach { cm -> post(cm.type, cm.postId)?.let { notifyComment(cm, it) } }
    }

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", wantedPort), 0)
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The last one-time code issued for [email] (a real server e-mails it). */
    @Synchronized
    fun codeFor(email: String): String? = codes[email.trim().lowercase()]

    /** Registers the purchase token [receipt] as paid, as Google Play would confirm it to the real server. */
    @Synchronized
    fun registerPaidReceipt(receipt: String) { paidReceipts += receipt }

    /** Every call received, in order (the tests read what the app asked, a snapshot each read, while calls come in). */
    val calls: MutableList<Call> = java.util.concurrent.CopyOnWriteArrayList()

    /** The route of "METHOD /path", else the "METHOD /folder/{id}" route of its folder, with the last segment as param id. */
    @Synchronized
    private fun dispatch(call: Call): Reply {
        calls += call
        routes["${call.method} ${call.path}"]?.let { return it(call) }
        val byId = routes["${call.method} ${call.path.substringBeforeLast('/')}/{id}"]
            ?: return Reply(404, mapOf("error" to true, "message" to "Not found"))
        return byId(Call(call.method, call.path, call.params + ("id" to call.path.substringAfterLast('/')), call.token, call.user, call.lang))
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
            val user = synchronized(this) { token?.let { tokens[it] }?.let { users[it] } }
            dispatch(Call(ex.requestMethod.uppercase(), ex.requestURI.path, params(ex), token, user, ex.requestHeaders.getFirst("lang")))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("error" to true, "message" to e.toString()))
        }
        if (reply.status == 204) return ex.sendResponseHeaders(204, -1)   // no content: no body at all
        val bytes = gson.toJson(reply.body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** Query parameters plus the body's fields, whether the body is JSON or application/x-www-form-urlencoded. */
    private fun params(ex: HttpExchange): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>(form(ex.requestURI.rawQuery))
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (body.startsWith("{") && !type.contains("x-www-form-urlencoded")) {
            @Suppress("UNCHECKED_CAST")
            out.putAll(gson.fromJson(body, Map::class.java) as Map<String, Any?>)
        } else if (body.isNotEmpty()) out.putAll(form(body))
        return out
    }

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            val v = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    // helpers shared by the route files

    /** A blank e-mail finds no one (social users may have none). */
    internal fun userByEmail(email: String): User? =
        if (email.isBlank()) null else users.values.find { it.email.equals(email.trim(), ignoreCase = true) }

    internal fun newToken(user: User): String {
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return token
    }

    internal fun issueCode(email: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[email.trim().lowercase()] = code
        println("code for ${email.trim()}: $code")
        return code
    }

    /** The status counts that ratings, watch lists, discussions and follows make (the others stay as seeded). */
    internal fun recount(u: User) {
        u.counts["ratings"] = ratings.count { it.userId == u.id }
        u.counts["watchlisted"] = watchList.count { it.userId == u.id }
        u.counts["reviews"] = ratings.count { it.userId == u.id && it.description.isNotBlank() }
        u.counts["discussion_boards"] = discussions.count { it.userId == u.id }
        u.counts["followings"] = follows.count { it.userId == u.id }
        u.counts["followers"] = follows.count { it.authorId == u.id }
    }

    /** Whether the user asked not to be shown the movie again: lists of movies to discover leave it out. */
    internal fun ignores(userId: Long?, movieId: Long): Boolean = userId != null && Ignore(userId, movieId) in ignored

    internal fun codeMatches(email: String, code: String): Boolean =
        code.isNotEmpty() && codes[email.trim().lowercase()] == code.trim()
}

fun main(args: Array<String>) {
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)).start()
    println("backend stand-in listening on ${server.url}")
    Thread.currentThread().join()
}
