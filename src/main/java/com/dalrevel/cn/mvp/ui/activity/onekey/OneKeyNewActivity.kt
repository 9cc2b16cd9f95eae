/*
 * Runs one request against a Bluetooth LE device, chosen by the "type" intent extra, through a
 * JavaScript SDK page loaded into a BridgeWebView, then reports the result to the static listener
 * and finishes. Native code sends each request as a {"name", "data"} JSON command to the page's
 * "bridgeCommonCall" handler. registerHandlers exposes "enumerate", "send", "connect" and
 * "disconnect" for the page to call for scanning, GATT connection and writes, and device
 * notifications are pushed back to the page through "monitorCharacteristic". onCreate reads the
 * extras, checks Bluetooth and starts a timeout. On Android 12 and up it may bond an unbonded
 * device first; the bond receiver then replays the request through onPairingSuccess.
 */
package com.dalrevel.cn.mvp.ui.activity.onekey

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.BridgeWebView
import com.smallbuer.jsbridge.core.CallBackFunction
import com.dalrevel.cn.mvp.model.entity.onekey.OneKeyDeviceInfo
import com.dalrevel.cn.utils.CountDownManager
import hex.HexUtil
import hex.StringPairCallback
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerSettings
import no.nordicsemi.android.kotlin.ble.core.scanner.FilteredServiceUuid
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import no.nordicsemi.android.kotlin.ble.scanner.BleScanner
import no.nordicsemi.android.kotlin.ble.scanner.aggregator.BleScanResultAggregator
import widget.LoadingDialog
import com.dalrevel.cn.R

class OneKeyNewActivity : AppCompatActivity() {

    companion object {
        /**
         * Stored statically by setCallback() before launch, so the listener and key outlive a single
         * activity instance. Every result this screen reports is paired with this key.
         */
        private var listener: StringPairCallback? = null

        private var key = ""

        /**
         * Call setCallback() before starting the activity. Otherwise results go to whatever listener was
         * set last, or nowhere if it is null.
         */
        fun setCallback(listener: StringPairCallback?, key: String) {
            // The parameter shadows the property, so the companion is named explicitly; in the
            // next line this.key means the companion's key, because this inside a companion
            // function is the companion object.
            Companion.listener = listener
            this.key = key
        }
    }

    /**
     * Assigned in onCreate before setupWebView and registerHandlers use it; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webview: BridgeWebView
    /**
     * Set by the "connect" handler and replaced on each later connect. The timeout and onDestroy
     * disconnect it, close it and set it to null.
     */
    private var gatt: ClientBleGatt? = null
    /**
     * Filled in by monitorCharacteristic after service discovery and null until then; the "send"
     * handler skips the write while this is null, but it still answers the page with an empty
     * string.
     */
    private var writeCharacteristic: ClientBleGattCharacteristic? = null
    private var notifyCharacteristic: ClientBleGattCharacteristic? = null
    private var dialog: AlertDialog? = null
    private var lastDeviceAddress: String? = null
    private var scanJob: Job? = null
    /**
     * Holds the shared CountDownManager instance, which onCreate starts and onDestroy cancels and
     * destroys.
     */
    private var countDownManager: CountDownManager? = null


    /**
     * Collects scan results across emissions. searchBleDevice and searchDevices both feed it, and
     * the "enumerate" handler reads its results.
     */
    private val scanResultStore = BleScanResultAggregator()

    /**
     * Lazy, so the scanner is built on first use rather than while the activity is being
     * constructed.
     */
    private val scanner: BleScanner by lazy { BleScanner(this) }
    private val preferencesName = "BlePreferences"
    private val lastDeviceAddressKey = "last_device_address"


