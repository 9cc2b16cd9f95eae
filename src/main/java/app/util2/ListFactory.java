/*
 * Supplies lists for screens: activity configs parsed from a JSON string in shared preferences,
 * plus fixed or empty TestBean lists. parseJsonList does the conversion. It reads the array with
 * org.json and maps each element to the target class with Gson.
 */
package app.util2;

import com.google.gson.Gson;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.mvp.model.entity.TestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import com.dalrevel.cn.mvp.model.entity.ActivityConfig;

public class ListFactory {
    public static List<ActivityConfig> loadActivityConfig() {
        String newAcViews = SPUtils.getInstance("ue_token_preference_other_info")
                .getString("sp_activity_config");
        List<ActivityConfig> newAcViewData =
                new ArrayList<>();
        // An empty stored value still yields an empty list, because parseJsonList returns an empty
        // list when the JSON array cannot be read.
        if (newAcViews != null) {
            newAcViewData.clear();
            newAcViewData.addAll(parseJsonList(newAcViews, ActivityConfig.class));
        }
        return newAcViewData;
    }

    public static List<TestBean> emptyTestList(){
        return new ArrayList<>();
    }

    public static List<TestBean> sampleTestBeans(){
        List<TestBean> list = new ArrayList<>();
        // 创建最新列表数据
        TestBean banner1 = new TestBean(1 ,"通证好物");
        TestBean banner2 = new TestBean(2 ,"新品首发");
        TestBean banner3 = new TestBean(3 ,"发现好物");
        TestBean banner4 = new TestBean(4 ,"天天低价");

        list.add(banner1);
        list.add(banner2);
        list.add(banner3);
        list.add(banner4);
        return list;
    }

    /**
     * 将JSON数组字符串解析为泛型对象列表
     * @param json JSON数组字符串
     * @param clazz 目标类类型（如 User.class）
     * @param <T> 泛型类型
     * @return 泛型对象列表
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        Gson jsonParser = new Gson();
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into text for Gson. A malformed element makes Gson
                // throw its unchecked exception, which is not caught here.
                String item = jsonArray.get(i).toString();
                T obj = jsonParser.fromJson(item, clazz);
                list.add(obj);
            }
        } catch (JSONException e) {
            // On a JSONException the list keeps whatever was added before it, and it is empty if
            // the outer array did not parse.
            e.printStackTrace();
        }
        return list;
    }

}
