/*
 * Static reflection helpers that create an object by class name through its no-argument
 * constructor, and that read or write a field after making it accessible. Checked reflection
 * exceptions are printed to standard output instead of thrown: createObject and get then return
 * null, and set leaves the field as it was.
 */
package com.sollevia.object;

import java.lang.reflect.Field;

public class ObjectManager
{
	public static String getClassName(Object obj)
	{
		return obj.getClass().getName();
	}
	
	public static Object createObject(String className)
	{
		try
		{
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException roe)
		{
			System.out.println(roe.getMessage());
			return null;
		}
	}
	
	public static void set(Object obj, Field field, Object value)
	{
		try
		{
			field.setAccessible(true);
			field.set(obj, value);
		}
		catch (IllegalAccessException iae)
		{
			System.out.println(iae.getMessage());
		}
	}
	
	public static Object get(Object obj, Field field)
	{
		try
		{
			field.setAccessible(true);
			return field.get(obj);
		}
		catch (IllegalAccessException iae)
		{
			System.out.println(iae.getMessage());
			return null;
		}
	}
	
}
