/*
 * Gives OssConfigBean rows, keyed by Long, the shared BaseDao operations over the greenDAO dao
 * passed in.
 */
package app.cache.store;

import com.dalrevel.cn.mvp.model.entity.OssConfigBean;

import org.greenrobot.greendao.AbstractDao;

public class OssConfigBeanDao2 extends BaseDao<OssConfigBean,Long> {

    public OssConfigBeanDao2(AbstractDao dao) {
        super(dao);
    }
}
