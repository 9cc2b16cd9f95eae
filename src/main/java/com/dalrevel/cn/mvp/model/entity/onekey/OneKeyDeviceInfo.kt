package com.dalrevel.cn.mvp.model.entity.onekey

/**
 * A hardware wallet found by a Bluetooth search: its MAC address and advertised name.
 */
data class OneKeyDeviceInfo(val mac: String, val bleName: String)
