/*
 * Converts device-update responses to and from protobuf, carrying the optional message in a
 * wrapper sub-message.
 */
@file:JvmName("UpdateUserDeviceResponseKt")

package waffle.guam.immigration.api.user.res

import waffle.guam.immigration.api.user.UserServiceProto

fun UpdateUserDeviceResponse(proto: UserServiceProto.UpdateUserDeviceResponse)
    : UpdateUserDeviceResponse {
  return UpdateUserDeviceResponse(
      proto.status,
      if (proto.hasMessage()) proto.message.value else null
  )
}

fun UpdateUserDeviceResponse.toProto(): UserServiceProto.UpdateUserDeviceResponse {
  return UserServiceProto.UpdateUserDeviceResponse.newBuilder()
      .also { builder ->
        builder.status = status
        // Writing through messageBuilder creates the sub-message, so a null message leaves it
        // absent and decodes back to null.
        message?.let { builder.messageBuilder.value = it }
      }
      .build()
}
