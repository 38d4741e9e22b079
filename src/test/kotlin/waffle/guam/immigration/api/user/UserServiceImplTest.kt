/*
 * Tests the user client over loopback against the example user server, and against a server that
 * overrides nothing, to show how a remote error reaches the caller. The first test depends on call
 * order, because the update changes the server's map that the following get reads.
 */
package waffle.guam.immigration.api.user

import io.grpc.Status
import io.grpc.StatusException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import waffle.guam.immigration.api.example.ExampleUserServer
import waffle.guam.immigration.api.example.withLoopbackServer
import waffle.guam.immigration.api.user.UserServiceGrpcKt.UserServiceCoroutineImplBase
import waffle.guam.immigration.api.user.req.GetUserRequest
import waffle.guam.immigration.api.user.req.UpdateUserDeviceRequest
import waffle.guam.immigration.api.user.res.GetUserResponse
import waffle.guam.immigration.api.user.res.UpdateUserDeviceResponse

class UserServiceImplTest {
  @Test
  fun `updates a device, then gets the user with it, and an unknown token gets no user`() {
    withLoopbackServer(ExampleUserServer(mutableMapOf("token-1" to User(1, null)))) { channel ->
      val users = UserServiceImpl(channel)
      assertEquals(UpdateUserDeviceResponse(200), users.updateUserDevice(UpdateUserDeviceRequest("token-1", "phone")))
      assertEquals(GetUserResponse(User(1, "phone")), users.getUser(GetUserRequest("token-1")))
      // An absent token yields a null user, not an error.
      assertEquals(GetUserResponse(null), users.getUser(GetUserRequest("unknown")))
    }
  }

  @Test
  fun `a method the server does not override answers UNIMPLEMENTED`() {
    withLoopbackServer(object : UserServiceCoroutineImplBase() {}) { channel ->
      val error = assertFailsWith<StatusException> { UserServiceImpl(channel).getUser(GetUserRequest("token-1")) }
      assertEquals(Status.Code.UNIMPLEMENTED, error.status.code)
    }
  }
}
