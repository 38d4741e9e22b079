/*
 * Provides in-memory gRPC servers for the user and push services, and a helper that hosts them on
 * loopback for one block of calls. Each server turns the incoming proto into the plain request
 * type, acts on it, and converts its plain response back with toProto. withLoopbackServer starts
 * the server before building the channel, because the channel needs the port the server was
 * actually given.
 */
package waffle.guam.immigration.api.example

import io.grpc.BindableService
import io.grpc.Channel
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import waffle.guam.immigration.api.push.PushServiceGrpcKt.PushServiceCoroutineImplBase
import waffle.guam.immigration.api.push.PushServiceProto
import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.push.res.PushSendResponse
import waffle.guam.immigration.api.push.res.toProto
import waffle.guam.immigration.api.user.User
import waffle.guam.immigration.api.user.UserServiceGrpcKt.UserServiceCoroutineImplBase
import waffle.guam.immigration.api.user.UserServiceProto
import waffle.guam.immigration.api.user.req.UpdateUserDeviceRequest
import waffle.guam.immigration.api.user.res.GetUserResponse
import waffle.guam.immigration.api.user.res.UpdateUserDeviceResponse
import waffle.guam.immigration.api.user.res.toProto

/**
 * The example's own stand-in for the real user service: users held in a map by token.
 */
class ExampleUserServer(private val users: MutableMap<String, User>) : UserServiceCoroutineImplBase() {
  override suspend fun getUser(request: UserServiceProto.GetUserRequest): UserServiceProto.GetUserResponse =
    GetUserResponse(users[request.token]).toProto()

  override suspend fun updateUserDevice(
    request: UserServiceProto.UpdateUserDeviceRequest
  ): UserServiceProto.UpdateUserDeviceResponse {
    val update = UpdateUserDeviceRequest(request)
    // An unknown token gets status 404 inside the response body and leaves the map untouched, so
    // the caller sees no gRPC error.
    val user = users[update.token] ?: return UpdateUserDeviceResponse(404, "no user for this token").toProto()
    // Stores a copy with the new device id, so the next getUser for this token returns it.
    users[update.token] = user.copy(deviceId = update.deviceId)
    return UpdateUserDeviceResponse(200).toProto()
  }
}

/**
 * The example's own stand-in for the real push service: it answers how many users a push reached.
 */
class ExamplePushServer : PushServiceCoroutineImplBase() {
  override suspend fun sendPush(request: PushServiceProto.PushSendRequest): PushServiceProto.PushSendResponse {
    val push = PushSendRequest(request)
    // For users [1, 2], source COMMUNITY and image images/a.png this reads "COMMUNITY push reached
    // 2 users, image images/a.png"; a null image prints as null.
    return PushSendResponse(200, "${push.source} push reached ${push.userIds.size} users, image ${push.imagePath}").toProto()
  }
}

/**
 * Serves [services] on loopback on a free port, runs [block] with a channel to it, then shuts both down.
 */
fun <T> withLoopbackServer(vararg services: BindableService, block: suspend (Channel) -> T): T {
  // Port 0 lets the system pick a free port, and server.port then gives the port actually bound.
  val server = NettyServerBuilder.forAddress(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
    .apply { services.forEach { addService(it) } }
    .build()
    .start()
  val channel = NettyChannelBuilder.forAddress(InetSocketAddress(InetAddress.getLoopbackAddress(), server.port))
    .usePlaintext()
    .build()
  try {
    return runBlocking { block(channel) }
  } finally {
    // Runs whether block returns or throws: first the channel, then the server, each waiting up to
    // five seconds.
    channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
    server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
  }
}
