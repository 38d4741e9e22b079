/*
 * Wraps the generated coroutine stub for the user service. Each method converts the plain request
 * with toProto, awaits the remote call, and wraps the returned proto in the plain response type,
 * while stub failures reach the caller unchanged.
 */
package waffle.guam.immigration.api.user

import io.grpc.Channel
import waffle.guam.immigration.api.user.UserServiceGrpcKt.UserServiceCoroutineStub
import waffle.guam.immigration.api.user.req.GetUserRequest
import waffle.guam.immigration.api.user.req.UpdateUserDeviceRequest
import waffle.guam.immigration.api.user.req.toProto
import waffle.guam.immigration.api.user.res.GetUserResponse
import waffle.guam.immigration.api.user.res.UpdateUserDeviceResponse

/**
 * Calls the UserService server over [channel], converting between the plain types and the protos.
 */
class UserServiceImpl(channel: Channel) : UserService {
  /**
   * Built once over the caller's channel, which this class never shuts down.
   */
  private val stub = UserServiceCoroutineStub(channel)

  override suspend fun getUser(request: GetUserRequest): GetUserResponse =
    GetUserResponse(stub.getUser(request.toProto()))

  override suspend fun updateUserDevice(request: UpdateUserDeviceRequest): UpdateUserDeviceResponse =
    UpdateUserDeviceResponse(stub.updateUserDevice(request.toProto()))
}
