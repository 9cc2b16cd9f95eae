package app.upload;

/**
 * 上传配置类
 */
public class UploadConfig {
    /**
     * Public and non-final static, so any code can change this shared limit at runtime.
     */
    public static int maxUploadSize = 500;
}
