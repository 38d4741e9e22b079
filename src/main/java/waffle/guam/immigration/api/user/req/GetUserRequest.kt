/*
 * Plain value holding the single token field of a get-user request.
 */
package waffle.guam.immigration.api.user.req

data class GetUserRequest(
  val token: String
)
