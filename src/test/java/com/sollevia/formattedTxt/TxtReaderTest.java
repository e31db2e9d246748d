/*
 * Writes sample text to temporary files and reads it back through TxtReader with the Person model.
 * The tests check parsed values, row count and row numbers for fixed-width and separated input,
 * and what happens when the file is missing.
 */
package com.sollevia.formattedTxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TxtReaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * An empty columnSeparator means fixed-width columns; when calculateRowCount is false,
	 * getRowCount is expected to report 0.
	 */
	private TxtReader open(String content, String columnSeparator, boolean calculateRowCount) throws Exception
	{
		File file = folder.newFile();
		Files.writeString(file.toPath(), content);
		TxtReader reader = new TxtReader();
		reader.setFileName(file.getPath());
		reader.setColumnSeparator(columnSeparator);
		reader.setCalculateRowCount(calculateRowCount);
		reader.setModel(new Person());
		reader.open();
		return reader;
	}

	private static void assertRow(Person row, String name, int age, long id, double weight, float height, String city)
	{
		assertEquals(name, row.name);
		assertEquals(Integer.valueOf(age), row.age);
		assertEquals(Long.valueOf(id), row.id);
		assertEquals(Double.valueOf(weight), row.weight);
		assertEquals(Float.valueOf(height), row.height);
		assertEquals(city, row.getCity());
	}

	@Test
	public void readsFixedWidthFile() throws Exception
	{
		// Each line is 37 characters: name 6, age 4, id 8, weight 6, height 5 and city 8. Bob's
		// ".2" reads as 0.2f, and " -10.5" keeps its sign.
		TxtReader reader = open("Ann     31       7   2.5  1.5Rome    \nBob   1234  123456 -10.5   .2Oslo    \n", "", true);
		assertEquals(Integer.valueOf(2), reader.getRowCount());
		assertTrue(reader.hasNext());
		Person first = reader.next();
		// Text columns keep their padding, so name is Ann followed by three spaces.
		assertRow(first, "Ann   ", 31, 7, 2.5, 1.5f, "Rome    ");
		assertEquals(Integer.valueOf(1), reader.getActualRowNumber());
		assertTrue(reader.hasNext());
		assertRow(reader.next(), "Bob   ", 1234, 123456, -10.5, 0.2f, "Oslo    ");
		assertEquals(Integer.valueOf(2), reader.getActualRowNumber());
		// The first row still holds its own values after the second next call.
		assertRow(first, "Ann   ", 31, 7, 2.5, 1.5f, "Rome    ");
		assertFalse(reader.hasNext());
		reader.close();
	}

	@Test
	public void readsSeparatedFileWithAndWithoutRowCount() throws Exception
	{
		for (boolean calculateRowCount : new boolean[] { true, false })
		{
			TxtReader reader = open("Ann;31;7;2.5;1.5;Rome\nBob;4;8;3.0;0.5;Oslo\n", ";", calculateRowCount);
			assertEquals(Integer.valueOf(calculateRowCount ? 2 : 0), reader.getRowCount());
			assertTrue(reader.hasNext());
			assertRow(reader.next(), "Ann", 31, 7, 2.5, 1.5f, "Rome");
			assertTrue(reader.hasNext());
			assertRow(reader.next(), "Bob", 4, 8, 3.0, 0.5f, "Oslo");
			assertFalse(reader.hasNext());
			reader.close();
		}
	}

	@Test
	public void missingFilePrintsMessageAndHasNoRow()
	{
		// Output is captured so the printed message can be checked, and the finally block restores
		// System.out even if open throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		TxtReader reader = new TxtReader();
		try
		{
			reader.setFileName(new File(folder.getRoot(), "missing.txt").getPath());
			reader.setCalculateRowCount(false);
			reader.setModel(new Person());
			reader.open();
		}
		finally
		{
			System.setOut(out);
		}
		// The message names the missing path, and after that the reader reports no rows.
		assertTrue(printed.toString().contains("missing.txt"));
		assertFalse(reader.hasNext());
		reader.close();
	}
}
