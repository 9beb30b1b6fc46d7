// Stand-in for the outside download client: GETs url from an offset (Range) with OkHttp, appends to path, reports
// progress and emits path; an HTTP error fails with its status code as message.
package i.i.j

import i.i.g.f_2
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.FileOutputStream
import java.io.IOException

class h0 private constructor(private val url: String) {
    private var start = 0L

    fun h1(start: Long) = apply { this.start = start }

    fun f(path: String, scheduler: Scheduler, progress: (f_2) -> Unit): Observable<String> =
        Observable.create<Any> { emitter ->
            try {
                val request = Request.Builder().url(url).header("Range", "bytes=$start-").build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException(response.code.toString())
                    val body = response.body!!
                    val total = start + body.contentLength()
                    var done = start
                    FileOutputStream(path, true).use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var read = input.read(buffer)
                        while (read != -1 && !emitter.isDisposed) {
                            out.write(buffer, 0, read)
                            done += read
                            emitter.onNext(f_2(done, total))
                            read = input.read(buffer)
                        }
                    }
                }
                emitter.onNext(path)
                emitter.onComplete()
            } catch (e: IOException) {
                emitter.tryOnError(e) // dropped once paused (disposed)
            }
        }.subscribeOn(Schedulers.io()).observeOn(scheduler)
            .doOnNext { if (it is f_2) progress(it) }
            .ofType(String::class.java)

    companion object {
        private val client = OkHttpClient()

        fun q0(url: String) = h0(url)
    }
}
