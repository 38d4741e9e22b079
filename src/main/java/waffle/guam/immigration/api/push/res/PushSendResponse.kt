/*
 * Plain push-send result holding a status code and a message that may be null.
 */
package waffle.guam.immigration.api.push.res

data class PushSendResponse(val status: Int, val message: String? = null)
