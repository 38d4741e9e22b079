/*
 * Suspending contract for fetching a user and updating the user's device, so callers must run
 * inside a coroutine.
 */
package waffle.guam.immigration.api.user

import waffle.guam.immigration.api.user.req.GetUserRequest
import waffle.guam.immigration.api.user.req.UpdateUserDeviceRequest
import waffle.guam.immigration.api.user.res.GetUserResponse
import waffle.guam.immigration.api.user.res.UpdateUserDeviceResponse

interface UserService {
    /**
     * Each call takes one request object and returns one response object.
     */
    suspend fun getUser(request: GetUserRequest): GetUserResponse
    suspend fun updateUserDevice(request: UpdateUserDeviceRequest): UpdateUserDeviceResponse
}
