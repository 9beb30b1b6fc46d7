// Stand-in for the app's API server: the JDK's HttpServer on 127.0.0.1, reached through the JVM proxy setting;
// it routes on `ac` and answers from the data it keeps.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import javax.imageio.ImageIO
import kotlin.random.Random

class ApiServer {
    private class Refusal(msg: String) : Exception(msg)
    private class Comment(val id: String, val video: String, val user: String, val content: String, val point: Int)

    private val host = "http://www.server.example"
    private val users = listOf("Alice", "Bob", "Chen", "Dana", "Emil")
    private val videos = (1..34).map { mapOf("id" to "$it", "name" to "Video $it") }
    private val comments = (1..videos.size).flatMap { v ->
        (0..v % 4).map { c -> Comment("$v-$c", "$v", users[(v + c) % users.size], "Comment $c on video $v", (v + c) % 5 + 1) }
    }
    val likes = comments.associate { c -> c.id to users.take(c.point - 1).toMutableSet() }
    val reviews = mutableListOf<Map<String, String>>()
    val version = 2
    val apk = Random(version).nextBytes(300_000)
    val apkUrl = "$host/download/app-$version.apk"
    val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }

    // Starts it and brings the app's requests for www.server.example to it.
    fun proxy() = apply {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "${http.address.port}")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.endsWith(".apk")) return sendApk(exchange)
        if (path.startsWith("/img/")) return send(exchange, 200, png(path.hashCode()))
        val params = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().decodeToString())
        val answer = try {
            mapOf("code" to 1, "msg" to "", "data" to answer(params))
        } catch (e: Refusal) {
            mapOf("code" to 0, "msg" to e.message)
        }
        send(exchange, 200, Gson().toJson(answer).toByteArray())
    }

    private fun answer(params: Map<String, String>): Any? = when (params["ac"]) {
        "video" -> {
            val page = params.getValue("page").toInt()
            val list = if (params["type"] == "1") videos.reversed() else videos
            mapOf("list" to list.drop((page - 1) * 10).take(10), "page" to page, "pages" to (list.size + 9) / 10)
        }
        "video_pinglun" -> comments.filter { it.video == params["id"] }.map { c ->
            mapOf(
                "id" to c.id, "user_name" to c.user, "content" to c.content, "time" to "2026-12-0${c.point}",
                "zan" to likes.getValue(c.id).size, "is_zan" to (params["token"] in likes.getValue(c.id)),
                "point" to c.point, "face" to "$host/img/face-${c.user}.png", "icon" to "$host/img/level-${c.point}.png"
            )
        }
        "video_pinglun_zan" -> {
            val liked = likes[params["id"]] ?: throw Refusal("no such comment")
            val token = token(params)
            if (!liked.remove(token)) liked.add(token)
            null
        }
        "video_pinglun_add", "pinglun_add" -> {
            if (params["content"].isNullOrEmpty()) throw Refusal("请输入评论")
            token(params)
            reviews.add(params)
            null
        }
        "isupdate" -> if (params.getValue("version").toInt() >= version) null else mapOf(
            "update_log" to "<b>Version $version</b><br>Comments load faster.", "constraint" to false,
            "apk_file_url" to apkUrl, "new_md5" to md5
        )
        else -> throw Refusal("unknown ac")
    }

    private fun token(params: Map<String, String>) = params["token"] ?: throw Refusal("请登录后操作")

    private fun form(text: String?) = text.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun sendApk(exchange: HttpExchange) {
        val range = exchange.requestHeaders.getFirst("Range")
        val from = range?.removePrefix("bytes=")?.substringBefore('-')?.toInt() ?: 0
        if (from >= apk.size) return send(exchange, 416, ByteArray(0))
        send(exchange, if (range != null) 206 else 200, apk.copyOfRange(from, apk.size))
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun png(rgb: Int) = ByteArrayOutputStream().also {
        val image = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 32) image.setRGB(x, y, rgb)
        ImageIO.write(image, "png", it)
    }.toByteArray()
}
