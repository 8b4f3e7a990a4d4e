package cn.dranolio.android.preference.mapper;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.lang.reflect.Field;

/**
 * object中字段与SharedPreferences中进行一一映射保存的类
 */
public interface Mapper {
    /**
     * 把SharedPreferences中的数据，转换到object的字段中
     * @param sp SharedPreference本体
     * @param spKey 需要保存的Key
     * @param field 目标字段
     * @param object 目标对象
     * @param r 资源
     */
    void preferenceToField(SharedPreferences sp, String spKey, Field field
            , Object object, Resources r) throws Exception;

    /**
     * 把目标字段的数据保存到SharedPreferences中
     * @param editor SharedPreferences的编辑器
     * @param spKey 需要保存的Key
     * @param field 目标字段
     * @param object 目标对象
     */
    void fieldToPreference(SharedPreferences.Editor editor, String spKey
            , Field field, Object object) throws Exception;

    /**
     * 是否支持当前类型的映射保存
     */
    boolean supported(Class<?> clazz);
}
