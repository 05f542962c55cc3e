/*
 * Wraps an SMDirectory with region and country click flags, both starting false.
 */
package com.eldatec.smart.smart.data.model

class SMDirectoryGroup {
    var smDirectory: SMDirectory? = null
    var isRegionClicked: Boolean = false
    var isCountryClicked: Boolean = false
}
