/*
 * Runs a demo against the example servers over one loopback channel, printing each request beside
 * its plain response. The user server's map is shared state, so the order of calls shows in the
 * output: the first get has no device, the update sets device-1, and the second get returns it.
 */
package waffle.guam.immigration.api.example

import waffle.guam.immigration.api.push.PushServiceImpl
import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.user.User
import waffle.guam.immigration.api.user.UserServiceImpl
import waffle.guam.immigration.api.user.req.GetUserRequest
import waffle.guam.immigration.api.user.req.UpdateUserDeviceRequest

/**
 * Serves the example servers on loopback, then uses both services through the library as a caller.
 */
fun main() {
  withLoopbackServer(ExampleUserServer(mutableMapOf("token-1" to User(1, null))), ExamplePushServer()) { channel ->
    val users = UserServiceImpl(channel)
    val pushes = PushServiceImpl(channel)
    val get = GetUserRequest("token-1")
    println("$get -> ${users.getUser(get)}")
    val update = UpdateUserDeviceRequest("token-1", "device-1")
    println("$update -> ${users.updateUserDevice(update)}")
    println("$get -> ${users.getUser(get)}")
    val unknown = GetUserRequest("unknown-token")
    // This token has no map entry, so the answer is a null user, not an error.
    println("$unknown -> ${users.getUser(unknown)}")
    val push = PushSendRequest(listOf(1, 2), "Hello", "Welcome aboard", "images/welcome.png", PushSendRequest.Source.COMMUNITY)
    println("$push -> ${pushes.sendPush(push)}")
  }
}
