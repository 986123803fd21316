package com.valmerix

import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory

/**
 * The URL handler factory the application installs: every protocol keeps the platform's handler.
 */
class AppUrlStreamHandlerFactory : URLStreamHandlerFactory {
    override fun createURLStreamHandler(protocol: String): URLStreamHandler? = null
}
