/*
 * Fetches a certificate download link via the repository and returns the response body, or null.
 */
package com.valmerix.Course

import com.valmerix.retrofit2.CommonResponse

suspend fun CertificateResponseCoroutine(viewModel: CourseViewModeln, params: HashMap<String, String>): CommonResponse? {
    var response = viewModel.mainRepository.getCertificateDownloadLink(params)
    return response?.body()
}
