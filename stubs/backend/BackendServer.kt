// Stand-in for the app's backend server (not to be had): a small HTTP server on localhost that
// serves the game data of its data file (game-data.json beside this file), registers and logs in
// users, answers profiles, stores notes under new ids and answers the day's tag filters. It checks
// the headers that the app's interceptors send and keeps each request's headers for a reader.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer private constructor() {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    /** The game data served; a test may serve other data. */
    @Volatile var gameData = javaClass.getResource("/backend/game-data.json")!!.readText()

    /** When set, every request is answered with this code and body, as a failing server would. */
    @Volatile var failure: Pair<Int, String>? = null
    private val users = mutableListOf<MutableMap<String, Any?>>()
    private val passwords = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, MutableMap<String, Any?>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The headers of each request, oldest first. */
    val requests = CopyOnWriteArrayList<Map<String, String>>()
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    private class Reply(val code: Int, val body: Any?) : Exception()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val headers = exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
            requests.add(headers)
            failure?.let { throw Reply(it.first, it.second) }
            if (REQUIRED_HEADERS.any { headers[it].isNullOrEmpty() }) throw Reply(400, "Missing app headers")
            val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val path = exchange.requestURI.path.trim('/').split("/")
            Reply(200, route(exchange.requestMethod, path, form, headers))
        } catch (reply: Reply) {
            reply
        }
        val body = when (val content = reply.body) {
            null -> ByteArray(0)
            is String -> content.toByteArray()
            else -> json.toJson(content).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (reply.body is String) "text/plain" else "application/json")
        exchange.sendResponseHeaders(reply.code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun route(method: String, path: List<String>, form: Map<String, String>, headers: Map<String, String>): Any? =
        when ("$method ${path[0]}") {
            "GET game-data" -> json.fromJson(gameData)
            "GET tag-filters" -> tagFilters()
            "POST register" -> register(form.need("username"), form.need("email"), form.need("password"))
            "POST login" -> login(form.need("email"), form.need("password"))
            "GET profile" -> tokens[headers["authorization"]] ?: throw Reply(401, "Not logged in")
            "POST notes" -> addNote(form, headers["x-map-id"] ?: throw Reply(400, "No map"))
            "PUT notes" -> note(path[1]).apply { putAll(form.filterKeys { it in NOTE_FIELDS }) }
            "DELETE notes" -> note(path[1]).let { note -> users.forEach { (it["notes"] as MutableList<*>).remove(note) }; null }
            else -> throw Reply(404, "Not found")
        }

    private fun Map<String, String>.need(key: String) = get(key)?.takeIf { it.isNotBlank() } ?: throw Reply(400, "Missing $key")

    /** Each tagged category cycles through its tags, one a day. */
    private fun tagFilters(): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        val cycles = (json.fromJson(gameData) as Map<String, Any>)["tag_cycles"] as Map<String, List<Double>>
        val day = LocalDate.now().dayOfYear
        return mapOf("cycles" to cycles.mapValues { it.value[day % it.value.size].toInt() }, "valid_for_today" to true)
    }

    private fun register(username: String, email: String, password: String): Map<String, Any?> {
        if (users.any { it["username"] == username }) throw Reply(409, "That username is already taken")
        if (users.any { it["email"] == email }) throw Reply(409, "That email is already registered")
        val user = mutableMapOf<String, Any?>("id" to users.size + 1, "username" to username, "email" to email,
            "pro" to false, "vip" to false, "premium" to false, "locations" to mutableListOf<String>(),
            "tracked_categories" to mutableListOf<Int>(), "notes" to mutableListOf<Any>())
        users.add(user)
        passwords[email] = password
        return user
    }

    private fun login(email: String, password: String): Map<String, Any?> {
        val user = users.find { it["email"] == email }
        if (user == null || passwords[email] != password) throw Reply(401, "Incorrect login details")
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return user + ("token" to token)
    }

    private fun addNote(form: Map<String, String>, mapId: String): Map<String, Any?> {
        val user = users.find { it["username"] == form["username"] } ?: throw Reply(401, "Not logged in")
        val note = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "map_id" to mapId.toInt(),
            "title" to form.need("title"), "description" to form["description"], "color" to form["color"],
            "latitude" to form.need("latitude").toDouble(), "longitude" to form.need("longitude").toDouble())
        @Suppress("UNCHECKED_CAST")
        (user["notes"] as MutableList<Any>).add(note)
        return note
    }

    @Suppress("UNCHECKED_CAST")
    private fun note(id: String) = users.flatMap { it["notes"] as List<MutableMap<String, Any?>> }
        .find { it["id"] == id } ?: throw Reply(404, "No such note")

    /** For a test's own use only: the user with this email becomes pro. */
    fun makePro(email: String) = synchronized(this) { users.first { it["email"] == email }["pro"] = true }

    companion object {
        private val REQUIRED_HEADERS = listOf("x-app-build", "x-app-version", "x-app-platform", "x-api-secret", "x-game-id")
        private val NOTE_FIELDS = setOf("title", "description", "color")

        /** One server for the whole process, started on first use on a free port. */
        val instance by lazy { BackendServer() }
    }
}
