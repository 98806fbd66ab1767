/*
 * Sends a consent file upload to the host of the client's endpoint and gives up after 20 seconds.
 * A timeout is returned as a failed Result holding a TimeoutError rather than thrown.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.ConsentManagerError
import kotlinx.coroutines.withTimeoutOrNull

internal class FileRequestCoroutine(client: FileUploadRequest, request: FileUploadRequest) {
    private val request: FileUploadRequest = request
    private val client: FileUploadRequest = client

    suspend operator fun invoke(): Result<InfoUpdateResponse> {
        val uri = "${client.endpoint.getHost()}/${request.url}"
        // withTimeoutOrNull cancels performRequest after 20 000 ms and yields null, which the
        // branch below turns into the timeout failure.
        val response = withTimeoutOrNull(20_000L) {
            performRequest(client, uri, request)
        }

        // A timed out request is handed over to the error path with a timeout error
        val formResponse = if (response != null) {
            response
        } else {
            Result.failure(
                ConsentManagerError.TimeoutError(
                    "[FileRequest] - Request timeout: 20000. $uri"
                )
            )
        }
        return formResponse
    }
}
