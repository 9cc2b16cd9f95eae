package banner;

/**
 * Contract for banner items, which supply the image location as a plain Object of any concrete
 * type.
 */
public interface BannerProvider
{
    ///Banner的图片地址
    Object getXBannerUrl();

}
