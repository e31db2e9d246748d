/*
 * Checks the column layout that TxtWriter builds from a model. The layout helper turns each column
 * into its name, left position, width and backing Java field, and the test expects the columns
 * ordered by left position, not by declaration order.
 */
package com.sollevia.formattedTxt;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TxtFileTest
{
	private static List<String> layout(Object model)
	{
		TxtWriter txt = new TxtWriter();
		txt.setModel(model);
		List<String> result = new ArrayList<String>();
		for (TxtFieldDefinition def : txt.getStructureModel())
			result.add(def.getFieldName() + ":" + def.getLeftPosition() + ":" + def.getWidth() + ":" + def.getPojoField().getName());
		return result;
	}

	@Test
	public void setModelOrdersFieldsAndGettersByLeftPosition()
	{
		// The entry years:7:4:age pairs the annotation's fieldName with the Java field age, and
		// city:30:8:city comes from the annotation on getCity, matched to the private field city.
		List<String> expected = List.of("name:1:6:name", "years:7:4:age", "id:11:8:id", "weight:19:6:weight", "height:25:5:height", "city:30:8:city");
		assertEquals(expected, layout(new Person()));
		// annotations of a superclass count too
		assertEquals(expected, layout(new Person() {}));
	}
}
