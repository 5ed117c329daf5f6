// Stand-in for MoEngage's com.moengage.core.DataCenter (the MoEngage SDK is not served here).
package com.moengage.core

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5 }
