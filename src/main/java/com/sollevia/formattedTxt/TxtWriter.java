/*
 * Writes objects as text lines laid out by structureModel, either padded to fixed widths or joined
 * by columnSeparator. Call open, then Write once per record, then close, which flushes the buffer.
 * If open failed, Write does nothing.
 */
package com.sollevia.formattedTxt;

import com.sollevia.object.ObjectManager;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class TxtWriter extends TxtFile
{
	private BufferedWriter bufferWriter;
	
	public void close()
	{
		if (bufferWriter == null)
			return;
		
		try 
		{
			bufferWriter.flush();
			bufferWriter.close();
		}
		catch(IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}
	
	public void open()
	{
		try 
		{
			this.bufferWriter = new BufferedWriter(new FileWriter(this.fileName));
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}
	
	public void Write(Object obj)
	{
		if (bufferWriter == null)
			return;
		
		String data = "";
		
		for (Integer ctd1 = 0; ctd1 < structureModel.size(); ctd1++)
		{
			Object val;
			TxtFieldDefinition fieldDef = structureModel.get(ctd1);
			
			// Padding applies only in fixed-width mode with a nonzero width. Width 5 turns 42 into
			// "   42" and "ab" into "ab   ", and longer values are not cut.
			if (fieldDef.getWidth() != 0 && columnSeparator.isEmpty())
			{
			    // Numbers are right-aligned, everything else left-aligned
			    if (fieldDef.getPojoField().getType().getName().equals(Integer.class.getName()) ||
				    fieldDef.getPojoField().getType().getName().equals(Long.class.getName()) ||
				    fieldDef.getPojoField().getType().getName().equals(Double.class.getName()) ||
				    fieldDef.getPojoField().getType().getName().equals(Float.class.getName()))
			        val = String.format("%1$" + fieldDef.getWidth() + "s", ObjectManager.get(obj, fieldDef.getPojoField()));
			    else
			    	val = String.format("%1$-" + fieldDef.getWidth() + "s", ObjectManager.get(obj, fieldDef.getPojoField()));
			}
		    else
		    	val = ObjectManager.get(obj, fieldDef.getPojoField());
			
			// Columns are written in structureModel order; leftPosition does not place them.
			data = data + (ctd1 == 0 ? "" : this.columnSeparator) + val;
		}

		try
		{
			bufferWriter.write(data + this.lineSeparator);
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}
	
}
