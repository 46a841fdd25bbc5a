package com.pritavo.books12884;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** Checks the rule that R's ids rest on: 0x7fTTEEEE, one type byte a class, no id twice. */
public class RTest {
    @Test
    public void idsFollowTheResourceIdRule() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            String other = typeOwners.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + other, other == null);
        }
        assertEquals(8, typeOwners.size());
    }
}
