/*
 * Converts get-user responses to and from protobuf, mapping a null user to an unset field and
 * back.
 */
@file:JvmName("GetUserResponseKt")

package waffle.guam.immigration.api.user.res

import waffle.guam.immigration.api.user.User
import waffle.guam.immigration.api.user.UserServiceProto
import waffle.guam.immigration.api.user.toProto

fun GetUserResponse.toProto(): UserServiceProto.GetUserResponse {
  val builder = UserServiceProto.GetUserResponse.newBuilder()
  // Sets the field only for a non-null user, so hasUser stays false when decoding.
  user?.let { builder.user = it.toProto() }
  return builder.build()
}

fun GetUserResponse(proto: UserServiceProto.GetUserResponse): GetUserResponse {
  return GetUserResponse(
      user = if (proto.hasUser()) User(proto.user) else null
  )
}
