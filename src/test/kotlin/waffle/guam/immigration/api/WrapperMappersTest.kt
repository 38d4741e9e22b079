/*
 * Checks that each plain wrapper type maps to its proto and back without loss. Each loop pairs a
 * value whose optional part is set with one where it is null or left out, then compares the value
 * rebuilt through the proto constructor against the original, so data-class equality covers every
 * field.
 */
package waffle.guam.immigration.api

import kotlin.test.Test
import kotlin.test.assertEquals
import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.push.req.toProto
import waffle.guam.immigration.api.push.res.PushSendResponse
import waffle.guam.immigration.api.push.res.toProto
import waffle.guam.immigration.api.user.User
import waffle.guam.immigration.api.user.res.GetUserResponse
import waffle.guam.immigration.api.user.res.UpdateUserDeviceResponse
import waffle.guam.immigration.api.user.res.toProto
import waffle.guam.immigration.api.user.toProto

class WrapperMappersTest {
  @Test
  fun `each optional value survives toProto and back, set and null`() {
    val user = User(7, "device-7")
    val push = PushSendRequest(listOf(1, 2), "title", "body", "images/a.png", PushSendRequest.Source.COMMUNITY)
    // User(7, null) checks that a missing device id comes back as null rather than a default.
    for (it in listOf(user, User(7, null))) assertEquals(it, User(it.toProto()))
    for (it in listOf(GetUserResponse(user), GetUserResponse(null))) assertEquals(it, GetUserResponse(it.toProto()))
    for (it in listOf(push, push.copy(imagePath = null))) assertEquals(it, PushSendRequest(it.toProto()))
    for (it in listOf(PushSendResponse(200, ""), PushSendResponse(200))) assertEquals(it, PushSendResponse(it.toProto()))
    for (it in listOf(UpdateUserDeviceResponse(200, "ok"), UpdateUserDeviceResponse(404))) {
      assertEquals(it, UpdateUserDeviceResponse(it.toProto()))
    }
  }
}
