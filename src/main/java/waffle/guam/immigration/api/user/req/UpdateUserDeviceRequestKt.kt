/*
 * Converts device-update requests between the Kotlin class and the generated protobuf message,
 * copying both fields each way.
 */
@file:JvmName("UpdateUserDeviceRequestKt")

package waffle.guam.immigration.api.user.req

import waffle.guam.immigration.api.user.UserServiceProto

fun UpdateUserDeviceRequest.toProto(): UserServiceProto.UpdateUserDeviceRequest {
  return UserServiceProto.UpdateUserDeviceRequest.newBuilder()
      .setToken(token)
      .setDeviceId(deviceId)
      .build()
}

/**
 * Shares the class name so decoding reads like a constructor call.
 */
fun UpdateUserDeviceRequest(proto: UserServiceProto.UpdateUserDeviceRequest)
    : UpdateUserDeviceRequest {
  return UpdateUserDeviceRequest(
      token = proto.token,
      deviceId = proto.deviceId
  )
}
