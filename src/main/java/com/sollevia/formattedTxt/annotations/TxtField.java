package com.sollevia.formattedTxt.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets TxtFile.setModel read it by reflection. An empty fieldName falls back to
 * the member's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TxtField
{
	String fieldName() default "";
	int leftPosition() default 0;
	int width() default 0;
	int rightPosition() default 0;
}
