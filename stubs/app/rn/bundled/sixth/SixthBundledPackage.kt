// Stands in for an outside React Native package bundled with the app (see app.rn.bundled.BundledPackage).
package app.rn.bundled.sixth

import app.rn.bundled.BundledPackage

class SixthBundledPackage : BundledPackage()
