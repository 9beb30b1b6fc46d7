// Stand-in for the outside download client's progress: b() is the percent done.
package i.i.g

class f_2(private val done: Long, private val total: Long) {
    fun b() = (done * 100 / total).toInt()
}
