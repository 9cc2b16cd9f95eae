/*
 * Hands out a per-account device id. If UserInfoStore holds an id for the account it is returned;
 * otherwise a fresh random UUID is made. A generated id is not written to UserInfoStore here, so
 * callers must pass it to saveDeviceIdForUser for later calls to get the same value.
 */
package app.util2;

import app.user.UserInfoStore;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.UUID;

public class DeviceIdManager {
    private static DeviceIdManager instance = null;
    private DeviceIdManager() {

    }

    public static DeviceIdManager getInstance() {
        if(instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    /**
     * Throws UnsupportedOperationException when ObjectUtils.isEmpty holds for the stored node code.
     */
    public String getDeviceId() {
        // The node code of the stored user is the account key for the lookup.
        String userAccount = UserInfoStore.getInstance().getNodeCode();
        if(!ObjectUtils.isEmpty(userAccount)) {
            return getDeviceIdForUser(userAccount);
        } else {
            throw new UnsupportedOperationException("Not currently logged in...");
        }
    }

    public String getDeviceIdForUser(String userAccount) {
        String deviceid = UserInfoStore.getInstance().getUniqueIdByAccount(userAccount);
        // For an account with no stored id, each call returns a different UUID until one is saved.
        if(ObjectUtils.isEmpty(deviceid)) {
            return generateDeviceId();
        } else {
            LogUtils.dTag(DeviceIdManager.class.getSimpleName(), "获取用户" + userAccount + "的设备ID值为：" + deviceid);
            return deviceid;
        }
    }

    /**
     * Every call makes a new random UUID and hands it to CacheDoubleStaticUtils.put under "newDeviceid".
     */
    public String generateDeviceId() {
        String deviceid = UUID.randomUUID().toString();
        CacheDoubleStaticUtils.put("newDeviceid", deviceid);
        LogUtils.dTag(DeviceIdManager.class.getSimpleName(), "刷新设备号到内存", deviceid);
        return deviceid;
    }

    public void saveDeviceIdForUser(String userAccount, String deviceId) {
        UserInfoStore.getInstance().setUniqueIdByAccount(userAccount, deviceId);
    }
}
