/*
 * Runtime-retained field annotation that gives the key used when the field is stored in
 * SharedPreferences, either as literal text or through a resource id.
 */
package cn.dranolio.android.preference.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为字段设置保存至SharedPreference时的Key。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface Key {
    String name() default "";

    int resId() default 0;
}
