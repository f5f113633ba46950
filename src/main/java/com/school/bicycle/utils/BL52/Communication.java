/*
 * Runs a byte-frame command protocol with a lock device. Each public command builds a short frame
 * starting with an opcode and a length byte, such as 0x03 0x00 0x09 for unlock. sendReceiveData
 * pads the frame to 16 bytes, adds the session token and encrypts it. It then hands the frame to
 * the CommunicationInterface and waits for replies, which the transport pushes in through
 * addBytes. setKeyData must be called before any exchange, and cGetToken must succeed before later
 * frames carry a token. Most commands judge success by byte 3 of the single reply.
 */
package com.school.bicycle.utils.BL52;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * sendReceiveData is synchronized on the instance, so commands called from several threads run one
 * exchange at a time. Each call blocks its caller for up to its timeout, or about twice that when
 * sendReceive retries.
 */
public class Communication {

    public static final String TAG = "Communication";

    /**
     * Holds the Unix time in seconds that cSyncTime last sent to the device.
     */
    private int syncedTime;
    /**
     * Set on each B52Lock cUnlock call from the three random bytes placed in that unlock frame.
     */
    private String unlockNumber;
    public String getUnlockNumber() {
        return unlockNumber;
    }



    /**
     * clear is called before every exchange so pending transport data is dropped. write receives
     * all frames of one exchange together, already padded and, except for TestLock, encrypted.
     */
    public interface CommunicationInterface {
        void clear();
        void write(List<byte[]> commands);
    }

    private Context mContext = null;
    private CommunicationInterface mInstance = null;
    /**
     * Holds inbound frames added by addBytes. It is emptied at the start of each exchange, so a
     * late reply to an earlier command cannot be taken as the answer to the next one.
     */
    private ConcurrentLinkedQueue<byte[]> mBytesQueue = new ConcurrentLinkedQueue<>();
    /**
     * Serves both as the monitor the sending thread waits on and as the flag telling it that the
     * wait ended by a reply or by terminateSendReceiveData rather than by timeout.
     */
    private final AtomicBoolean mReceiveDataState = new AtomicBoolean();
    /**
     * Hand-off slot from the reader thread to the waiting thread. It is reset to null before each
     * wait, so null with the flag set means a terminate call, not data.
     */
    private byte[] mReceiveData;
    /**
     * While this key is null every exchange returns null, so the command methods get no reply and
     * return their failure value.
     */
    private byte[] mKeyData;
    private Device.Type mDeviceType;
    /**
     * Four bytes copied from the cGetToken reply. They are written into every later frame right
     * after the command bytes.
     */
    private byte[] mTokenData;

    /**
     * Local view only: it starts true and changes through a successful cUnlock or cLock or through
     * setLockState, never by reading the device.
     */
    private boolean mIsLocked = true;
    private float fVersion;

    /**
     * Counts successful cUnlock calls on this instance; nothing here resets it.
     */
    private int mUnlockCount = 0;

    public Communication(Context context, CommunicationInterface instance, Device.Type deviceType){
        mContext = context;
        mInstance = instance;
        mDeviceType = deviceType;
    }

    public void addBytes(byte[] bytes) {
        mBytesQueue.add(bytes);
    }

    public void setKeyData(byte[] keyData) {
        mKeyData = keyData;
    }

    public int getUnlockCount() {
        return mUnlockCount;
    }

    public boolean getLockState() {
        return mIsLocked;
    }

    public void setLockState(boolean b) {
        mIsLocked = b;
    }

    /**
     * Polls the queue every 10 ms until the timeout has passed. A 3000 ms timeout gives roughly
     * 300 checks, and it returns null if nothing arrived.
     */
    private byte[] getBytes(long timeout) {
        long startTime = System.currentTimeMillis();
        while ((System.currentTimeMillis() - startTime) <= timeout) {
            if (!mBytesQueue.isEmpty())
                return mBytesQueue.poll();

            SystemClock.sleep(10);
        }

        return null;
    }

    /**
     * These overloads wrap a single frame or a single expected prefix in a list and delegate to
     * the list form.
     */
    private List<byte[]> sendReceive(byte[] sendData, byte[] expectedData, long timeout) {
        List<byte[]> sendList = new ArrayList<>();
        sendList.add(sendData);

        List<byte[]> expectedList = new ArrayList<>();
        expectedList.add(expectedData);

        return sendReceive(sendList, expectedList, timeout);
    }

