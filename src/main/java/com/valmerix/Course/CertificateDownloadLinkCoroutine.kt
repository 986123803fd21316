package com.valmerix.Course

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the link on the IO dispatcher; the callback gets an empty string when there is no
 * response body or no data.
 */
suspend fun certificateDownloadLink(
    viewModel: CourseViewModeln,
    params: HashMap<String, String>,
    callback: (String) -> Unit
) {
    val certResponse = withContext(Dispatchers.IO){ CertificateResponseCoroutine(viewModel, params) }
    callback(certResponse?.getData()?.toString() ?: "")
}
