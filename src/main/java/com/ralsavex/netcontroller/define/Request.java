package com.ralsavex.netcontroller.define;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:标记注解,用来标记一个接口,在注解处理器中会自动生成对应的{@link com.ralsavex.netcontroller.interfaces.IRequestDefiner}信息
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface Request {
	/**
	 * 对应接口的请求url
	 */
	String url() default "";

	/**
	 * 此接口的请求tag
	 */
	String key() default "";

}
