/*
 * Annotation kept at runtime that tags a type with one int ID, read by reflection through
 * getAnnotation(TypeId.class).value().
 */
package cn.cyrero.payboapp.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解，为类型标注类型ID，运行时可读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface TypeId {
	int value();
}
