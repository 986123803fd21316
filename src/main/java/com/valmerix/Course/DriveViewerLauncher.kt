package com.valmerix.Course

import android.content.Intent
import android.net.Uri
import android.os.Bundle

class DriveViewerLauncher(private val context: CourseActivity) : (String) -> Unit {
    override fun invoke(res: String) {
        // This URL gives link for rendering pdf
        val intent = Intent(context, LoadUrlActivity::class.java)
        val b = Bundle()
        // The unwrapped link is passed alongside the viewer URL under a separate key.
        b.putString("baseurl", res)
        // The returned link is encoded before being placed after "url=", so any query characters it
        // carries stay part of the parameter.
        val onlineUrl = "https://drive.google.com/viewerng/viewer?url=${Uri.encode(res)}"
        b.putString("url", onlineUrl)

        intent.putExtras(b)
        context.startActivity(intent)
    }
}
