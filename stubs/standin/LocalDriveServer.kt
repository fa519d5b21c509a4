// Stand-in for Google Drive's REST service (Drive API v3), which cannot be reached from here: a small
// HTTP server on this machine that the app's real Drive client (google-api-services-drive) talks to
// once OutsideSettings.driveRootUrl points at it. It keeps the files it is sent, in memory, and does
// the calls the app makes: list (with spaces=appDataFolder), create and update with a resumable
// media upload, download (alt=media), delete.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

class LocalDriveServer(port: Int) {
    class StoredFile(val id: String, var name: String?, var mimeType: String?, var parents: List<String>,
                     var content: ByteArray = ByteArray(0), var modifiedTime: Instant = Instant.now())

    /** An upload that has been started and waits for its content. */
    private class Upload(val fileId: String?, val metadata: JsonObject)

    val files = ConcurrentHashMap<String, StoredFile>()
    private val uploads = ConcurrentHashMap<String, Upload>()
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val port: Int get() = server.address.port

    init {
        // The Authorization header is never read, so a request with any access token, or none, is
        // served, while Drive answers 401 to a request without a valid token.
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, error(500, e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        // The client gzips the bodies it sends.
        val body = if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
            GZIPInputStream(exchange.requestBody).readBytes()
        } else exchange.requestBody.readBytes()
        val filesPath = Regex("/(download/)?drive/v3/files/?([^/]*)").matchEntire(path)
        val uploadPath = Regex("/upload/drive/v3/files/?([^/]*)").matchEntire(path)
        when {
            uploadPath != null && query["upload_id"] != null -> finishUpload(exchange, query.getValue("upload_id"), body)
            uploadPath != null -> startUpload(exchange, method, uploadPath.groupValues[1].ifEmpty { null }, body, query)
            filesPath != null && filesPath.groupValues[2].isEmpty() && method == "GET" -> list(exchange, query)
            filesPath != null && filesPath.groupValues[2].isEmpty() && method == "POST" ->
                respond(exchange, 200, metadataOf(save(null, parse(body), null)))
            filesPath != null -> {
                val file = files[filesPath.groupValues[2]] ?: return respond(exchange, 404, error(404, "File not found"))
                when (method) {
                    "GET" -> if (query["alt"] == "media") respondBytes(exchange, file.content) else respond(exchange, 200, metadataOf(file))
                    "PATCH" -> respond(exchange, 200, metadataOf(save(file.id, parse(body), null)))
                    "DELETE" -> { files.remove(file.id); exchange.sendResponseHeaders(204, -1) }
                    else -> respond(exchange, 405, error(405, "Method not allowed"))
                }
            }
            else -> respond(exchange, 404, error(404, "Not found"))
        }
    }

    /**
     * The q, orderBy, pageSize, pageToken and fields parameters are ignored, and every match comes
     * back in one page sorted by modifiedTime, whereas Drive filters by q and pages long results
     * with nextPageToken.
     */
    private fun list(exchange: HttpExchange, query: Map<String, String>) {
        val space = if (query["spaces"]?.contains("appDataFolder") == true) "appDataFolder" else null
        val listed = files.values
            .filter { if (space != null) space in it.parents else "appDataFolder" !in it.parents }
            .sortedBy { it.modifiedTime }
            .map { metadataOf(it) }
        respond(exchange, 200, JsonObject().apply {
            addProperty("kind", "drive#fileList")
            add("files", gson.toJsonTree(listed))
        })
    }

    // A resumable upload starts with the metadata; the content follows at the returned Location.
    private fun startUpload(exchange: HttpExchange, method: String, fileId: String?, body: ByteArray, query: Map<String, String>) {
        if (fileId != null && !files.containsKey(fileId)) return respond(exchange, 404, error(404, "File not found"))
        // Drive also takes uploadType=media and multipart uploads; this server answers 400 to
        // both.
        if (query["uploadType"] != "resumable") return respond(exchange, 400, error(400, "Only resumable uploads are served here"))
        val uploadId = UUID.randomUUID().toString()
        uploads[uploadId] = Upload(if (method == "PATCH") fileId else null, parse(body))
        val host = exchange.requestHeaders.getFirst("Host") ?: "localhost:$port"
        exchange.responseHeaders.add("Location", "http://$host${exchange.requestURI.rawPath}?uploadType=resumable&upload_id=$uploadId")
        exchange.sendResponseHeaders(200, -1)
    }

    private fun finishUpload(exchange: HttpExchange, uploadId: String, content: ByteArray) {
        val upload = uploads.remove(uploadId) ?: return respond(exchange, 404, error(404, "No such upload"))
        respond(exchange, 200, metadataOf(save(upload.fileId, upload.metadata, content)))
    }

    /** Creates (fileId null) or updates a file from JSON metadata and, if given, its content. */
    private fun save(fileId: String?, metadata: JsonObject, content: ByteArray?): StoredFile {
        val file = if (fileId == null) {
            val parents = metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf("root")
            StoredFile(UUID.randomUUID().toString().replace("-", ""), null, null, parents).also { files[it.id] = it }
        } else files.getValue(fileId)
        metadata.get("name")?.let { file.name = it.asString }
        metadata.get("mimeType")?.let { file.mimeType = it.asString }
        if (content != null) file.content = content
        file.modifiedTime = Instant.now()
        return file
    }

    /**
     * These fields are sent whatever the fields parameter asks for, while Drive v3 trims its
     * response to the fields requested.
     */
    private fun metadataOf(file: StoredFile) = JsonObject().apply {
        addProperty("kind", "drive#file")
        addProperty("id", file.id)
        addProperty("name", file.name)
        addProperty("mimeType", file.mimeType ?: "application/octet-stream")
        add("parents", gson.toJsonTree(file.parents))
        addProperty("size", file.content.size.toString())
        addProperty("modifiedTime", file.modifiedTime.toString())
    }

    private fun parse(body: ByteArray): JsonObject =
        if (body.isEmpty()) JsonObject() else gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java)

    private fun error(code: Int, message: String) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", code); addProperty("message", message) })
    }

    private fun respond(exchange: HttpExchange, code: Int, json: JsonObject) {
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        val bytes = gson.toJson(json).toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun respondBytes(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        if (bytes.isEmpty()) return exchange.sendResponseHeaders(200, -1)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { part -> part.substringBefore("=").let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(part.substringAfter("=", ""), "UTF-8") }
}