    /**
     * Registered in onCreate before any bonding starts, so the first bond change for connectId
     * cannot be missed; onDestroy unregisters it.
     */
    private val bondStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when (action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val device: BluetoothDevice? = intent!!.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) // 获取触发广播的设备
                    // A missing extra reads as -1, which matches no branch below, so the broadcast
                    // is ignored.
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) // 当前绑定状态
                    val previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1) // 之前的绑定状态
                    // Bond changes for other devices are dropped. A null device gives a null
                    // address, and null.equals on a non-null connectId is false, so that case
                    // returns here too. The comparison ignores case.
                    if (!device?.address.equals(connectId, ignoreCase = true)) return

                    // BOND_BONDING has no branch; only the final outcome matters.
                    when (bondState) {
                        BluetoothDevice.BOND_NONE -> {

                            Toast.makeText(
                                this@OneKeyNewActivity,
                                getString(R.string.str_onekey_bond_fail),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // A refused or cancelled bond ends the request with tag 0.
                            deliverResult("", key, 0)
                            finish()
                        }
                        BluetoothDevice.BOND_BONDED -> { // 绑定成功
                            // Matches onCreate, which only starts bonding on Android 12 and up.
                            if (device != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                onPairingSuccess(device)
                            }
                        }
                    }
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The SDK page is script-driven, so nothing works with JavaScript off.
        webview.settings.javaScriptEnabled = true // 启用 JavaScript
        webview.webChromeClient = ConsoleLogChromeClient() // 设置自定义 WebChromeClient
    }

    // 捕获 JavaScript 控制台输出的自定义 WebChromeClient
    private class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d("WebView", consoleMessage?.message() ?: "null")
            // Returning true marks the console message as handled after it is logged under the
            // "WebView" tag.
            return true
        }
    }

    /**
     * These three fields, together with connectId, hold the intent extras. onPairingSuccess reads
     * them after onCreate has returned, so they are kept as fields rather than locals.
     */
    private var path = ""
    private var type = ""
    private var data = ""

    private var connectId: String = ""
    /**
     * Never reassigned; every command that carries a "deviceId" sends this same value.
     */
    private val deviceId: String = ""


    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onekey)


        ImmersionBar.with(this)
            .statusBarColorInt(Color.parseColor("#33333333")) //修改颜色
            .navigationBarColorInt(Color.parseColor("#33333333")) //修改颜色
            .autoDarkModeEnable(true)
            .init()
        // 绑定 WebView
        webview = findViewById<BridgeWebView>(R.id.webview)!!
        // 注册广播接收器
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        // Registered unconditionally, which keeps it paired with the unregisterReceiver in
        // onDestroy even when onCreate finishes early.
        registerReceiver(bondStateReceiver, filter)

        lastDeviceAddress = getSharedPreferences(preferencesName, MODE_PRIVATE)
            .getString(lastDeviceAddressKey, null)
        if (lastDeviceAddress != null) {
            restoreLastDevice()
        }

        // 加载 HTML 文件（放在 assets 文件夹中）
        setupWebView()
        // The page is loaded and the handlers are registered before any request below calls
        // callHandler.
        loadWebPage()

        registerHandlers()

        val intent = getIntent()
        var typeValue = intent.getStringExtra("type")
        var connectIdValue = intent.getStringExtra("connectId")
        var pathValue2 = intent.getStringExtra("path")
        var dataValue = intent.getStringExtra("data")


        // Each extra overwrites its field only when present, so an absent extra leaves the field
        // at "".
        if (typeValue != null) {
            type = typeValue
        }
        if (connectIdValue != null) {
            this.connectId = connectIdValue
        }
        if (pathValue2 != null) {
            this.path = pathValue2
        }
        if (dataValue != null) {
            this.data = dataValue
        }

        //请打开蓝牙
        if (!isBluetoothEnabled()) {
            ToastUtils.showLong(getString(R.string.str_onekey_open_bluetooth))
            // Tag 1. This return comes before the timeout starts and before any request is sent.
            deliverResult("", key, 1)
            finish()
            return
        }

        if (countDownManager == null) {
            // CountDownManager is obtained through getInstance, so it is reached from a shared
            // instance rather than created per activity.
            countDownManager = CountDownManager.getInstance()
        }
        // Any countdown still running on the shared instance is cancelled first. setDuration(120)
        // then starts it with timeoutCallback, which ends the request if nothing else has.
        countDownManager?.cancel()
        countDownManager?.setDuration(120)?.start(timeoutCallback)

        // 检查设备配对状态
        if (connectIdValue != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            val device = bluetoothAdapter.getRemoteDevice(connectIdValue)
            if (device == null) {
                // 直接连接
            } else if (device.bondState != BluetoothDevice.BOND_BONDED) {
                // 需要配对
                createBond(device)
                return
            } else {
                // 已配对，直接操作
            }
        }

        // Each type runs only when the extras it needs are present. An unknown type, or one with a
        // missing extra, sends nothing, which leaves the loading dialog up until the timeout or
        // the dialog callback ends the screen.
        when (typeValue) {
            "evmSignTransaction" -> {
                if (connectIdValue != null && dataValue != null) {
                     requestEvmSignTransaction(
                        connectIdValue,
                        dataValue
                    )
                }
            }

            "search" -> {
                // searchDevices suspends for its scan window, so it runs in a coroutine tied to
                // the activity's lifecycle.
                lifecycleScope.launch {
                    searchDevices()
                }
            }

            "checkFirmwareRelease" -> {
                if (connectIdValue != null) {
                     requestFirmwareRelease(
                        connectIdValue
                    )
                }
            }

            "checkBLEFirmwareRelease" -> {
                if (connectIdValue != null) {
                     requestBleFirmwareRelease(connectIdValue)
                }
            }

            "getFeatures" -> {
                if (connectIdValue != null) {
                     requestFeatures(connectIdValue)
                }
            }

            "evmGetAddress" -> {
                if (connectIdValue != null && pathValue2 != null) {
                     requestEvmAddress(connectIdValue, pathValue2)
                }
            }
        }
        // Also shown for "search". It is not reached on the bonding path, where onPairingSuccess
        // shows it instead.
        showLoading()
    }

    private fun restoreLastDevice() {
    }

    private fun showLoading() {
        // The isShowing guard stops a second show from onPairingSuccess while the dialog is
        // already up.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * tag is only logged and never reaches the listener. Values used: 0 bond failed, 1 Bluetooth
     * off, 2 connect failed, 3/4 search with/without hits, 5 features, 6 EVM address, 7 firmware,
     * 8 BLE firmware, 11 signature, 12 timeout, 13 loading dialog closed.
     */
    private fun deliverResult(data: String, key: String?, tag: Int) {
        Log.i(OneKeyNewActivity::class.java.simpleName, "------------------tag = $tag")
        // A null key is sent as an empty string; the data string is passed to onFirst unchanged.
        listener?.onFirst(data, key ?: "")
    }

    private val loadingDialog by lazy {
        // LoadingDialog is given a lambda. When it runs after finish() has already been called, no
        // second, empty result goes out; in every case the activity finishes.
        LoadingDialog(this) {
            if (!isFinishing) deliverResult("", key, 13)
            finish()
        }
    }


    @SuppressLint("MissingPermission")
    fun onPairingSuccess(device: BluetoothDevice) {
        val deviceName = device.name
        val deviceAddress = device.address
        ToastUtils.showLong(getString(R.string.str_onekey_pairingsuccess_remark))
        showLoading()
        lifecycleScope.launch {
            delay(3000)
            // These are the same type strings as in onCreate, except "search". Each branch calls
            // the same request method with the saved connectId, path or data.
            if (type == "getFeatures") {
                requestFeatures(connectId)
            } else if (type == "evmGetAddress") {
                requestEvmAddress(
                    connectId,
                    path,
                )
            } else if (type == "checkFirmwareRelease") {
                requestFirmwareRelease(connectId)
            } else if (type == "checkBLEFirmwareRelease") {
                requestBleFirmwareRelease(connectId)
            } else if (type == "evmSignTransaction") {
                requestEvmSignTransaction(connectId, data)
            }
        }

    }


    /**
     * The call is made through reflection. Its Boolean result is only logged, and so is any
     * exception. The outcome reaches this screen through bondStateReceiver; when bonding never
     * starts, the timeout ends the request.
     */
    fun createBond(device: BluetoothDevice) {
        try {
            val method = BluetoothDevice::class.java.getMethod("createBond")
            val result = method.invoke(device) as Boolean
            Log.d("Bluetooth", "Pairing initiated: $result")
        } catch (e: Exception) {
            Log.e("Bluetooth", "Pairing failed", e)
        }
    }


    /**
     * Used by the "enumerate" handler. When a permission is missing it asks for both with request
     * code 1 and returns without scanning. onRequestPermissionsResult resumes only the "search"
     * type, so enumerate then reports whatever scanResultStore already holds.
     */
    fun searchBleDevice() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                1
            )
            return
        }


        // The scan runs in lifecycleScope and is kept in scanJob, so a new call cancels the
        // previous scan. It lasts at most until the activity is destroyed.
        scanJob?.cancel()
        // The scan filters on the same service UUID that monitorCharacteristic looks up. Each
        // emission is folded into scanResultStore, which is the only thing that collects the
        // results; the scan keeps running until scanJob is cancelled.
        scanJob = scanner
            .scan(
                listOf(
                    BleScanFilter(
                        null, null, null, null, null, null, null,
                        FilteredServiceUuid(ParcelUuid.fromString("00000001-0000-1000-8000-00805f9b34fb"))
                    )
                ),
                BleScannerSettings(BleScanMode.SCAN_MODE_LOW_LATENCY)
            )
            .map(scanResultStore::aggregateDevices)
            .launchIn(lifecycleScope)
    }

    @SuppressLint("MissingPermission")
    suspend fun searchDevices() {
        scanJob?.cancel()

        // 检查权限和蓝牙状态
        if (!checkPermissions() || !isBluetoothEnabled()) return

        // onEach runs in lifecycleScope on the main thread, the same thread as the caller here, so
        // its writes and the later read of this list do not interleave.
        val deviceStore: MutableList<ServerDevice> = arrayListOf()

        // 开始扫描
        scanJob = scanner.scan(
            listOf(
                BleScanFilter(
                    null, null, null, null, null, null, null,
                    FilteredServiceUuid(ParcelUuid.fromString("00000001-0000-1000-8000-00805f9b34fb"))
                )
            ),
            BleScannerSettings(BleScanMode.SCAN_MODE_LOW_LATENCY)
        )
            .map(scanResultStore::aggregateDevices)
            .onEach { devices ->
                // 清空并合并结果
                deviceStore.clear()
                // Every emission is the whole aggregated list, so clearing before addAll keeps the
                // latest snapshot instead of piling up duplicates.
                deviceStore.addAll(devices)
            }
            .launchIn(lifecycleScope)
        delay(2000)
        // The scan is stopped before the results are read, so the list no longer changes while it
        // is mapped.
        scanJob?.cancel()
        // 切换到主线程
        withContext(Dispatchers.Main) {
            if (deviceStore.isNotEmpty()) {
                val devices = deviceStore.map {
                    // A device with no advertised name is reported as "Unknown Device"; the
                    // "enumerate" handler uses "" instead.
                    val name = it.name ?: "Unknown Device"
                    OneKeyDeviceInfo(
                        mac = it.address,
                        bleName = name
                    )
                }
                val bean = Gson().toJson(devices)
                deliverResult(bean, key, 3)
            } else {
                deliverResult("", key, 4)
            }
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both permission requests use code 1, but only the "search" type reacts here. For other
        // types a denial is not reported, and the timeout ends the screen.
        if (requestCode == 1 && type == "search") {
            // An empty result array, which comes from a cancelled request, counts as a denial: the
            // screen reports tag 4 and finishes.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                lifecycleScope.launch { searchDevices() }
            } else {
                deliverResult("", key, 4)
                finish()
            }
        }
    }

    /**
     * Builds the needed list: the two location permissions, plus BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT on Android 12 and up, then keeps only the ungranted ones. If any are left,
     * it requests just those and returns false from the function through the inline also;
     * otherwise it yields true. For example, on Android 12 with only location granted, it asks for
     * the two Bluetooth permissions and returns false.
     */
    private fun checkPermissions(): Boolean = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        .plus(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ) else arrayOf<String>()
        )
        .filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        .also {
            if (it.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, it.toTypedArray(), 1)
                return false
            }
        }
        .let { true }

    /**
     * Returns the adapter's isEnabled value; the also/let chain gives false when it is off and
     * true otherwise.
     */
    private fun isBluetoothEnabled(): Boolean {
        return (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter
            .isEnabled
            .also {
                if (!it) return false
            }
            .let { true }

    }


    //监听
    private suspend fun monitorCharacteristic() {
        // These are the service and the two characteristics the bridge talks through. The service
        // UUID is the same one the scans filter on.
        val chatSeriveUUID = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb")
        val mcharacteristicWriteUUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb")
        val mcharacteristicNotifyUUID = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb")

        // Suspends until discovery finishes. A null gatt makes the whole chain null, and both
        // characteristic fields are then cleared to null.
        val services = gatt?.discoverServices()


        val service = services?.findService(chatSeriveUUID);

        val writeCharacteristic = service?.findCharacteristic(mcharacteristicWriteUUID)
        val characteristic = service?.findCharacteristic(mcharacteristicNotifyUUID)
        // Stored so the "send" handler can write to the device; the notify characteristic is kept
        // alongside it.
        this.writeCharacteristic = writeCharacteristic
        this.notifyCharacteristic = characteristic
        // Every notification is hex-encoded and passed to the page. The collection runs in
        // lifecycleScope, so it stops when the activity is destroyed.
        characteristic?.getNotifications()
            ?.onEach { it ->
                Log.d(
                    "read notifyCharacteristic",
                    HexUtil.bytesToHexString(it.value)
                )

                // callHandler works on the WebView, which must be used from the main thread.
                withContext(Dispatchers.Main) {
                    webview.callHandler(
                        "monitorCharacteristic",
                        HexUtil.bytesToHexString(it.value)
                    ) { data ->
                        Log.d("monitorCharacteristic result", data)
                    }
                }
            }
            ?.launchIn(lifecycleScope)
    }


    private fun loadWebPage() {
        // Loads the bundled SDK page from the app's assets.
        webview.loadUrl("file:///android_asset/onekey_sdk_index.html")
    }

    private fun registerHandlers() {
        // 注册 JavaScript 调用 Java 的处理器
        webview.addHandlerLocal("enumerate", object : BridgeHandler {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                Log.i(OneKeyNewActivity::class.java.simpleName, "-----tag----------enumerate")
                searchBleDevice();
                lifecycleScope.launch(Dispatchers.IO) {
                    // 等待扫描结果
                    delay(3000)
                    val deviceStore = scanResultStore.results
                    val list = ArrayList<OneKeyDeviceInfo>()
                    deviceStore.forEach {
                        val bean = Gson().toJson(it)
                        Log.d("===== service Devices: ", bean)
                        // A null advertised name becomes "".
                        val name = it.device.name ?: ""
                        list.add(OneKeyDeviceInfo(mac = it.device.address, bleName = name))
                    }
                    // 切换到主线程更新 UI
                    withContext(Dispatchers.Main) {
                        function?.onCallBack(Gson().toJson(list))
                    }
                }
            }

        })

        webview.addHandlerLocal("send", object : BridgeHandler {
            @SuppressLint("MissingPermission")
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                Log.i(OneKeyNewActivity::class.java.simpleName, "-----tag----------send")
                // Expects a JSON object whose "data" member is a hex string; the hex is decoded to
                // bytes and written to the device.
                val jsonObject = JsonParser.parseString(data)
                val hexValue = jsonObject.asJsonObject["data"].asString
                lifecycleScope.launch(Dispatchers.IO) {
                    Log.d("addHandlerLocal send", hexValue)
                    writeCharacteristic?.apply {
                        val value = HexUtil.hexStringToBytes(hexValue)
                        write(DataByteArray(value))
                    }
                    // Sent once the suspending write has returned, or right away when there is no
                    // write characteristic.
                    function?.onCallBack("")
                }
            }
        })
        // Connects on the main thread. It closes any earlier client, waits for the first
        // connection state and fails with tag 2 on STATE_DISCONNECTED. Otherwise it discovers
        // services and then answers the page.
        webview.addHandlerLocal("connect", object : BridgeHandler {
            @SuppressLint("MissingPermission")
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                Log.i(OneKeyNewActivity::class.java.simpleName, "-----tag----------connect")
                // 启动协程
                this@OneKeyNewActivity.lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        val jsonObject = JsonParser.parseString(data)
                        // The "uuid" field is passed to ClientBleGatt.connect as the device
                        // address. An earlier client is disconnected if connected, then closed.
                        val uuid = jsonObject.asJsonObject["uuid"].asString

                        gatt?.let {
                            if (it.isConnected) {
                                gatt?.disconnect()
                            }
                            it.close()
                        }
                        // Inside launch, this is the coroutine's own scope, not the activity, and
                        // it is passed to ClientBleGatt.connect as the client's scope.
                        gatt = ClientBleGatt.connect(
                            this@OneKeyNewActivity,
                            uuid,
                            this
                        )
                        // 检查连接状态
                        when (gatt?.connectionState?.first()) {
                            GattConnectionState.STATE_DISCONNECTED -> {
                                // 连接失败
                                ToastUtils.showLong(getString(R.string.str_onekey_connect_fail))
                                deliverResult(
                                    "",
                                    key,
                                    2
                                )
                                finish()
                                return@launch
                            }

                            GattConnectionState.STATE_CONNECTING -> {
                                LogUtils.dTag("connect result", "设备已连接")
                            }

                            GattConnectionState.STATE_CONNECTED -> {
                                LogUtils.dTag("connect result", "设备正在连接")
                            }

                            GattConnectionState.STATE_DISCONNECTING -> {
                                LogUtils.dTag(
                                    "connect result",
                                    "设备正在断开"
                                )
                            }

                            else -> {
                                LogUtils.dTag("connect result", "未知状态")
                            }
                        }

                        // Runs before the answer, so writeCharacteristic is already set for any
                        // "send" the page makes after this callback.
                        monitorCharacteristic();
                        function?.onCallBack("")
                    } catch (e: Exception) {
                        // Any exception, such as a missing "uuid" field or a failed connect, is
                        // reported through onSecond with key then connectId, rather than through
                        // deliverResult.
                        listener?.onSecond(key, connectId)
                        finish()
                    }
                }
            }
        })

        // 处理 disconnect 调用
        webview.addHandlerLocal("disconnect", object : BridgeHandler {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                Log.i(OneKeyNewActivity::class.java.simpleName, "-----tag----------disconnect")
                // Only disconnects. The client object stays in gatt, and the next "connect" closes
                // it.
                gatt?.disconnect()
            }
        })

    }

    /**
     * Runs when the countdown expires. It reports tag 12, tears down the GATT client and finishes.
     */
    private val timeoutCallback = object : CountDownManager.TimeoutCallback {
        override fun onTimeout(remainingSeconds: Long) {
            // 请求超时
            ToastUtils.showLong(getString(R.string.str_onekey_connect_fail))
            deliverResult("", key, 12)
            gatt?.disconnect()
            gatt?.close()
            gatt = null
            finish()
        }

        override fun onComplete() {
        }
    }

    override fun onDestroy() {
        // Stops any running scan before the receiver, the timer, the GATT client and the WebView
        // are released. super.onDestroy comes last.
        scanJob?.cancel()
        dialog?.dismiss()
        loadingDialog.dismiss()
        unregisterReceiver(bondStateReceiver)
        countDownManager?.cancel()
        countDownManager?.destroy()
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        webview.destroy()
        super.onDestroy()
    }

    /**
     * Methods that take a View fit a click-handler signature. They build a command from the stored
     * fields and pass the answer to an *Log helper, which hands it to showResult; they neither
     * deliver a result nor finish.
     */
    fun btcGetAddress(view: View) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            // A fixed path, unlike requestEvmAddress, which takes the path from the intent.
            addProperty("path", "m/44'/0'/0'/0/0")
            addProperty("coin", "btc")
            addProperty("showOnOneKey", false)
            addProperty("useEmptyPassphrase", true)
        }
        // Envelope that "bridgeCommonCall" receives: {"name": command, "data": parameters}.
        val jsonString = JsonObject().apply {
            addProperty("name", "btcGetAddress")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onBtcAddressResult(this, result)
        }
    }

    /**
     * Same command as checkBleFirmwareRelease, but the answer is delivered with tag 8 and the
     * activity finishes.
     */
    fun requestBleFirmwareRelease(connectId: String) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "checkBLEFirmwareRelease")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onBleFirmwareReleaseResult(this, result)
        }
    }

    fun checkBleFirmwareRelease(view: View) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "checkBLEFirmwareRelease")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onBleFirmwareReleaseLog(this, result)
        }
    }

    fun checkFirmwareRelease(view: View) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "checkFirmwareRelease")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onFirmwareReleaseLog(this, result)
        }
    }

    fun evmGetAddress(view: View) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("path", "m/44'/60'/0'/0/0")
            addProperty("chainId", 1)
            addProperty("showOnOneKey", false)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "evmGetAddress")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->

            onEvmAddressLog(this, result)
        }
    }

    @SuppressLint("MissingPermission")
    fun getConnectedDevices(view: View) {
        Log.d("getConnectedDevices","getConnectedDevices")
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        if (!bluetoothAdapter.isEnabled) {
            Toast.makeText(this, "请先开启蓝牙", Toast.LENGTH_SHORT).show()
        } else {
            bluetoothAdapter.getBondedDevices().let { pairedDevices ->
                if (pairedDevices.isNotEmpty()) {
                    pairedDevices.forEach { device ->
                        Log.d("Paired Device", "Name: ${device.name}, MAC: ${device.address}")
                        Toast.makeText(this, "配对设备: ${device.name}, MAC: ${device.address}", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(this, "没有已配对的设备", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun getFeatures(view: View) {
        // Sends only connectId; requestFeatures also adds useEmptyPassphrase.
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
        }

        val jsonString = JsonObject().apply {
            addProperty("name", "getFeatures")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onFeaturesLog(this, result)
        }
    }

    // 回调函数定义
    private fun onBtcAddressResult(activity: OneKeyNewActivity, result: String) {
        Log.d("btcGetAddress result", result)
        activity.showResult("BTC Address: $result")
    }

    /**
     * The *Result helpers deliver the raw answer from the page with their tag and finish the
     * activity; the *Log helpers only log it and pass it on to showResult with a label. At every
     * call site, activity is this.
     */
    private fun onFirmwareReleaseResult(activity: OneKeyNewActivity, result: String) {
        Log.d("checkFirmwareRelease result", result)
        activity.deliverResult(result, key, 7)
        activity.finish()
    }

    private fun onFirmwareReleaseLog(activity: OneKeyNewActivity, result: String) {
        Log.d("checkFirmwareRelease result", result)
        activity.showResult("Firmware Release: $result")
    }

    private fun onBleFirmwareReleaseResult(activity: OneKeyNewActivity, result: String) {
        Log.d("checkBLEFirmwareRelease result", result)
        activity.deliverResult(result, key, 8)
        activity.finish()
    }

    private fun onBleFirmwareReleaseLog(activity: OneKeyNewActivity, result: String) {
        Log.d("checkBleFirmwareRelease result", result)
        activity.showResult("BLE Firmware Release: $result")
    }

    private fun onEvmAddressResult(activity: OneKeyNewActivity, result: String) {
        Log.d("evmGetAddress result", result)
        activity.deliverResult(result, key, 6)
        activity.finish()
    }

    private fun onEvmAddressLog(activity: OneKeyNewActivity, result: String) {
        Log.d("evmGetAddress result", result)
        activity.showResult("EVM Address: $result")
    }

    private fun onFeaturesResult(activity: OneKeyNewActivity, result: String) {
        Log.d("getFeatures result", result)
        activity.deliverResult(result, key, 5)
        activity.finish()
    }

    private fun onFeaturesLog(activity: OneKeyNewActivity, result: String) {
        Log.d("getFeatures result", result)
        activity.showResult("Features: $result")
    }

    private fun showResult(result: String) {
    }


    /**
     * The getters return the intent values saved in onCreate; each is "" before that, or when its
     * extra was absent.
     */
    fun getConnectId(): String {
        return connectId
    }

    fun getDataParam(): String {
        return data
    }

    /**
     * Sends no deviceId, unlike the firmware and EVM address requests. The answer is delivered
     * with tag 5.
     */
    fun requestFeatures(connectId: String) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "getFeatures")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onFeaturesResult(this, result)
        }
    }

    /**
     * The answer is delivered with tag 7.
     */
    fun requestFirmwareRelease(connectId: String) {
        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "checkFirmwareRelease")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onFirmwareReleaseResult(this, result)
        }
    }

    fun getPath(): String {
        return path
    }

    fun getType(): String {
        return type
    }

    /**
     * Uses the path from the intent extra and a fixed chainId; the answer is delivered with tag 6.
     */
    fun requestEvmAddress(connectId: String, path: String) {

        val data = JsonObject().apply {
            addProperty("connectId", connectId)
            addProperty("deviceId", deviceId)
            addProperty("path", path)
            addProperty("chainId", 1)
            addProperty("showOnOneKey", false)
            addProperty("useEmptyPassphrase", true)
        }
        val jsonString = JsonObject().apply {
            addProperty("name", "evmGetAddress")
            add("data", data)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onEvmAddressResult(this, result)
        }
    }

    fun requestEvmSignTransaction(connectId: String, data: String) {
        // The data extra must be a JSON object string; it is passed through unchanged as the
        // "data" member. The connectId parameter is not added, so the object itself has to carry
        // what the SDK needs. Input that is not a JSON object throws here. For example, {"k":1}
        // becomes {"name":"evmSignTransaction","data":{"k":1}}.
        val dataObject = JsonParser.parseString(data).asJsonObject
        val jsonString = JsonObject().apply {
            addProperty("name", "evmSignTransaction")
            add("data", dataObject)
        }

        webview.callHandler("bridgeCommonCall", jsonString.toString()) { result ->
            onEvmSignResult(this, result)
        }
    }

    /**
     * The answer is delivered with tag 11, and the activity finishes.
     */
    private fun onEvmSignResult(activity: OneKeyNewActivity, result: String) {
        Log.d("evmSignTransaction result", result)
        activity.deliverResult(result, key, 11)
        activity.finish()
    }
}
