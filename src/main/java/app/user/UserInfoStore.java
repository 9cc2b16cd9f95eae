/*
 * Keeps the logged-in user in a lazily created singleton that, when built, loads the stored row
 * flagged current and caches it in currentUser. Most setters change the cached user and write it
 * back with update, and do nothing when no user is cached; most getters read one field from the
 * cache and return null when none is held. saveUser and replaceCurrentUser merge an incoming
 * UserInfo into a stored row field by field through copyFields, which also marks that row current
 * and caches it. Some queries skip the cache and read the table: fingerprint users, access-token
 * users, logged-out users, and unique-id lookups by account.
 */
package app.user;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.greendao.UserInfoDao;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.cache.store.UserInfoDao2;

import db.DaoManager;

import java.lang.reflect.Field;
import java.util.List;

//用户信息存储
public class UserInfoStore {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static UserInfoStore instance = null;

    /**
     * Taken once when the instance is built; only setAccessToken fetches the DAO from DaoManager
     * again instead of using this field.
     */
    UserInfoDao2 dao = DaoManager.getInstance().getUserInfoDao();

    /**
     * Can be null, and every read of it is guarded with ObjectUtils.isNotEmpty; saveUser,
     * setCurrentUser and copyFields replace it.
     */
    private UserInfo currentUser;

    private UserInfoStore (){
        // Expects at most one row to be flagged current; saveUser keeps that true by clearing the
        // flag on every stored row before it flags one.
        currentUser = dao.queryBuilder().where(UserInfoDao.Properties.IsCurrent.eq(true)).build().unique();
    }

    /**
     * Copies each declared UserInfo field that is non-null in src onto target by reflection, so
     * target keeps its own values where src has nulls; a src carrying only a new pic, for example,
     * leaves target's tokens and keys as they were. Primitive fields come back boxed and never
     * null, so they are always copied, even defaults such as false or 0. The method then flags
     * target current, stores it and caches it.
     */
    private void copyFields(UserInfo src, UserInfo target) {
        try {
            // 获取UserInfo类的所有字段
            Field[] fields = UserInfo.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Object value = field.get(src);
                if (value != null) {
                    // 使用反射将源对象的字段值复制到目标对象的对应字段
                    field.set(target, value);
                }
            }

            // 更新目标对象的数据库记录
            target.setIsCurrent(true);  // 标记为当前用户
            // insertOrReplace covers both a row already in the table and a new one.
            dao.insertOrReplace(target);

            // 更新当前用户缓存
            currentUser = target;
        } catch (IllegalAccessException e) {
            // On a reflection failure the trace is printed and the method returns before the write
            // and the cache update, so target may be left with only some fields copied, in memory
            // only.
            e.printStackTrace();
        }
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from building two instances.
     */
    public static UserInfoStore getInstance(){
        if (instance == null) {
            synchronized (UserInfoStore.class) {
                if (instance == null) {
                    instance = new UserInfoStore();
                }
            }
        }
        return instance;
    }

    //保存支付指纹密钥
    public void saveFingerPrintPayKey(String key) {
        if (ObjectUtils.isNotEmpty(currentUser)) {
            currentUser.setFingerPrintPayKey(key);
            dao.update(currentUser);
        }
    }