    private List<byte[]> sendReceive(byte[] sendData, List<byte[]> expectedList, long timeout) {
        List<byte[]> sendList = new ArrayList<>();
        sendList.add(sendData);

        return sendReceive(sendList, expectedList, timeout);
    }

    private List<byte[]> sendReceive(List<byte[]> sendList, byte[] expectedData, long timeout) {
        List<byte[]> expectedList = new ArrayList<>();
        expectedList.add(expectedData);

        return sendReceive(sendList, expectedList, timeout);
    }

    /**
     * A second attempt is made only when the first returns an empty list, meaning it timed out
     * before any reply matched. A null result, from a missing key or a terminate call, and any
     * non-empty result are returned at once.
     */
    private List<byte[]> sendReceive(List<byte[]> sendList, List<byte[]> expectedList, long timeout) {
        List<byte[]> retList = null;

        // Retry once when nothing was received.
        for (int i = 0; i < 2; i++) {
            retList = sendReceiveData(sendList, expectedList, timeout);

            if (retList == null || retList.size() > 0) {
                break;
            }
        }

        return retList;
    }

    /**
     * Returns null without a key or when terminated, and otherwise the replies matched in order.
     * That list is shorter than expectedList if a wait timed out.
     */
    private synchronized List<byte[]> sendReceiveData(List<byte[]> sendList, List<byte[]> expectedList, long timeout) {
        if(mKeyData == null) {
            Log.e(TAG, "");
            return null;
        }

        // Clear buffers.
        mInstance.clear();
        mBytesQueue.clear();

        // Encrypt data and send it.
        if (sendList != null) {
            byte[] tmpData;

            List<byte[]> tmpList = new ArrayList<>();

            for (byte[] sendData : sendList) {
                // Each frame becomes exactly 16 bytes: a 4-byte frame is followed by 12 zero bytes
                // before the token is written in.
                tmpData = new byte[16];

                for (int i = 0; i < tmpData.length; i++)
                    tmpData[i] = i < sendData.length ? sendData[i] : 0x00;

                // The token goes directly after the command bytes. A 12-byte unlock frame plus the
                // 4-byte token fills all 16 bytes, so a frame sent with a token may be at most 12
                // bytes or arraycopy throws.
                if(mTokenData != null)
                    System.arraycopy(mTokenData, 0, tmpData, sendData.length, mTokenData.length);

                Log.d(TAG, "send: " + BL52Utils.debugByteData(tmpData));

                // TestLock frames are written as plain padded bytes; other types are encrypted
                // with mKeyData.
                if(mDeviceType == Device.Type.TestLock)
                    tmpList.add(tmpData);
                else
                    tmpList.add(BL52Utils.encryptAes128(tmpData, mKeyData));
            }

            mInstance.write(tmpList);
        }

        // Wait for receiving data as defined.
        byte[] tmpData;

        List<byte[]> retList = new ArrayList<>();

        int index = 0;
        while (index < expectedList.size()) {
            synchronized (mReceiveDataState) {
                try {
                    // The flag and the slot are reset before every wait, so a signal left from an
                    // earlier wait does not count as a reply.
                    mReceiveData = null;
                    mReceiveDataState.set(false);

                    (new Thread(new Runnable() {
                        @Override
                        public void run() {
                            byte[] recvData = getBytes(timeout);

                            if (recvData != null) {
                                mReceiveData = recvData;

                                synchronized (mReceiveDataState) {
                                    mReceiveDataState.set(true);
                                    mReceiveDataState.notifyAll();
                                }
                            }
                        }
                    })).start();

                    // wait releases the monitor, which lets the reader thread take it to set the
                    // flag and notify. A wake-up with the flag still false is treated as a
                    // timeout.
                    mReceiveDataState.wait(timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (mReceiveDataState.get()) {
                    if (mReceiveData != null) {
                        Log.d(TAG, "recv: " + BL52Utils.debugByteData(mReceiveData));

                        // Compare the received data with the expected prefix; keep waiting on mismatch.
                        tmpData = expectedList.get(index);

                        boolean validation = true;

                        // A reply is accepted when it starts with the expected bytes. Every caller
                        // here passes an empty prefix, so any received frame is accepted. The
                        // reply must be at least as long as the prefix.
                        for (int i = 0; i < tmpData.length; i++) {
                            if (tmpData[i] != mReceiveData[i]) {
                                validation = false;
                                break;
                            }
                        }

                        if (validation) {
                            retList.add(mReceiveData);
                            index++;
                        }
                        // On a mismatch the loop waits again for the same index, and each new wait
                        // gets a full timeout.
                        continue;
                    } else {
                        // The flag set with no data comes only from terminateSendReceiveData, so
                        // the exchange is abandoned and sendReceive does not retry.
                        return null;
                    }
                } else {
                    Log.d(TAG, "recv: timeout");
                    // A timeout ends the exchange with whatever matched so far. An empty list here
                    // is what makes sendReceive try once more.
                    break;
                }
            }
        }

        return retList;
    }

    /**
     * This method takes only the mReceiveDataState monitor, not the instance lock, so it can run
     * while sendReceiveData is blocked. It only affects a wait that is in progress, because the
     * flag is reset before each wait.
     */
    public void terminateSendReceiveData() {
        synchronized(mReceiveDataState) {
            mReceiveDataState.set(true);
            mReceiveDataState.notifyAll();

            Log.d(TAG, "");
        }
    }

    /**
     * Only B52Lock is supported, and any other type returns false. The call succeeds when a single
     * reply arrives whose byte 3 is zero.
     */
    public boolean cSetWorkMode(byte mode) {
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[4];
            sendData[0] = 0x08;
            sendData[1] = 0x00;
            sendData[2] = 0x01;
            sendData[3] = mode;

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    4000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }

            if(retData == null) {
                return false;
            }
            else {
                if(retData[3] != 0x00)
                    return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    // 获取手锁Token和版本号
    public String cGetToken() {
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            // The request is a full 16-byte frame.
            sendData = new byte[16];

            sendData[0] = 0x00;
            sendData[1] = 0x00;
            sendData[2] = 0x01;
            sendData[3] = (byte)0xff;

            // The request fills all 16 bytes, so it goes without the earlier token.
            mTokenData = null;
            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    3500);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }

            if(retData == null) {
                return null;
            }
            else {
                // Reply bytes 3 to 6 become the session token that every later frame of this
                // instance carries.
                mTokenData = Arrays.copyOfRange(retData, 3, 7);

                // Bytes are signed in Java, so negative values are shifted into 0 to 255; for
                // example 0xFE reads as -2 and becomes 254.
                int major = (retData[8] >= 0 ? retData[8] : 256 + retData[8]);
                int minor = (retData[9] >= 0 ? retData[9] : 256 + retData[9]);

                String str = String.format(Locale.getDefault(), "", major, minor);
                // The formatted major and minor text is parsed into fVersion, which
                // getFirmwareVersion returns.
                fVersion = Float.parseFloat(str);

                // For B52Lock a dot and the unsigned big-endian value of bytes 11 and 12 are
                // appended; bytes 0x01 and 0x02 give 258.
                return (mDeviceType == Device.Type.B52Lock) ? (str + "." +
                        ((256 * (retData[11] >= 0 ? retData[11] : 256 + retData[11])) + (retData[12] >= 0 ? retData[12] : 256 + retData[12])))
                        : str;
            }
        }
        else {
            return null;
        }
    }

