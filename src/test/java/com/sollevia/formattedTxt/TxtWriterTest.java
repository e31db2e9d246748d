/*
 * Writes one fully filled Person through TxtWriter with a "\n" line separator and compares the
 * resulting file text. The tests cover fixed-width alignment and separated output with an empty
 * value, and check that a path inside a missing directory makes none of open, Write or close
 * throw.
 */
package com.sollevia.formattedTxt;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TxtWriterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String columnSeparator, String name) throws Exception
	{
		Person person = new Person();
		person.name = name;
		person.age = 31;
		person.id = 7L;
		person.weight = 2.5;
		person.height = 1.5f;
		person.setCity("Rome");
		File file = new File(folder.getRoot(), "out.txt");
		TxtWriter writer = new TxtWriter();
		writer.setFileName(file.getPath());
		writer.setLineSeparator("\n");
		writer.setColumnSeparator(columnSeparator);
		writer.setModel(new Person());
		writer.open();
		writer.Write(person);
		writer.close();
		return Files.readString(file.toPath());
	}

	@Test
	public void writesFixedWidthNumbersRightAlignedRestLeftAligned() throws Exception
	{
		// Numbers are right-aligned within their width and text is left-aligned: "  31" fills 4
		// columns, "       7" fills 8 and "Rome    " fills 8.
		assertEquals("Ann     31       7   2.5  1.5Rome    \n", write("", "Ann"));
	}

	@Test
	public void writesColumnsSplitBySeparator() throws Exception
	{
		assertEquals("Ann;31;7;2.5;1.5;Rome\n", write(";", "Ann"));
		// This call reuses out.txt and expects only its own line, so open replaces the earlier
		// content; an empty name gives an empty first column, so the line starts with the
		// separator.
		assertEquals(";31;7;2.5;1.5;Rome\n", write(";", ""));
	}

	@Test
	public void fileThatCannotBeCreatedIsNotWritten()
	{
		TxtWriter writer = new TxtWriter();
		writer.setFileName(new File(folder.getRoot(), "missing/out.txt").getPath());
		writer.setModel(new Person());
		writer.open();
		writer.Write(new Person());
		writer.close();
	}
}
