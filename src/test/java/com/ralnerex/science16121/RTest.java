/*
 * Checks by reflection that every field of R's nested classes holds an id whose top byte is 0x7f
 * and whose second byte is shared by all fields of that class and by no other class, with no id
 * repeated within a class.
 */
package com.ralnerex.science16121;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInThePackageAndTheirClassTypeAndAreUnique() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Map<Integer, String> classOfType = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 of the id; for 0x7f0b001c this gives 0x0b.
                int idType = (id >>> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field sets the class's type byte, and a non-null put result means
                // another class already took it.
                if (typeByte == null) {
                    typeByte = idType;
                    assertNull(name + " shares its type byte", classOfType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, idType);
                // Set.add returns false on a duplicate id.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
