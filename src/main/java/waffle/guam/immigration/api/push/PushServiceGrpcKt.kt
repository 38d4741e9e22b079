package waffle.guam.immigration.api.push

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for waffle.guam.immigration.api.push.PushService.
 */
object PushServiceGrpcKt {
  /**
   * This must match the Java class's name, because both bind the same protobuf service.
   */
  const val SERVICE_NAME: String = PushServiceGrpc.SERVICE_NAME

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = PushServiceGrpc.getServiceDescriptor()

  /**
   * Each read delegates to the Java class, so Kotlin and Java callers use the same descriptor.
   */
  val sendPushMethod: MethodDescriptor<PushServiceProto.PushSendRequest, PushServiceProto.PushSendResponse>
    @JvmStatic
    get() = PushServiceGrpc.getSendPushMethod()

  /**
   * A stub for issuing RPCs to a(n) waffle.guam.immigration.api.push.PushService service as suspending coroutines.
   */
  @StubFor(PushServiceGrpc::class)
  class PushServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<PushServiceCoroutineStub>(channel, callOptions) {
    // The base stub calls this to make copies with changed call options, such as deadlines, so it
    // must keep the channel.
    override fun build(channel: Channel, callOptions: CallOptions): PushServiceCoroutineStub =
        PushServiceCoroutineStub(channel, callOptions)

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
    suspend fun sendPush(request: PushServiceProto.PushSendRequest): PushServiceProto.PushSendResponse = ClientCalls.unaryRpc(
      channel,
      PushServiceGrpc.getSendPushMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  /**
   * Skeletal implementation of the waffle.guam.immigration.api.push.PushService service based on Kotlin coroutines.
   */
  abstract class PushServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for waffle.guam.immigration.api.push.PushService.sendPush.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * Unless a subclass overrides this, callers get UNIMPLEMENTED instead of UNKNOWN.
     *
     * @param request The request from the client.
     */
    open suspend fun sendPush(request: PushServiceProto.PushSendRequest): PushServiceProto.PushSendResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method waffle.guam.immigration.api.push.PushService.sendPush is unimplemented"))

    /**
     * This is final so the registered methods always match the service descriptor. The handlers
     * run in the context given to the constructor, and `::sendPush` resolves to the subclass
     * override.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(PushServiceGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = PushServiceGrpc.getSendPushMethod(),
      implementation = ::sendPush
    )).build()
  }
}