    //设置当前用户标志位（是否为当前用户）
    public void setCurrentFlag(boolean isCurrent){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setIsCurrent(isCurrent);
            dao.update(currentUser);
        }
    }

    //设置支付密码标志位
    public void setPayPwdNull(boolean isNull){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setIspaypwdnull(isNull);
            dao.update(currentUser);
        }
    }

    //设置用户唯一标识
    public void setUniqueIdByAccount(String account,String uniqueId) {
        // Does nothing unless both account and uniqueId are non-empty, or when no row matches.
        if (ObjectUtils.isNotEmpty(account)&&ObjectUtils.isNotEmpty(uniqueId)){
            // account is matched against nodecode, mobile number or email. unique() throws if more
            // than one row matches.
            UserInfo userInfo = dao.queryBuilder().whereOr(
                    UserInfoDao.Properties.Nodecode.eq(account),
                    UserInfoDao.Properties.Mobileno.eq(account),
                    UserInfoDao.Properties.Email.eq(account)).build().unique();
            if (ObjectUtils.isNotEmpty(userInfo)){
                userInfo.setMUniqueID(uniqueId);
                dao.update(userInfo);
            }
        }
    }

    //设置当前用户
    public void setCurrentUser(UserInfo user){
        // Changes only the cache and writes nothing to the table; getCurrentUser still returns
        // null if this user's isCurrent flag is false.
        this.currentUser = user;
    }

    //保存用户信息
    public void saveUser(UserInfo userInfo,boolean isCache) {
        // With isCache false the user is cached but not stored, and the flags of stored rows are
        // left untouched.
        if (isCache){
            List<UserInfo> userInfoList = dao.loadAll();
            UserInfo oldUserInfo = null;
            if (ObjectUtils.isNotEmpty(userInfoList)) {
                // Clears the current flag on every stored row and writes each one, so afterward
                // only the row saved below carries the flag.
                for (UserInfo user : userInfoList) {
                    user.setIsCurrent(false);
                    dao.update(user);
                    // Matching calls equals on the stored row's node code, so that code must be
                    // non-null; an incoming null node code matches no row.
                    if (user.getNodecode().equals(userInfo.getNodecode())) {
                        oldUserInfo = user;//找到与参数userInfo相同的用户
                    }
                }
            }
            // The else branch stores this object with the flag already set; in the merge branch
            // copyFields sets the flag on the stored row itself.
            userInfo.setIsCurrent(true);

            //新用户和旧用户合并
            if (ObjectUtils.isNotEmpty(oldUserInfo)) {
                // The incoming non-null fields overwrite the stored row, and that stored object,
                // not the argument, becomes currentUser.
                copyFields(userInfo, oldUserInfo);
            } else {
                currentUser = userInfo;
                dao.insertOrReplace(userInfo);
            }
        }else {
            currentUser = userInfo;
        }
    }

    //设置昵称
    public void setNodeName(String nodeName) {
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setNodename(nodeName);
            dao.update(currentUser);
        }
    }

    //设置头像
    public void setPic(String pic) {
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setPic(pic);
            dao.update(currentUser);
        }
    }

    //设置钱包信息
    public void setWalletInfo(WalletInfoBean walletInfo){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setWalletInfoBean(walletInfo);
            dao.update(currentUser);
        }
    }

    //重新设置当前用户
    public void replaceCurrentUser(UserInfo user){
        // Uses getCurrentUser, so it does nothing unless a user is cached and also flagged
        // current.
        UserInfo target = getCurrentUser();
        if (ObjectUtils.isNotEmpty(target)) {
            copyFields(user,target);
        }
    }

    //设置邮箱
    public void setEmail(String email){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setEmail(email);
            dao.update(currentUser);
        }
    }

    //设置手机
    public void setMobile(String mobile){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setMobileno(mobile);
            dao.update(currentUser);
        }
    }

    //清除指纹信息
    public void clearFingerprintKeys(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            // Both keys are cleared in one update; after it, getFingerPrintUsers no longer lists
            // this user.
            currentUser.setFingerPrintLoginKey(null);
            currentUser.setFingerPrintPayKey(null);
            dao.update(currentUser);
        }
    }

    //获取AccessToken
    public String getAccessToken(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getAccesstoken();
        }else {
            return null;
        }
    }

    //获取Aes密钥
    public String getAesKey(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getAeskey();
        }else {
            return null;
        }
    }

    //获取当前用户
    public UserInfo getCurrentUser(){
        // Unlike the other accessors, this also requires the isCurrent flag; after
        // setCurrentFlag(false), isLoggedIn stays true while this returns null.
        if(ObjectUtils.isNotEmpty(currentUser)&&currentUser.getIsCurrent()){
            return currentUser;
        }
        return null;
    }

    //获取邮箱
    public String getEmail(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getEmail();
        }else {
            return null;
        }
    }

    //获取指纹登录密钥
    public String getFingerPrintLoginKey(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getFingerPrintLoginKey();
        }else {
            return null;
        }
    }

    //获取指纹支付密钥
    public String getFingerPrintPayKey(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getFingerPrintPayKey();
        }else {
            return null;
        }
    }

    //获取指纹用户列表
    public List<UserInfo> getFingerPrintUsers(){
        // Reads the table, not the cache: every stored user with a non-null fingerprint login key.
        return dao.queryBuilder().where(UserInfoDao.Properties.FingerPrintLoginKey.isNotNull()).build().list();
    }

    //获取支付密码标志位
    public boolean isPayPwdNull(){
        // Falls back to false, not null, when the ObjectUtils.isNotEmpty check on currentUser fails.
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getIspaypwdnull();
        }else {
            return false;
        }
    }

    //获取已退出登录的用户列表
    public List<UserInfo> getLoggedOutUsers(){
        // Stored users flagged as logged out, most recently updated first.
        return dao.queryBuilder().where(UserInfoDao.Properties.IsLoginOut.eq(true)).orderDesc(UserInfoDao.Properties.UpdateTime).build().list();
    }

    //获取手机号
    public String getMobile(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getMobileno();
        }else {
            return null;
        }
    }

    //获取nodecode
    public String getNodeCode(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getNodecode();
        }else {
            return null;
        }
    }

    //获取私钥
    public String getRsaPrivateKey(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getRsa_privatekey();
        }else {
            return null;
        }
    }

    //获取公钥
    public String getServerPublicKey(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getServerpublickey();
        }else {
            return null;
        }
    }

    //获取用户唯一标识
    public String getUniqueIdByAccount(String account) {
        // Unlike setUniqueIdByAccount, there is no empty check on account here; it uses the same
        // three-column match and returns null when no row matches.
        UserInfo userInfo = dao.queryBuilder().whereOr(
                UserInfoDao.Properties.Nodecode.eq(account),
                UserInfoDao.Properties.Mobileno.eq(account),
                UserInfoDao.Properties.Email.eq(account)).build().unique();
        if (ObjectUtils.isNotEmpty(userInfo)){
            return userInfo.getMUniqueID();
        }
        return null;
    }

    //获取昵称
    public String getNodeName(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getNodename();
        }else {
            return null;
        }
    }

    //获取头像
    public String getPic(){
        if(ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getPic();
        }else {
            return null;
        }
    }

    //获取钱包信息
    public WalletInfoBean getWalletInfo(){
        if (ObjectUtils.isNotEmpty(currentUser)){
            return currentUser.getWalletInfoBean();
        }else {
            return null;
        }
    }

    //判断用户是否登录
    public boolean isLoggedIn() {
        // Checks only that a user is cached, whatever its isCurrent flag.
        return ObjectUtils.isNotEmpty(currentUser);
    }

    //获取带有AccessToken的用户列表
    public List<UserInfo> getAccessTokenUsers(){
        // Every stored user that holds an access token, current or not.
        return dao.queryBuilder().where(UserInfoDao.Properties.Accesstoken.isNotNull()).build().list();
    }

    //设置AccessToken
    public void setAccessToken(String accessToken){
        if(ObjectUtils.isNotEmpty(currentUser)){
            currentUser.setAccesstoken(accessToken);
            DaoManager.getInstance().getUserInfoDao().update(currentUser);
        }
    }

    //设置指纹登录密钥
    public void setFingerPrintLoginKey(String key) {
        if (ObjectUtils.isNotEmpty(currentUser)) {
            currentUser.setFingerPrintLoginKey(key);
            dao.update(currentUser);
        }
    }
}
