/*
 * Response value whose user is null when no user was returned.
 */
package waffle.guam.immigration.api.user.res

import waffle.guam.immigration.api.user.User

data class GetUserResponse(
  val user: User?
)
