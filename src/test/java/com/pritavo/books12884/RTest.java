/*
 * Reads every field of R's nested classes by reflection and checks each id's top byte, type byte
 * and uniqueness against maps filled as the loop goes.
 */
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
        Map<Integer, Class<?>> owners = new HashMap<>();
        Map<Class<?>, Integer> typeBytes = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // For 0x7f030001 this gives 0x03.
                int typeByte = (id >>> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field seen fixes its class's type byte, and later fields must match
                // it.
                assertEquals(name, typeByte, (int) typeBytes.computeIfAbsent(type, k -> typeByte));
                // Fails if another class already claimed this type byte.
                assertEquals(name, type, owners.computeIfAbsent(typeByte, k -> type));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
