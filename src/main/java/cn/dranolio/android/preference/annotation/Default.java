/*
 * Runtime-retained field annotation that supplies a default value for the field, either as literal
 * text or through a resource id, so reflection can read it.
 */
package cn.dranolio.android.preference.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段默认值的设置注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface Default {
    String value() default "";

    int resId() default 0;
}
