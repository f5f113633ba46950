/*
 * Wraps a Bluetooth LE client in a bound Android Service and hands callers an InnerBinder whose
 * calls return RxJava streams. Each request writes a byte frame to the connected device through
 * writeCommand. It then picks or checks the reply and, for multi-step flows such as unlock, lock
 * and deliverMode, writes a second frame built from the first reply. Reply delivery depends on
 * three synchronized maps of listeners. Each subscription adds its listener under a random UUID
 * key and removes it when disposed, and disconnect clears all three maps. Firmware update streams
 * split a file into framed chunks, send them one at a time and report progress, while isUpdating
 * and isBootloaderMode hold the update state that callers can poll.
 */
package com.school.bicycle.bluetooth.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.inaka.galgo.Galgo
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.lzh.des_lib.DesUtil
import com.school.bicycle.bluetooth.entity.BtDataFrame
import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.BluetoothUUID
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import com.school.bicycle.bluetooth.utils.RETRY_COUNT
import com.school.bicycle.bluetooth.utils.ThrottleHandler
import com.school.bicycle.bluetooth.utils.createConfigCommand
import com.school.bicycle.bluetooth.utils.getDeliverModeCommand
import com.school.bicycle.bluetooth.utils.getUnlockingCommand
import com.school.bicycle.bluetooth.utils.memcpy
import com.school.bicycle.bluetooth.utils.retry
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.ui.activity.ByBikeActivity
import com.school.bicycle.utils.LogUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.Pair
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class BleService :Service(){
    /**
     * Frames live in the companion object, so they are shared by every BleService instance in the
     * process; COM_LOCK and COM_GET_CODE are vars that setlocknoMusic and setMusic overwrite in
     * place.
     */
    companion object {
        /**
         * Command kinds passed to writeCommand; verifyCommand accepts only these three values, and
         * only TYPE_COM_CONFIG also drops a key from configListeners on dispose.
         */
        val TYPE_COM_CONFIG = 0
        val TYPE_COM_NORMAL = 1
        val TYPE_COM_NORMAL2 = 2

        var COM_LOCK = byteArrayOf(0xFA.toByte(), 0x01, 0x12, 0x01, 0x00, 0x12, 0xFD.toByte())
        val COM_GET_STATUS = byteArrayOf(0xFA.toByte(), 0x01, 0x01, 0x01, 0x00, 0x01, 0xFD.toByte())
        val COM_LOCK_SUCCESS = byteArrayOf(0xFA.toByte(), 0x01, 0x10, 0x00, 0x11, 0xFD.toByte())
        /**
         * Read by unlock and deliverMode when they are called, so a setMusic call made earlier
         * changes the first frame both of them send.
         */
        var COM_GET_CODE = byteArrayOf(0xFA.toByte(), 0x01, 0x02, 0x01, 0x00, 0x02, 0xFD.toByte())
        val COM_GET_CODE2 = byteArrayOf(0xFA.toByte(), 0x02, 0x02, 0x01, 0x00, 0x01, 0xFD.toByte())
        val COM_UPDATE = byteArrayOf(0xFA.toByte(), 0x01, 0xA0.toByte(), 0x01, 0x00, 0xA0.toByte(), 0xFD.toByte())
        val COM_READY_UPDATE = byteArrayOf(0xFA.toByte(), 0xF1.toByte(), 0x00, 0xF1.toByte())

        /**
         * updateDfu compares whole replies against these frames with Arrays.equals, so a reply
         * matches only if its length and every byte are the same.
         */
        val REC_UPDATE = byteArrayOf(0xFB.toByte(), 0xF0.toByte(), 0x0F, 0xFF.toByte())
        val REC_UPDATE2 = byteArrayOf(0xFB.toByte(), 0xFA.toByte(), 0x10, 0xEA.toByte())
        val REC_READY_COMPLETE_UPDATE = byteArrayOf(0xFB.toByte(), 0xF1.toByte(), 0x01, 0xF1.toByte())

    }



    internal val LOG_READ_ACTION= "com.bt.action.ACTION_LOG"

    /**
     * Only resetBootloaderTask in this class sets this back to false; readIsBootloaderMode polls
     * it and waits for it to become true.
     */
    internal var isBootloaderMode = false
    /**
     * Set to true for each OTA chunk that is delivered, and cleared only when resetUpdatingTask
     * runs.
     */
    private var isUpdating = false
    internal var btClient: BluetoothClient? = null
    internal var macAddress: String? = null

    /**
     * Shared scheduler that sendOtaData hands resetUpdatingTask to, passing 102 and 1500.
     */
    internal val throttleHandler = ThrottleHandler()

    /**
     * Contract that bound clients see; InnerBinder implements it by calling the private methods of
     * the service.
     */
    interface BleClient {
         fun getClient():BluetoothClient
         fun getLOG_READ_ACTION():String
        /**
         * 是否正在升级
         */
        fun isUpdating(): Boolean

        fun isBootLoaderModer(): Boolean
        /**
         * 向设备写入配置指令，并监听响应
         */
        fun writeCommand(commandType: Int, command: ByteArray): Observable<ByteArray>
        fun listenAllNotifications() : Observable<BtDataFrame>
        fun update(otaFile: File, commandSize: Int): Observable<OtaData>

        fun updateTXK(otaFile: File, commandSize: Int, fixedByte: ByteArray): Observable<OtaData>

        fun updateDfu(): Observable<Boolean>

        fun login(password: ByteArray): Observable<Boolean>

        fun unlock(): Observable<Boolean>

        fun deliverMode(): Observable<Boolean>

        fun setlocknoMusic()

        fun lock(): Observable<ByteArray>

        fun connectStatus(): Observable<Pair<String, Int>>

        fun readState(): Observable<ByteArray>

        fun setMusic(music: Byte)

        fun connect(macAddress: String, response: BleConnectResponse?)

        fun disconnect()
    }

    /**
     * Inner class, so every binder reads and writes the same service fields and listener maps.
     * Most stream methods add observeOn(mainThread) so results arrive on the UI thread;
     * listenAllNotifications and connectStatus do not, so they emit on whatever thread the
     * listener callback runs on.
     */
    inner class InnerBinder : Binder() ,BleClient{

        override fun getClient(): BluetoothClient {
            // Throws if btClient is still null, which is the case before onCreate has run.
            return btClient!!
        }
        override fun getLOG_READ_ACTION(): String {
            return this@BleService.LOG_READ_ACTION
        }



        override fun isUpdating(): Boolean {
            return this@BleService.isUpdating
        }

        override fun isBootLoaderModer(): Boolean {
            return this@BleService.isBootloaderMode
        }

        override fun listenAllNotifications(): Observable<BtDataFrame> {
            return listenAllNotify()
        }

        override fun connectStatus(): Observable<Pair<String, Int>> {
            return connStatus()
        }
        //启动运输模式
        override fun deliverMode(): Observable<Boolean> {
            return this@BleService.deliverMode().observeOn(AndroidSchedulers.mainThread())
        }
        //获取状态
        override fun readState(): Observable<ByteArray> {
            return this@BleService.readState().observeOn(AndroidSchedulers.mainThread())
        }


        override fun lock(): Observable<ByteArray> {
            return this@BleService.lock().observeOn(AndroidSchedulers.mainThread())
        }

        override fun setMusic(music: Byte) {
            this@BleService.setMusic(music)
        }

        override fun setlocknoMusic() {
            this@BleService.setlocknoMusic()
        }

        override fun unlock(): Observable<Boolean> {
            return this@BleService.unlock().observeOn(AndroidSchedulers.mainThread())
        }

        override fun update(otaFile: File, commandSize: Int): Observable<OtaData> {
            return this@BleService.update(otaFile, commandSize).observeOn(AndroidSchedulers.mainThread())
        }

        override fun updateTXK(otaFile: File, commandSize: Int, fixedByte: ByteArray): Observable<OtaData> {
            return this@BleService.updateTXK(otaFile, commandSize, fixedByte).observeOn(AndroidSchedulers.mainThread())
        }

        override fun updateDfu(): Observable<Boolean> {
            return this@BleService.updateDfu().observeOn(AndroidSchedulers.mainThread())
        }

        override fun writeCommand(commandType: Int, command: ByteArray): Observable<ByteArray> {
            return this@BleService.writeCommand(commandType, command).observeOn(AndroidSchedulers.mainThread())
        }

        override fun disconnect() {
            this@BleService.disconnect()
        }

        override fun connect(macAddress: String, response: BleConnectResponse?) {
            this@BleService.connect(macAddress,response)
        }

        override fun login(password: ByteArray): Observable<Boolean> {
            return this@BleService.login(password).observeOn(AndroidSchedulers.mainThread())
        }

    }

    /**
     * Clears the bootloader flag when run; it is only defined here and gets scheduled from outside
     * this class.
     */
    internal val resetBootloaderTask = Runnable { isBootloaderMode = false }
    private val resetUpdatingTask = Runnable { isUpdating = false }

    /**
     * Returns a new binder on each bind, but they all share the state of this one service
     * instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return InnerBinder()
    }

    /**
     * Maps from a random UUID string to a reply listener. writeCommand, writeOtaData,
     * listenAllNotify and connStatus generate the keys and remove their own key on dispose.
     */
    internal val configListeners = Collections.synchronizedMap(HashMap<String, BleNotifyResponse>())
    internal val commandListeners = Collections.synchronizedMap(HashMap<String, BleNotifyResponse>())
    internal val notifyResponse = NotifyResponseListener(this)
    internal val logReadResponse = LogReadResponseListener(this)
    private  val connStatusListeners = Collections.synchronizedMap(HashMap<String, BleConnectStatusListener>())
    /**
     * One listener is registered with the library per MAC address, and it fans each status change
     * out to every stream that connStatus has registered.
     */
    private val bleConnectStatusListener = object : BleConnectStatusListener() {
        override fun onConnectStatusChanged(mac: String, status: Int) {
            // Iterating a Collections.synchronizedMap view needs a manual lock on the map; without
            // it, a put or remove from another thread could break the iteration.
            synchronized(connStatusListeners) {
                val iterator = connStatusListeners.entries.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next().value
                    listener.onConnectStatusChanged(mac, status)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("text","override  onCreate")
        // Created once per service; the binder's getClient and every write or notify call go
        // through this instance.
        btClient = BluetoothClient(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        disconnect()
    }

    private fun disconnect() {

        LogUtils.i("text","断开连接  disconnect：$macAddress")

        // Unregisters the shared status listener for the address that was last connected.
        // macAddress is kept, so a later connect to the same address skips this disconnect.
        if (macAddress != null && btClient != null) {
            btClient?.unregisterConnectStatusListener(macAddress, bleConnectStatusListener)
        }
        // 2: connected state
        if (btClient?.getConnectStatus(macAddress) == 2) {
            btClient?.disconnect(macAddress)
        }
        // Clearing the maps drops every registered listener, so streams that subscribed earlier
        // stop receiving replies or status changes.
        synchronized(connStatusListeners) {
            this@BleService.connStatusListeners.clear()
        }
        synchronized(configListeners) {
            this@BleService.configListeners.clear()
        }
        synchronized(commandListeners) {
            this@BleService.commandListeners.clear()
        }


    }

    private fun connect(macAddress: String, response: BleConnectResponse?) {
        // Switching to a different address first tears down the old link and all listeners;
        // reconnecting to the same address keeps the existing listeners.
        if (this.macAddress != macAddress) {
            disconnect()
        }
        this.macAddress = macAddress
        // Up to 2 connect retries with a 5000 timeout each, and no retry for service discovery.
        val options = BleConnectOptions.Builder()
                .setConnectRetry(2)
                .setConnectTimeout(5000)
                .setServiceDiscoverRetry(0)
                .setServiceDiscoverTimeout(5000)
                .build()
        // Registered before connect is called, so status changes that happen during the attempt
        // already reach connStatus subscribers.
        btClient?.registerConnectStatusListener(macAddress, bleConnectStatusListener)
        btClient?.connect(macAddress, options, ConnectListener(this, macAddress, response))
    }

    /**
     * Forwards only REQUEST_SUCCESS to the caller's response; any other code is dropped, so the
     * caller gets no callback when it fails.
     */
    inner class ConnectResponse(private val macAddress: String, private val response: BleConnectResponse?) : BleConnectResponse {

        override fun onResponse(code: Int, data: BleGattProfile?) {
            when (code) {
                REQUEST_SUCCESS -> if (response != null) {
                    response.onResponse(code, data)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Sends the password as a config frame and keeps the first reply that passes
     * LoginSuccessFilter, or NO_RESPONSE if none arrives. That value goes through the switchMap
     * below and LoginReplyFilter turns it into the final Boolean.
     */
    private fun login(psw: ByteArray): Observable<Boolean> {

        var bs = createConfigCommand(0x00, psw)
        var authResult =
        writeCommand(TYPE_COM_CONFIG, bs)
                .filter(LoginSuccessFilter)
                .compose(retry<ByteArray>(null))
                .first(NO_RESPONSE).toObservable()
                .switchMap(object : Function<ByteArray, ObservableSource<ByteArray>> {
                    @Throws(Exception::class)
                    override fun apply(result: ByteArray): ObservableSource<ByteArray> {
                        // When no reply passes LoginSuccessFilter, the result falls back to a status
                        // read, and that reply goes to LoginReplyFilter unchanged.
                        if (Arrays.equals(result, NO_RESPONSE)) {
                            return writeCommand(TYPE_COM_NORMAL, COM_GET_STATUS).compose(retry(null))


                        } else {
                            // Byte 2 of the filtered reply decides the result. Anything other than
                            // 1 is turned into NO_RESPONSE before LoginReplyFilter sees it.
                            return if (result[2].toInt() == 1) {
                                Observable.just(result)
                            } else {
                                Observable.just(NO_RESPONSE)
                            }
                        }


                    }
                })
                .map(LoginReplyFilter)

        return authResult;
    }
    fun setMusic(music:Byte){
        // Rebuilds the frame with music at index 4 and music xor 0x02 at index 5; for example
        // music 0x30 gives bytes 4 and 5 equal to 0x30 and 0x32, and music 0x00 gives the default
        // frame again.
        COM_GET_CODE = byteArrayOf(0xFA.toByte(), 0x01, 0x02, 0x01, music, (music.toInt() xor 0x02).toByte(),0xFD.toByte())

        LogUtils.i("蓝牙","setMusic  : $COM_GET_CODE")

    }
    /**
     * Two-step exchange: the first reply holds bytes that go into the unlock frame, and
     * UnlockResponseFilter maps the final reply to a Boolean.
     */
    private fun unlock():Observable<Boolean>{
        // Takes the companion frame as it stands at this call; a later setMusic does not change a
        // stream that is already built.
        val bs = COM_GET_CODE
        LogUtils.i("蓝牙","执行开锁流程")

        return writeCommand(TYPE_COM_NORMAL, bs)
                .compose(retry<ByteArray>(null))
                .first(NO_RESPONSE).toObservable()
                .switchMap(object : Function<ByteArray, Observable<ByteArray>> {
                    @Throws(Exception::class)
                    override fun apply(result: ByteArray): Observable<ByteArray> {
                        LogUtils.i("蓝牙","获取随机数")
                        if (!Arrays.equals(result, NO_RESPONSE)) {
                            // Takes bytes 4 to 11, eight bytes. Arrays.copyOfRange fills with
                            // zeros past the end of a short reply and throws if the reply is
                            // shorter than 4 bytes.
                            val randomNumber = Arrays.copyOfRange(result, 4, 12)
                            LogUtils.i("蓝牙","获取随机数  ${toHexString(randomNumber)}")
                            LogUtils.i("蓝牙","获取随机数 getUnlockingCommand   ${toHexString(getUnlockingCommand(macAddress!!, randomNumber,0x03))}")

                            LogUtils.i("蓝牙","执行开锁流程 2")
                            // macAddress must already be set by connect, or the !! throws inside
                            // the stream and arrives as onError.
                            return writeCommand(TYPE_COM_NORMAL, getUnlockingCommand(macAddress!!, randomNumber,ByBikeActivity.musicByte[0]))
                                    .compose(retry(3000, RETRY_COUNT, NO_RESPONSE, null))
                        }
                        // When the first step gets no reply, this does not throw as deliverMode
                        // does. NO_RESPONSE is handed to UnlockResponseFilter to decide.
                        return Observable.just(NO_RESPONSE)
                    }
                })
                .map(UnlockResponseFilter)
    }

    /**
     * Same first step as unlock, but the second frame comes from getDeliverModeCommand and
     * DeliverModeFilter maps the reply to a Boolean.
     */
    private fun deliverMode(): Observable<Boolean> {
        return writeCommand(TYPE_COM_NORMAL, COM_GET_CODE)
                .compose(retry<ByteArray>(null))
                .first(NO_RESPONSE).toObservable()
                .switchMap(object : Function<ByteArray, Observable<ByteArray>> {
                    @Throws(Exception::class)
                    override fun apply(result: ByteArray): Observable<ByteArray> {
                        // If no reply comes, the stream fails with an error instead of passing
                        // NO_RESPONSE on, unlike unlock.
                        if (Arrays.equals(result, NO_RESPONSE)) {
                            throw Exception("设备未响应")
                        }

                        val randomNumber = Arrays.copyOfRange(result, 4, 12)
                        return writeCommand(TYPE_COM_NORMAL, getDeliverModeCommand(randomNumber))
                                .compose(retry(3000, RETRY_COUNT, NO_RESPONSE, null))
                    }
                })
                .map(DeliverModeFilter)
    }
    private fun setlocknoMusic(){

        // Overwrites the shared lock frame for the whole process; no code in this class puts the
        // first value back.
        COM_LOCK = byteArrayOf(0xFA.toByte(), 0x01, 0x12, 0x01, 0x30, 0x22, 0xFD.toByte())
        LogUtils.i("蓝牙","setlockMusic  : ${toHexString(COM_LOCK)}")
    }

    /**
     * Reads the status first and sends COM_LOCK only if the status reply asks for it; otherwise
     * the status reply itself is emitted.
     */
    private fun lock(): Observable<ByteArray> {
        Log.i("writeCommand", "lock  ")
        return writeCommand(TYPE_COM_NORMAL, COM_GET_STATUS)
                .compose(retry<ByteArray>(LockFilter))
                .first(NO_RESPONSE).toObservable()
                .switchMap(object : Function<ByteArray, Observable<ByteArray>> {
                    @Throws(Exception::class)
                    override fun apply(it: ByteArray): Observable<ByteArray> {
                        if (Arrays.equals(it, NO_RESPONSE)) {
                            Log.i("writeCommand", "设备无响应 next  ")
                            throw Exception("设备无响应")
                        }
                        // A status reply must be exactly 18 bytes before index 4 is read.
                        if (it.size != 18) {
                            throw Exception("读取设备状态错误")
                        }
                        Log.i("writeCommand", "设备无响应 next 2 ")
                        // Only status byte 0x0B leads to the lock write; its replies pass through
                        // LockResponseFilter and are expanded by LockResponseMapper.
                        if (it[4].toInt() == 0x0B) {
                            return writeCommand(TYPE_COM_NORMAL, COM_LOCK)
                                    .filter(LockResponseFilter())
                                    .flatMap(LockResponseMapper)
                        }

                        return Observable.just(it)
                    }
                })
    }

    private fun readState(): Observable<ByteArray> {
        // No first() is applied here, so the stream is not cut to a single reply.
        return writeCommand(TYPE_COM_NORMAL, COM_GET_STATUS).compose(retry<ByteArray>(null))

    }

    private fun update(otaFile: File, commandSize: Int): Observable<OtaData> {
        // Observable.create is lazy, so nothing is sent until the caller subscribes, and each new
        // subscription starts its own update.
        return Observable.create(UpdateOnSubscribe(this, otaFile, commandSize))
    }

    private fun updateTXK(otaFile: File, commandSize: Int, fixedByte: ByteArray): Observable<OtaData> {
        return Observable.create(UpdateTxkSubscribe(this, fixedByte, otaFile, commandSize))
    }

    private fun updateDfu(): Observable<Boolean> {
        // Requests an update as a TYPE_COM_NORMAL2 frame, which verifyCommand accepts without
        // checking its shape. There is no first(), so switchMap drops the handling of an older
        // reply when a newer one arrives.
        return writeCommand(TYPE_COM_NORMAL2, COM_UPDATE)
                .compose(retry<ByteArray>(3000, RETRY_COUNT, NO_RESPONSE, null))
                .switchMap(object : Function<ByteArray, Observable<Boolean>> {
                    @Throws(Exception::class)
                    override fun apply(it: ByteArray): Observable<Boolean> {
                        LogUtils.i("TAG-发送升级之后",toHexString(it)+" "+ Arrays.equals(it, REC_UPDATE2))
                        // A timeout that yields NO_RESPONSE is treated as success, the same as the
                        // three known REC_ frames.
                        if (Arrays.equals(it, NO_RESPONSE)) {
                            return Observable.just(true)
                        }

                        if (Arrays.equals(it, REC_UPDATE2) || Arrays.equals(it, REC_UPDATE) || Arrays.equals(it, REC_READY_COMPLETE_UPDATE) ) {
                            return Observable.just(true)
                        }
                        // Generic reply check: byte 2 must be 0x00 and byte 4 0xA0, and byte 5
                        // then decides between waiting for bootloader mode (0x00) and an error.
                        if (it[2].toInt() == 0x00 && it[4] == 0xA0.toByte()) {
                            if (it[5].toInt() == 0x00) {

                                return readIsBootloaderMode()
                                        .map(DfuReadyCheck())
                            } else {
                                throw Exception("请求升级失败2")
                            }
                        }
                        throw Exception("请求升级失败3")

                    }
                })
    }

    /**
     * Polls isBootloaderMode on an io thread and emits true once it is set. After 10 seconds the
     * timeout error becomes a plain false, so this stream never ends with an error.
     */
    internal fun readIsBootloaderMode(): Observable<Boolean> {
        return Observable.create(object : ObservableOnSubscribe<Boolean> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<Boolean>) {

                while (!e.isDisposed) {
                    if (isBootloaderMode) {
                        e.onNext(true)
                        e.onComplete()
                        return
                    }
                    // 100 ms poll interval, which gives about 100 checks before the timeout.
                    // Disposing the stream stops the loop at the next check.
                    Thread.sleep(100)
                }
            }
        }).subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturnItem(false)
    }

    /**
     * Pipes the file through OtaFileReader and OtaSubsectionMapper, frames each chunk and writes
     * it, and passes each written chunk on to emitter. concatMap and a request of one item at a
     * time keep at most one chunk write in flight, in order.
     */
    internal fun sendOtaData(emitter: ObservableEmitter<OtaData>, otaFile: File, commandSize: Int) {
        try {
// 初始化数据源 创建一个subscription并传递给观察者onSubscribe方法
// 注意:在这一步，开始分发事件(调用onNext()方法)
            Flowable.just(otaFile)
                    .observeOn(Schedulers.io())
                    .map(OtaFileReader(otaFile))
                    .doOnNext(OtaReadyConsumer(emitter))
                    .switchMap(OtaSubsectionMapper(commandSize))
                    .concatMap(object : Function<OtaData, Flowable<OtaData>> {
                        @Throws(Exception::class)
                        override fun apply(ota: OtaData): Flowable<OtaData> {
                            if (emitter.isDisposed) return Flowable.empty()

                            val progress = ota.progress
                            // Payload of commandSize minus 2 bytes: a big-endian 16-bit progress
                            // first, then chunk bytes copied with offset 2. For commandSize 20 and
                            // progress 291 (0x0123), data is 18 bytes and starts 0x01 0x23. Bits
                            // of progress above 16 are lost.
                            val data = ByteArray(commandSize - 2)
                            data[0] = (progress ushr 8).toByte()
                            data[1] = (progress and 0xFF).toByte()

                            memcpy(data,  ota.bytes, 2)
                            // The checksum covers only the payload, not the 0xFA lead byte.
                            val xor = DesUtil.xorSum(data)

                            // Final layout is 0xFA, the payload copied with offset 1, then the xor
                            // byte; for commandSize 20 that is index 0, indexes 1 to 18 and index
                            // 19.
                            val command = ByteArray(commandSize)
                            command[0] = 0xFA.toByte()
                            memcpy(command, data, 1)
                            command[commandSize - 1] = xor
                            // 根据参数返回合适的Publisher对象
                            return writeOtaData(command)
                                    .compose(retry<Boolean>(3000, 3, false, NotBooleanMapper))
                                    .map(OtaWriteResultMapper(ota))
                                    .toFlowable(BackpressureStrategy.BUFFER)
                        }
                    })
                    .subscribe(object : Subscriber<OtaData> {
                        // Requests one item at first and one more only after each onNext, so the
                        // next chunk waits until the current write result has been forwarded.
                        private var s: Subscription? = null
                        override fun onSubscribe(sb: Subscription) {
                            this.s = sb
                            sb.request(1)
                        }

                        override fun onNext(t: OtaData) {
                            emitter.onNext(t)
                            isUpdating = true
                            // Every delivered chunk marks the service as updating and hands
                            // resetUpdatingTask to throttleHandler again.
                            throttleHandler.post(102, 1500, resetUpdatingTask)
                            s?.request(1)
                        }

                        override fun onError(e: Throwable) {
                            if (!emitter.isDisposed)
                                emitter.onError(e)
                        }

                        override fun onComplete() {
                            if (!emitter.isDisposed)
                                emitter.onComplete()
                        }
                    })
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }

    }

    private fun writeOtaData(command: ByteArray): Observable<Boolean> {
        // A fresh key per write, so each write's listener entry can be removed on its own.
        val key = UUID.randomUUID().toString()
        return Observable.create(OtaWriteSubscribe(this, command, key))
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {
                        LogUtils.i("TAG","writeOtaData  写入命令"+ toHexString(command) )
                        Galgo.log("writeOtaData  写入命令"+ toHexString(command) )
                        // doOnSubscribe runs when ObservableCreate calls onSubscribe, which
                        // happens before OtaWriteSubscribe's subscribe body, so the write is sent
                        // before that body runs.
                        btClient?.write(macAddress, BluetoothUUID.SERVICE, BluetoothUUID.WRITE, command, OtaWriteAck)
                    }
                })
                .doOnDispose {
                    synchronized(commandListeners) {
                        commandListeners.remove(key)
                    }
                }
    }

    /**
     * Core write path used by every command flow: each subscription writes once under a new UUID
     * key and emits the replies that reach its listener. Nothing is written until subscribe, so a
     * retry that subscribes again writes again.
     */
    internal fun writeCommand(commandType: Int, command: ByteArray): Observable<ByteArray> {
        val key = UUID.randomUUID().toString()
        LogUtils.i("TAG","writeCommand 写入命令 start")
        return Observable.create(CommandWriteSubscribe(this, commandType, command, key))
                .doOnSubscribe(WriteCommandConsumer(this, command,commandType))
                .doOnDispose {
                    // Config writes may also have an entry in configListeners, so both maps are
                    // cleaned; other types only touch commandListeners.
                    if (commandType == TYPE_COM_CONFIG) {
                        synchronized(configListeners) {
                            configListeners.remove(key)
                        }
                    }
                    synchronized(commandListeners) {
                        commandListeners.remove(key)
                    }
                }
    }

    private fun listenAllNotify(): Observable<BtDataFrame> {
        val key = UUID.randomUUID().toString()
        // The same listener is stored under one key in both maps, so it sees traffic from config
        // and command notifications. The stream never completes by itself and is removed from both
        // maps on dispose.
        return Observable.create(object : ObservableOnSubscribe<BtDataFrame> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<BtDataFrame>) {
                val listener = ListenAllNotifyListener(e)
                synchronized(configListeners) {
                    configListeners.put(key, listener)
                }
                synchronized(commandListeners) {
                    commandListeners.put(key, listener)
                }
            }
        }).doOnDispose {
            synchronized(configListeners) {
                configListeners.remove(key)
            }
            synchronized(commandListeners) {
                commandListeners.remove(key)
            }
        }
    }

    /**
     * For TYPE_COM_NORMAL the frame must be at least 7 bytes, start with 0xFA, have 0x01 or 0x02
     * at index 1 and end with 0xFD; COM_GET_STATUS passes, while the 4-byte COM_READY_UPDATE would
     * fail.
     */
    internal fun verifyCommand(type: Int, command: ByteArray?): Boolean {
        if (TYPE_COM_NORMAL == type) {
            return if (command == null || command!!.size < 7 || command!![0] != 0xFA.toByte() || (command!![1] != 0x01.toByte() && command!![1] != 0x02.toByte()) || command!![command!!.size - 1] != 0xFD.toByte()) false else true
        }
        // Config and NORMAL2 frames are accepted without any shape check; any other type value
        // returns false.
        return TYPE_COM_CONFIG == type || TYPE_COM_NORMAL2 == type
    }

    /**
     * On a successful response it subscribes logReadResponse to the NOTIFICATION_LOG
     * characteristic; notifications are only logged as hex.
     */
    inner class LogReadResponse:BleNotifyResponse{
        override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
            LogUtils.i("text","onNotify  读取到数据为：" + toHexString(value!!));
        }

        override fun onResponse(code: Int) {
            LogUtils.i("text","LogReadResponse  $code")
            if (code==REQUEST_SUCCESS){
                btClient!!.notify(macAddress, BluetoothUUID.SERVICE, BluetoothUUID.NOTIFICATION_LOG, logReadResponse)
            }
        }

    }

    /**
     * On success it subscribes itself to the CONFIG and NOTIFICATION_0 characteristics; incoming
     * values are only logged here.
     */
    internal inner class NotifyResponse : BleNotifyResponse {

        override fun onResponse(code: Int) {

            LogUtils.i("text","NotifyResponse  $code")
            if (code == REQUEST_SUCCESS) {

                btClient!!.notify(macAddress, BluetoothUUID.SERVICE, BluetoothUUID.CONFIG, this)
                btClient!!.notify(macAddress, BluetoothUUID.SERVICE, BluetoothUUID.NOTIFICATION_0, this)
            }

        }

        override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
            LogUtils.i("text","onNotify  读取到数据为：" + toHexString(value!!));


        }
    }

    /**
     * Each subscription registers a ConnStatusListener under its own key, fed by
     * bleConnectStatusListener with (mac, status) pairs; disposing removes it, and disconnect
     * clears all of them.
     */
    private fun connStatus(): Observable<Pair<String, Int>> {
        val key = UUID.randomUUID().toString()
        return Observable.create(object : ObservableOnSubscribe<Pair<String, Int>> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<Pair<String, Int>>) {
                val listener = ConnStatusListener(e)
                synchronized(connStatusListeners) {
                    connStatusListeners.put(key, listener)
                }
            }
        }).doOnDispose {
            synchronized(connStatusListeners) {
                connStatusListeners.remove(key)
            }
        }
    }

}
