package com.valmerix.Course

import kotlinx.coroutines.CoroutineScope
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

/**
 * The certificate download job the course page launches: asks for the certificate's link and
 * hands it to [onLink] (the document viewer launcher). The trailing argument is not used.
 */
class CertificateDownloadLinkCoroutine(
    private val onLink: (String) -> Unit,
    private val viewModel: CourseViewModeln,
    private val params: HashMap<String, String>,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        certificateDownloadLink(viewModel, params, onLink)
    }
}
