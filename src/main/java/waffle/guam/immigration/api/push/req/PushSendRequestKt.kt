/*
 * Maps push requests between the domain data class and the protobuf message.
 */
@file:JvmName("PushSendRequestKt")

package waffle.guam.immigration.api.push.req

import waffle.guam.immigration.api.push.PushServiceProto

/**
 * valueOf throws IllegalArgumentException when the proto source names no Source constant.
 */
fun PushSendRequest(
    proto: PushServiceProto.PushSendRequest
) = PushSendRequest(
    userIds = proto.userIdsList,
    title = proto.title,
    body = proto.body,
    imagePath = if (proto.hasImageUrl()) proto.imageUrl.value else null,
    source = PushSendRequest.Source.valueOf(proto.source)
)

fun PushSendRequest.toProto(): PushServiceProto.PushSendRequest = PushServiceProto.PushSendRequest.newBuilder()
    .addAllUserIds(userIds)
    .setTitle(title)
    .setBody(body)
    .setSource(source.name)
    .apply {
        // Left unset when null, so hasImageUrl reads false and decoding yields null again.
        if (imagePath != null) {
            imageUrlBuilder.value = imagePath
        }
    }
    .build()
