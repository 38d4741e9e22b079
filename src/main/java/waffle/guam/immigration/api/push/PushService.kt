/*
 * Declares the suspending contract for sending a push from a domain request.
 */
package waffle.guam.immigration.api.push

import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.push.res.PushSendResponse

interface PushService {
    suspend fun sendPush(request: PushSendRequest): PushSendResponse
}
