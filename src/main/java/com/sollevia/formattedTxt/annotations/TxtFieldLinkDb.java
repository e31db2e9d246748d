package com.sollevia.formattedTxt.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained pairing of a table name and a field name, both required since neither has a
 * default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TxtFieldLinkDb
{
	String tableName();
	String fieldName();
}
