/*
 * Declares a singleton LogLevels instance built from the strings "core" and "web".
 */
package app.web.config

import app.router.log.LogLevels

object CoreWebConfig : LogLevels("core","web")
