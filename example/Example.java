/*
 * Writes two Person records to a temporary file in the fixed columns set by @TxtField, then reads
 * them back and prints each one with its row number. The writer and the reader each get the file
 * name and a blank Person model before open, and the writer is closed before reading starts.
 */
import com.sollevia.formattedTxt.TxtReader;
import com.sollevia.formattedTxt.TxtWriter;
import com.sollevia.formattedTxt.annotations.TxtField;

import java.io.File;

public class Example
{
	public static class Person
	{
		/**
		 * Positions are 1-based, so name fills columns 1 to 6, age fills 7 to 10, and each record
		 * line is 10 characters wide.
		 */
		@TxtField(leftPosition = 1, width = 6)
		public String name;
		@TxtField(leftPosition = 7, width = 4)
		public Integer age;
	}
	
	public static void main(String[] args) throws Exception
	{
		File file = File.createTempFile("people", ".txt");
		
		TxtWriter writer = new TxtWriter();
		writer.setFileName(file.getPath());
		writer.setModel(new Person());
		writer.open();
		
		for (String[] values : new String[][] { { "Ann", "31" }, { "Bob", "7" } })
		{
			Person person = new Person();
			person.name = values[0];
			person.age = Integer.valueOf(values[1]);
			writer.Write(person);
		}
		
		writer.close();
		
		TxtReader reader = new TxtReader();
		reader.setFileName(file.getPath());
		reader.setModel(new Person());
		reader.open();
		
		while (reader.hasNext())
		{
			Person person = reader.next();
			// The name comes back with its padding, so the first line printed is "1: [Ann   ] 31".
			System.out.println(reader.getActualRowNumber() + ": [" + person.name + "] " + person.age);
		}
		
		reader.close();
		file.delete();
	}
}
