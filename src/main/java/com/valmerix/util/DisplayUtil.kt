package com.valmerix.util

/** Screen-unit helpers under the name some screens import; the helpers live in [ListViewUtil]. */
typealias DisplayUtil = ListViewUtil
