/*
 * Base banner item whose title defaults to null; subclasses still supply getXBannerUrl from
 * BannerProvider.
 */
package banner;

public abstract class AbstractBanner implements BannerProvider
{
    ///Banner的图标标题
    public String getXBannerTitle()
    {
        return null;
    }
}
