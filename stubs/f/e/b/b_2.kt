// Stand-in for the outside download manager the update dialog calls: one instance that records the url.
package f.e.b

class b_2 {
    var url: String? = null

    fun l(url: String) {
        this.url = url
    }

    companion object {
        private val instance = b_2()

        fun c() = instance
    }
}
