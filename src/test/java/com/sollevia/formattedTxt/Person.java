package com.sollevia.formattedTxt;

import com.sollevia.formattedTxt.annotations.TxtField;

// Test model: declared out of order, a renamed field and a private field read through its getter
public class Person
{
	/**
	 * The column is reported as "years", but values still go to field age.
	 */
	@TxtField(fieldName = "years", leftPosition = 7, width = 4)
	Integer age;
	@TxtField(leftPosition = 1, width = 6)
	String name;
	@TxtField(leftPosition = 11, width = 8)
	Long id;
	@TxtField(leftPosition = 19, width = 6)
	Double weight;
	@TxtField(leftPosition = 25, width = 5)
	Float height;
	private String city;

	/**
	 * City spans columns 30 to 37, so a fixed-width row is 37 characters long.
	 */
	@TxtField(leftPosition = 30, width = 8)
	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}
}
