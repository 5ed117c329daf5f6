// Stand-in for Microsoft Clarity's com.microsoft.clarity.models.LogLevel (the Clarity SDK is not served here).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
