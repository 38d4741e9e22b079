/*
 * Converts push-send results between the plain class and its protobuf form, mapping a null message
 * to an unset wrapper field and an unset field back to null.
 */
package waffle.guam.immigration.api.push.res

import waffle.guam.immigration.api.push.PushServiceProto

fun PushSendResponse.toProto(): PushServiceProto.PushSendResponse = PushServiceProto.PushSendResponse.newBuilder()
    .setStatus(this.status)
    .also {
        // Setting the wrapper only for a non-null message keeps hasMessage() false on the
        // receiving side.
        this.message?.let { message ->
            it.messageBuilder.value = message
        }
    }
    .build()

fun PushSendResponse(proto: PushServiceProto.PushSendResponse) = PushSendResponse(
    status = proto.status,
    message = if (proto.hasMessage()) proto.message.value else null
)
