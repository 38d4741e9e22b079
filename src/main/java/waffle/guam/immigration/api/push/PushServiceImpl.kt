package waffle.guam.immigration.api.push

import io.grpc.Channel
import waffle.guam.immigration.api.push.PushServiceGrpcKt.PushServiceCoroutineStub
import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.push.req.toProto
import waffle.guam.immigration.api.push.res.PushSendResponse

/**
 * Calls the PushService server over [channel], converting between the plain types and the protos.
 */
class PushServiceImpl(channel: Channel) : PushService {
    private val stub = PushServiceCoroutineStub(channel)

    override suspend fun sendPush(request: PushSendRequest): PushSendResponse =
        PushSendResponse(stub.sendPush(request.toProto()))
}
