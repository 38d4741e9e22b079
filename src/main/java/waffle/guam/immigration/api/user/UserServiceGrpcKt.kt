package waffle.guam.immigration.api.user

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import waffle.guam.immigration.api.user.UserServiceGrpc.getServiceDescriptor
import waffle.guam.immigration.api.user.UserServiceProto.GetUserRequest
import waffle.guam.immigration.api.user.UserServiceProto.GetUserResponse
import waffle.guam.immigration.api.user.UserServiceProto.UpdateUserDeviceRequest
import waffle.guam.immigration.api.user.UserServiceProto.UpdateUserDeviceResponse

/**
 * Holder for Kotlin coroutine-based client and server APIs for waffle.guam.immigration.api.user.UserService.
 */
object UserServiceGrpcKt {
  /**
   * This must equal the fully qualified service name in the proto definition, because gRPC routes
   * calls by it.
   */
  const val SERVICE_NAME: String = "waffle.guam.immigration.api.user.UserService"

  /**
   * This is read from the Java-generated UserServiceGrpc on each access rather than held here.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = UserServiceGrpc.getServiceDescriptor()

  /**
   * The coroutine stub and the server binding both use the descriptor from UserServiceGrpc, so
   * request and response types stay aligned.
   */
  val getUserMethod: MethodDescriptor<GetUserRequest, GetUserResponse>
    @JvmStatic
    get() = UserServiceGrpc.getGetUserMethod()

  /**
   * This is the same source of truth as getUserMethod, read from UserServiceGrpc.
   */
  val updateUserDeviceMethod: MethodDescriptor<UpdateUserDeviceRequest, UpdateUserDeviceResponse>
    @JvmStatic
    get() = UserServiceGrpc.getUpdateUserDeviceMethod()

  /**
   * A stub for issuing RPCs to a(n) waffle.guam.immigration.api.user.UserService service as
   * suspending coroutines.
   */
  @StubFor(UserServiceGrpc::class)
  class UserServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<UserServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this whenever options are derived, for example withDeadline, so
    // every derived stub keeps this concrete type.
    override fun build(channel: Channel, callOptions: CallOptions): UserServiceCoroutineStub =
        UserServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    suspend fun getUser(request: GetUserRequest): GetUserResponse = unaryRpc(
      channel,
      UserServiceGrpc.getGetUserMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    suspend fun updateUserDevice(request: UpdateUserDeviceRequest): UpdateUserDeviceResponse =
        unaryRpc(
      channel,
      UserServiceGrpc.getUpdateUserDeviceMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  /**
   * Skeletal implementation of the waffle.guam.immigration.api.user.UserService service based on Kotlin coroutines.
   */
  abstract class UserServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for
     * waffle.guam.immigration.api.user.UserService.GetUser.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * Subclasses override this; otherwise callers receive status UNIMPLEMENTED, not UNKNOWN,
     * because a StatusException carries its own status.
     *
     * @param request The request from the client.
     */
    open suspend fun getUser(request: GetUserRequest): GetUserResponse = throw
        StatusException(UNIMPLEMENTED.withDescription("Method waffle.guam.immigration.api.user.UserService.GetUser is unimplemented"))

    /**
     * Returns the response to an RPC for
     * waffle.guam.immigration.api.user.UserService.UpdateUserDevice.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * The default is the same as for getUser, so a server can implement one method and leave
     * the other unanswered.
     *
     * @param request The request from the client.
     */
    open suspend fun updateUserDevice(request: UpdateUserDeviceRequest): UpdateUserDeviceResponse =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method waffle.guam.immigration.api.user.UserService.UpdateUserDevice is unimplemented"))

    /**
     * This is final so every method is always registered, even when not overridden. Handlers run
     * in this.context, which comes from the constructor.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = UserServiceGrpc.getGetUserMethod(),
      implementation = ::getUser
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = UserServiceGrpc.getUpdateUserDeviceMethod(),
      implementation = ::updateUserDevice
    )).build()
  }
}
