/*
 * Result value with an integer status and an optional message text.
 */
package waffle.guam.immigration.api.user.res

data class UpdateUserDeviceResponse(val status: Int, val message: String? = null)
