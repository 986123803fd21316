package com.valmerix.Course

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import kotlinx.coroutines.launch

/**
 * Wraps a certificate download request. The parameters are read only when run is called, so each
 * call sends the map as it stands then.
 */
class CertificateDownloadCoroutine(
    private val context: CourseActivity,
    private val getSubjectDownloadCertificateParams: CommonParams,
) {
    fun run() {
        val courseViewModel = context.viewModel
        val getSubjectDownloadCertificate = getSubjectDownloadCertificateParams.map
        val viewerLauncher = DriveViewerLauncher(context)

        // The download link request runs in the view model's scope and opens the viewer on success
        courseViewModel.viewModelScope.launch(
            block = CertificateDownloadLinkCoroutine(
                viewerLauncher,
                courseViewModel,
                getSubjectDownloadCertificate,
                null
            )
        )
    }
}
