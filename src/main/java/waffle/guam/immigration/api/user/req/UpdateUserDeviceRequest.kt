/*
 * Plain value pairing a token with a device id for device updates.
 */
package waffle.guam.immigration.api.user.req

data class UpdateUserDeviceRequest(val token: String, val deviceId: String)
