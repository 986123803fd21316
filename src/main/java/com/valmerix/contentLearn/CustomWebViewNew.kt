package com.valmerix.contentLearn

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The document page's web view (layout motion_content, id wvDoc). */
class CustomWebViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
