/*
 * Converts a plain GetUserRequest into its proto, copying the token, the only field set.
 */
@file:JvmName("GetUserRequestKt")

package waffle.guam.immigration.api.user.req

import waffle.guam.immigration.api.user.UserServiceProto

fun GetUserRequest.toProto(): UserServiceProto.GetUserRequest {
  return UserServiceProto.GetUserRequest.newBuilder()
      .setToken(token)
      .build()
}
