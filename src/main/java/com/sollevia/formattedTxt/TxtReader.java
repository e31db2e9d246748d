/*
 * Reads a text file row by row, turning each line into a new instance of the model's class filled
 * according to structureModel. Call open first; it can count the lines and then reopens the file
 * at its start. Each hasNext call reads and parses one line into actualRow, which next returns
 * without advancing, and close releases the file. I/O failures are printed, and skip then returns
 * false instead of throwing.
 */
package com.sollevia.formattedTxt;

import com.sollevia.object.ObjectManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class TxtReader extends TxtFile
{
	/**
	 * When true, open counts the lines so skip can stop at rowCount.
	 */
	private Boolean calculateRowCount;
	private Integer actualRowNumber, rowCount;
	private BufferedReader bufferReader;
	
	public Boolean getCalculateRowCount()
	{
		return calculateRowCount;
	}
	
	public void setCalculateRowCount(Boolean calculateRowCount)
	{
		this.calculateRowCount = calculateRowCount;
	}
	
	public Integer getActualRowNumber()
	{
		return actualRowNumber;
	}
	
	public Integer getRowCount()
	{
		return rowCount;
	}
	
	public TxtReader()
	{
		super();
		
		calculateRowCount = true;
		actualRowNumber = 0;
		rowCount = 0;
	}
	
	public void open()
	{
		actualRowNumber = 0;
		
		// A failed open only prints the message, and when no reader exists skip returns false.
		try
		{
			this.bufferReader = new BufferedReader(new FileReader(this.fileName));
			
			if (calculateRowCount)
			{
				rowCount = 0;
				
				while (this.bufferReader.readLine() != null) 
				    rowCount++;
				
				bufferReader.close();
				
				// The counting pass used up the stream, so a fresh reader restarts at the first
				// line.
				this.bufferReader = new BufferedReader(new FileReader(this.fileName));				
			}
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe.getMessage());
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
		catch (NullPointerException npe) 
		{
			System.out.println(npe.getMessage());
		}
		
		actualRowNumber = 0;
	}
	
	public void close()
	{
		if (bufferReader == null)
			return;
		
		try 
		{
			  bufferReader.close();
		}
		catch(IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}
	
	/**
	 * Reads and parses the next line, so calling it twice in a row skips a record.
	 */
	public boolean hasNext()
	{
		return skip();
	}
	
	@SuppressWarnings("unchecked")
	public <T>T next() 
	{
		return (T) actualRow;
	}
	
	public boolean skip()
	{
		String data = "";
		
		//Controlo que no haya mas registros
		if (bufferReader == null || (actualRowNumber >= rowCount && calculateRowCount))
			return false;

		try 
		{
			data = bufferReader.readLine();
			
			if (data == null)
			{
				return false;
			}
				
			actualRowNumber++; 
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.getMessage());
			return false;
		}
		
		
		String buscarEn = data;

		for (Integer ctd1 = 0; ctd1 < structureModel.size(); ctd1++)
		{
			TxtFieldDefinition fieldDef = structureModel.get(ctd1);
			
			String valorAux = "";
			
			// In fixed-width mode positions are 1-based, so leftPosition 5 with width 3 takes
			// characters 5 to 7, which are indexes 4 to 6.
			if (this.columnSeparator.isEmpty())
				valorAux = data.substring(fieldDef.getLeftPosition() - 1, fieldDef.getLeftPosition() + fieldDef.getWidth() - 1);
			else
			{
				Integer HastaEn;
				
				// In delimited mode each field but the last ends at the next separator, and that
				// part is removed from the text still to scan. For "12;abc;x" with ";" and three
				// fields, the values are "12", "abc" and "x", the last taking the rest of the
				// line.
				if (ctd1 != structureModel.size() - 1)
				{
					HastaEn = buscarEn.indexOf(columnSeparator);
				}
				else
				{
					HastaEn = buscarEn.length();
				}
				
				valorAux = buscarEn.substring(0, HastaEn);
				if (ctd1 != structureModel.size() - 1)
					buscarEn = buscarEn.substring(valorAux.length() + columnSeparator.length());
			}
			
			Object valor;
			
			// Field types are matched by the names of the wrapper classes Integer, Long, Double
			// and Float. Integer and Long are trimmed before parsing, Double and Float parse the
			// raw text, and any other type receives the substring as a String.
			if (fieldDef.getPojoField().getType().getName().equals(Integer.class.getName()))
				valor = Integer.parseInt(valorAux.trim());
			else if (fieldDef.getPojoField().getType().getName().equals(Long.class.getName()))
				valor = Long.parseLong(valorAux.trim());
			else if (fieldDef.getPojoField().getType().getName().equals(Double.class.getName()))
				valor = Double.parseDouble(valorAux);
			else if (fieldDef.getPojoField().getType().getName().equals(Float.class.getName()))
				valor = Float.parseFloat(valorAux);
			else
				valor = valorAux;
			
			// A new row object is created on the first field, so with an empty structure model
			// actualRow keeps its previous object.
			if (ctd1 == 0) 
			{
				actualRow = ObjectManager.createObject(ObjectManager.getClassName(model));
			}
			
			ObjectManager.set(actualRow, fieldDef.getPojoField(), valor);
		}

		// Returns false if more lines were read than open counted.
		if (calculateRowCount && actualRowNumber > rowCount)
		    return false;
		
		return true;
	}
	
}
