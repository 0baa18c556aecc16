package app.gts

/** GtsRepository under the name some Java bodies read it by: the same base URL and client. */
object Registry {
    @JvmField
    val baseUrl: String = GtsRepository.BASE_URL

    @JvmField
    val client = GtsRepository.client
}