    public boolean cSyncTime() {
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[7];
            sendData[0] = 0x01;
            sendData[1] = 0x00;
            sendData[2] = 0x04;

            // Current Unix time in whole seconds, narrowed to int and kept in syncedTime.
            syncedTime = (int)(new Date().getTime() / 1000);

            // Written big-endian into bytes 3 to 6; the value 0x01020304 is sent as 0x01, 0x02,
            // 0x03, 0x04.
            sendData[3] = BL52Utils.int2byte((syncedTime >> 24) & 0xff);
            sendData[4] = BL52Utils.int2byte((syncedTime >> 16) & 0xff);
            sendData[5] = BL52Utils.int2byte((syncedTime >> 8) & 0xff);
            sendData[6] = BL52Utils.int2byte(syncedTime & 0xff);

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    3000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }

            if(retData == null) {
                return false;
            }
            else {
                if(retData[3] != 0x00)
                    return false;
            }
        }
        else {
            return false;
        }

        return true;
    }

    public boolean cUnlock(byte[] pin) {
        int retData = 0xff;
        byte[] sendData = null;
        List<byte[]> retDataList = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[12];
            sendData[0] = 0x03;
            sendData[1] = 0x00;
            sendData[2] = (byte)0x09;

            // Without a PIN, six ASCII '0' characters are sent.
            if(pin == null) {
                pin = new byte[]{0x30, 0x30, 0x30, 0x30, 0x30, 0x30};
            }

            // The PIN occupies bytes 3 to 8. The random bytes copied into 9 to 11 afterward
            // overwrite anything a longer PIN put there.
            System.arraycopy(pin, 0, sendData, 3, pin.length);

            // Generate 3-byte random bytes.
            SecureRandom random = new SecureRandom();
            byte[] buffer = new byte[3];
            // Three fresh random bytes make each unlock frame differ even with the same PIN.
            random.nextBytes(buffer);

            System.arraycopy(buffer, 0, sendData, 9, 3);

            unlockNumber = String.format("", buffer[0], buffer[1], buffer[2]);

            retDataList = sendReceive(sendData,
                    new byte[]{},
                    8000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0)[3];
                }
            }
        }

        Log.i(TAG, "cUnlock mDeviceType: " + mDeviceType);
        Log.i(TAG, "cUnlock recv: " + retDataList);

        // retData starts at 0xff, so no reply or a reply count other than one counts as failure.
        // Only a status byte of exactly 0 unlocks.
        boolean isOK = (retData == 0) ? true : false;

        if(isOK) {
            mIsLocked = false;
            mUnlockCount++;
        }

        return isOK;
    }

    public int cLock(byte[] pin) {
        // -1 is returned when there is no single reply or the type is not B52Lock. A status byte
        // of 0xFF also reads as -1, since the byte is sign-extended.
        int retData = -1;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[12];
            sendData[0] = 0x04;
            sendData[1] = 0x00;
            sendData[2] = (byte)0x09;

            if(pin == null) {
                pin = new byte[]{0x30, 0x30, 0x30, 0x30, 0x30, 0x30};
            }

            System.arraycopy(pin, 0, sendData, 3, pin.length);

            // Generate 3-byte random bytes.
            SecureRandom random = new SecureRandom();
            byte[] buffer = new byte[3];
            random.nextBytes(buffer);

            System.arraycopy(buffer, 0, sendData, 9, 3);

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    5000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0)[3];
                }
            }
        }

        // Only status 0 sets mIsLocked; the count of unlocks is left as is.
        if(retData == 0) {
            mIsLocked = true;
        }

        return retData;
    }

    public byte[] cGetWorkMode() {
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[4];
            sendData[0] = 0x08;
            sendData[1] = 0x10;
            sendData[2] = 0x01;
            sendData[3] = 0x01;

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    4000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    // Returns reply bytes 3 and 4 as a two-byte array, or null when no single
                    // reply arrived.
                    retData = Arrays.copyOfRange(retDataList.get(0),3,5);
                }
            }
        }

        return retData;
    }

    public boolean setUnlockUploadResult(boolean result) {
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[4];
            sendData[0] = 0x03;
            sendData[1] = 0x10;
            sendData[2] = 0x01;
            // Byte 3 carries the result as 1 for true and 0 for false; success needs reply status
            // byte 3 equal to 0.
            sendData[3] = (byte)(result ? 0x01 : 0x00);

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    3000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }

            if(retData == null) {
                return false;
            }
            else {
                if(retData[3] != 0x00)
                    return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    public float getFirmwareVersion() {
        return fVersion;
    }

    // Query the lock state: 1 when bit 0 of the state byte is set, otherwise 0.
    public int cGetLockState() {
        StringBuilder sb = new StringBuilder();
        byte[] retData = null;
        byte[] sendData = null;

        if(mDeviceType == Device.Type.B52Lock) {
            // This query frame is the same one cGetWorkState sends.
            sendData = new byte[4];
            sendData[0] = 0x09;
            sendData[1] = 0x00;
            sendData[2] = 0x01;
            sendData[3] = 0x01;

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    6000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }
        }

        if(retData != null) {
            mContext.getResources();
        }

        return (retData != null && (((int)retData[3] & 0x01) > 0)) ? 1 : 0;
    }

    public String cGetWorkState(boolean bShowTitle) {
        StringBuilder sb = new StringBuilder();
        byte[] retData = null;
        byte[] sendData = null;

        // This sends the same 0x09 state query as cGetLockState. The reply is stored in retData,
        // and the returned text is whatever sb holds.
        if(mDeviceType == Device.Type.B52Lock) {
            sendData = new byte[4];
            sendData[0] = 0x09;
            sendData[1] = 0x00;
            sendData[2] = 0x01;
            sendData[3] = 0x01;

            List<byte[]> retDataList = sendReceive(sendData,
                    new byte[]{},
                    6000);

            if(retDataList != null) {
                if(retDataList.size() == 1) {
                    retData = retDataList.get(0);
                }
            }
        }

        return sb.toString();
    }

}
