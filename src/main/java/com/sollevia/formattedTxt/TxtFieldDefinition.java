/*
 * Holds the layout of one column of a text record: its name, its 1-based start position, width,
 * right position and the reflected field whose value it carries. Instances sort by start position,
 * so a sorted list of them follows the record's column order.
 */
package com.sollevia.formattedTxt;

import java.lang.reflect.Field;

public class TxtFieldDefinition implements Comparable
{
	private Integer leftPosition, rightPosition, width;
	private String fieldName;
	private Field pojoField;
	
	/**
	 * Orders by left position only, and equal positions compare as 0, so the stable sort in
	 * TxtFile keeps such definitions in the order they were found. The argument must be a
	 * TxtFieldDefinition or the cast throws.
	 */
	@Override
	public int compareTo(Object obj) 
	{
		final TxtFieldDefinition object = (TxtFieldDefinition) obj;
        if (this.leftPosition < object.getLeftPosition()) 
        {
            return -1;
        }
        else if (this.leftPosition > object.getLeftPosition()) 
        {
            return 1;
        }
            
        return 0;        		
	}

	public TxtFieldDefinition()
	{
		leftPosition = 0;
		rightPosition = 0;
		width = 0;
		fieldName = "";
		pojoField = null;
	}
	
	public String getFieldName() 
	{
		return fieldName;
	}

	public Integer getLeftPosition() 
	{
		return leftPosition;
	}

	public Field getPojoField() 
	{
		return pojoField;
	}

	public Integer getRightPosition() 
	{
		return rightPosition;
	}

	public Integer getWidth() 
	{
		return width;
	}

	public void setFieldName(String fieldName) 
	{
		this.fieldName = fieldName;
	}

	public void setLeftPosition(Integer leftPosition) 
	{
		this.leftPosition = leftPosition;
	}

	public void setPojoField(Field pojoField) 
	{
		this.pojoField = pojoField;
	}

	public void setRightPosition(Integer rightPosition)
	{
		this.rightPosition = rightPosition;
	}

	public void setWidth(Integer width) 
	{
		this.width = width;
	}
	
}
