/*
 * Tests the push client against the example push server over loopback. A valid request returns the
 * server's summary as a plain response, while a proto whose source string names no constant fails
 * on the server and reaches the caller as a StatusException.
 */
package waffle.guam.immigration.api.push

import io.grpc.StatusException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import waffle.guam.immigration.api.example.ExamplePushServer
import waffle.guam.immigration.api.example.withLoopbackServer
import waffle.guam.immigration.api.push.PushServiceGrpcKt.PushServiceCoroutineStub
import waffle.guam.immigration.api.push.req.PushSendRequest
import waffle.guam.immigration.api.push.req.toProto
import waffle.guam.immigration.api.push.res.PushSendResponse

class PushServiceImplTest {
    private val push = PushSendRequest(listOf(1, 2), "title", "body", "images/a.png", PushSendRequest.Source.COMMUNITY)

    @Test
    fun `sends a push to two users and gets the plain response`() {
        val response = withLoopbackServer(ExamplePushServer()) { PushServiceImpl(it).sendPush(push) }
        assertEquals(PushSendResponse(200, "COMMUNITY push reached 2 users, image images/a.png"), response)
    }

    @Test
    fun `a source that names no constant fails the call`() {
        withLoopbackServer(ExamplePushServer()) { channel ->
            val request = push.toProto().toBuilder().setSource("UNKNOWN").build()
            assertFailsWith<StatusException> { PushServiceCoroutineStub(channel).sendPush(request) }
        }
    }
}
