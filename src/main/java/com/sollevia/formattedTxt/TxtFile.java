/*
 * Shared base for the reader and writer. setModel inspects a sample object by reflection and
 * builds structureModel, a list of column definitions taken from TxtField annotations on the
 * fields and getter methods of its class and every superclass, sorted by left position. Subclasses
 * walk that list in order to split or build each line. columnSeparator chooses between delimited
 * and fixed-width layout, and lineSeparator ends written lines. setModel must be called before
 * reading or writing, since the list starts empty.
 */
package com.sollevia.formattedTxt;

import com.sollevia.formattedTxt.annotations.TxtField;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TxtFile 
{
	protected String fileName;
	/**
	 * Defaults to the platform line ending.
	 */
	protected String lineSeparator = System.getProperties().getProperty("line.separator");
	/**
	 * Empty means fixed-width records; any other value switches the reader and writer to delimited
	 * mode.
	 */
	protected String columnSeparator = "";
	protected String attachedTable;
	protected Object model;
	protected List<TxtFieldDefinition> structureModel;
	protected Object actualRow;
	
	public TxtFile()
	{
		structureModel = new ArrayList<TxtFieldDefinition>();
	}
	
	public String getFileName() 
	{
		return fileName;
	}
	public void setFileName(String fileName) 
	{
		this.fileName = fileName;
	}
	public Object getModel() 
	{
		return model;
	}
	
	/**
	 * Rebuilds structureModel from scratch on each call. The model must not be null, since its
	 * class is read at once.
	 */
	public void setModel(Object model) 
	{
		this.model = model;
		
		structureModel.clear();
		
		for (Class<?> i = model.getClass(); i != null; i = i.getSuperclass())
		{
    		Field[] fieldList = i.getDeclaredFields();
    		
    		for (int ctd1 = 0; ctd1 < fieldList.length; ctd1++)
    		{
    			Annotation annotation = fieldList[ctd1].getAnnotation(TxtField.class);
				
				if (annotation instanceof TxtField) 
			    {
					TxtField cur = (TxtField) annotation;
					String campo = "";

					if (cur.fieldName().isEmpty())
					    campo =  fieldList[ctd1].getName();
				    else
				    	campo = cur.fieldName();
					
					TxtFieldDefinition txtField = new TxtFieldDefinition();
					txtField.setFieldName(campo);
					txtField.setLeftPosition(cur.leftPosition());
					txtField.setRightPosition(cur.rightPosition());
					txtField.setWidth(cur.width());
					txtField.setPojoField(fieldList[ctd1]);
					structureModel.add(txtField);
				}
    		}
    		
    		Method[] methodList = i.getDeclaredMethods();
    		
    		for (int ctd1 = 0; ctd1 < methodList.length; ctd1++)
    		{
    			Annotation annotation = methodList[ctd1].getAnnotation(TxtField.class);
				
				if (annotation instanceof TxtField) 
			    {
					TxtField cur = (TxtField) annotation;
					String campo = "";
					String metodo;
					
					metodo = methodList[ctd1].getName();
					
					if (cur.fieldName().isEmpty())
					{
						// Derive the field name from a getter name
						if (metodo.substring(0, 3).equals("get"))		
						    campo = metodo.substring(3,4).toLowerCase() + (metodo.length() > 3 ? metodo.substring(4) : "" );
					}
				    else
				    	campo = cur.fieldName();
					
					// A method named getTotal yields the column name total, because its first
					// letter after "get" is lowercased. A method with no fieldName that is not a
					// getter leaves the name empty and is ignored here.
					if (campo.length() > 0)
					{						
						TxtFieldDefinition txtField = new TxtFieldDefinition();
						txtField.setFieldName(campo);
						txtField.setLeftPosition(cur.leftPosition());
						txtField.setRightPosition(cur.rightPosition());
						txtField.setWidth(cur.width());
						
						// Only fields declared in the same class are searched. With no name match,
						// the pojo field stays null.
						for (int ctd2 = 0; ctd2 < fieldList.length; ctd2++)
						{
							
							if (fieldList[ctd2].getName().equals(campo))
								txtField.setPojoField(fieldList[ctd2]);
						}
						
						structureModel.add(txtField);
					}
				}
    		}
		}
		
		// The sort is stable by left position. At equal positions, fields come before getters, and
		// subclass members come before superclass ones.
		Collections.sort(structureModel);
	}
	
	public String getLineSeparator() 
	{
		return lineSeparator;
	}
	
	public void setLineSeparator(String lineSeparator) 
	{
		this.lineSeparator = lineSeparator;
	}
	
	public String getColumnSeparator() 
	{
		return columnSeparator;
	}

	public void setColumnSeparator(String columnSeparator)
	{
		this.columnSeparator = columnSeparator;
	}
	
	public String getAttachedTable() 
	{
		return attachedTable;
	}
	public void setAttachedTable(String attachedTable) 
	{
		this.attachedTable = attachedTable;
	}

	public List<TxtFieldDefinition> getStructureModel() 
	{
		return structureModel;
	}
	
}
