/*
 * Maps User to and from its protobuf form, with a null device id stored as an unset wrapper field.
 */
package waffle.guam.immigration.api.user

fun User.toProto(): UserProto.User = UserProto.User.newBuilder().also {
    it.id = this.id
    // Touching deviceIdBuilder marks the field present, so it is reached only when a value exists.
    this.deviceId?.let { deviceId ->
        it.deviceIdBuilder.value = deviceId
    }
}.build()

fun User(proto: UserProto.User) = User(
    id = proto.id,
    deviceId = if (proto.hasDeviceId()) proto.deviceId.value else null
)
