/*
 * Domain form of a push request: recipient ids, text, optional image path and origin.
 */
package waffle.guam.immigration.api.push.req

data class PushSendRequest(
    val userIds: List<Long>,
    val title: String,
    val body: String,
    val imagePath: String?,
    val source: Source
) {
    enum class Source {
        COMMUNITY
    }
}
