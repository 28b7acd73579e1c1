/*
 * Reads every field of each class nested in R by reflection, as a static int id, and asserts that
 * its top byte is 0x7f, that one second byte is shared within each nested class and by no other,
 * and that thirty distinct ids exist.
 */
package com.dalrelix.newa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
	@Test
	public void idsLieInPackage0x7fWithOneTypeByteEachAndNoRepeat() throws Exception {
		Set<Integer> typeBytes = new HashSet<>();
		Set<Integer> ids = new HashSet<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Integer typeByte = null;
			for (Field field : type.getDeclaredFields()) {
				int id = field.getInt(null);
				// For example, 0x7f020001 gives type byte 0x02.
				int idType = (id >> 16) & 0xff;
				String name = type.getSimpleName() + "." + field.getName();
				assertEquals(name, 0x7f, id >>> 24);
				// The first field of each nested class fixes that class's type byte.
				if (typeByte == null) {
					typeByte = idType;
					assertTrue(name + " takes another class's type byte", typeBytes.add(typeByte));
				}
				assertEquals(name + " leaves its class's type byte", (int) typeByte, idType);
				assertTrue(name + " repeats an id", ids.add(id));
			}
		}
		assertEquals(30, ids.size());
	}
}
