/*
 * A user with a numeric id and a device id that may be null.
 */
package waffle.guam.immigration.api.user

data class User(val id: Long, val deviceId: String?)
